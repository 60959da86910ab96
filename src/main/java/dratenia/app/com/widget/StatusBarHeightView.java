/*
 * Reserves space for the system status bar when the status bar is translucent. The height comes
 * from the platform's status_bar_height dimension on API 19 and later, and is 0 before that. The
 * use_type attribute then picks how that height is applied: type 0 sizes the view itself to
 * exactly that height, and type 1 adds it as top padding and keeps normal measuring.
 */
package dratenia.app.com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dratenia.app.com.R;

/**
 * 透明状态栏占位View
 *
 */
public class StatusBarHeightView extends LinearLayout {

	/**
	 * 状态栏高度
	 */
	private int statusBarHeight;
	private int type;

	public StatusBarHeightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
			// On API 19 or later with the resource missing, the height stays at the field default
			// of 0.
			if (Build.VERSION.SDK_INT >= 19) {
				if (resourceId > 0) {
					statusBarHeight = getResources()
							.getDimensionPixelSize(resourceId);
				}
			} else {
				statusBarHeight = 0;
			}
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
			// Reads the use_type attribute of the StatusBarHeightView styleable, defaulting to 0
			// when the attribute is missing.
			type = typedArray.getInt(R.styleable.StatusBarHeightView_use_type, 0);
			typedArray.recycle();
		}
		// Only the top padding is replaced; the left, right and bottom padding are kept.
		if (type == 1) {
			setPadding(getPaddingLeft(), statusBarHeight,
					getPaddingRight(), getPaddingBottom());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 获得宽, 根据类型设置占位布局
		if (type == 0) {
			// The width follows the parent's spec, but the height ignores heightMeasureSpec, so
			// the view is always exactly statusBarHeight tall; any type other than 0 uses
			// LinearLayout's own measuring.
			int widthSpecSize = getDefaultSize(getSuggestedMinimumWidth(),
					widthMeasureSpec);
			setMeasuredDimension(widthSpecSize, statusBarHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
