/*
 * Shows a modal loading dialog whose progress image spins clockwise without end. Every constructor
 * prepares the rotation and the window's enter and exit animation. show() then sets the layout and
 * starts the spin on the progress view, and dismiss() cancels the rotation before closing.
 */
package dratenia.app.com.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import dratenia.app.com.R;

public class CommonLoading extends AlertDialog {

	private RotateAnimation mAnim;
	private String strTips;
	private ImageView progress;
	private TextView tips;

	public CommonLoading(Context context, boolean cancelable,
	        DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	public CommonLoading(Context context, int theme) {
		super(context, theme);
		init();
	}

	/**
	 * Without a theme argument, the dialog uses R.style.DialogTheme.
	 */
	public CommonLoading(Context context) {
		super(context, R.style.DialogTheme);
		init();
	}

	private void init() {
		initAnim();
		getWindow().setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
	}

	/**
	 * One turn from 0 to 360 degrees around the view's centre takes 1000 ms and restarts forever
	 * at constant speed, which is one revolution per second.
	 */
	private void initAnim() {
		// 顺时针旋转
		mAnim = new RotateAnimation(0, 360,
		        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
		        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mAnim.setDuration(1000);
		mAnim.setRepeatCount(RotateAnimation.INFINITE);
		mAnim.setRepeatMode(RotateAnimation.RESTART);
		LinearInterpolator lin = new LinearInterpolator();
		mAnim.setInterpolator(lin);
		mAnim.setStartTime(RotateAnimation.START_ON_FIRST_FRAME);
	}

	public void setTips(String strTips) {
		this.strTips = strTips;
	}

	@Override
	public void show() {
		super.show();
		// The layout is set after super.show(), so the progress view is looked up again on every
		// show.
		setContentView(R.layout.common_loading_layout);
		progress = (ImageView) this.findViewById(R.id.progress);
		progress.startAnimation(mAnim);
	}

	@Override
	public void dismiss() {
		mAnim.cancel();
		super.dismiss();
	}

}
