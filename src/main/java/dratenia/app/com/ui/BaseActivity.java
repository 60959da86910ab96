/*
 * Base for the app's activities. onCreate applies light status bar mode, registers with AppManager
 * and EventBus, and builds an SpUtil, and onDestroy undoes those registrations. It also provides a
 * loading dialog, a spinning web view loader and a shared error, empty or loading page bound from
 * R.id.common_page_state. Further helpers cover toasts, navigation with positional extras and a
 * foreground timer updated in onPause and onResume. A BadTokenEvent received on the main thread
 * sends the user to RegisterActivity.
 */
package dratenia.app.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alivc.player.VcPlayerLog;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dratenia.app.com.AppManager;
import dratenia.app.com.R;
import dratenia.app.com.event.BadTokenEvent;
import dratenia.app.com.ui.activity.RegisterActivity;
import dratenia.app.com.util.SpUtil;
import dratenia.app.com.util.ZwLog;
import dratenia.app.com.util.statusbar.StatusBarUtil;
import dratenia.app.com.widget.CommonDialog;
import dratenia.app.com.widget.CommonLoading;
import dratenia.app.com.widget.ToastCustom;

public class BaseActivity extends AppCompatActivity {
    protected BaseActivity activity = this;
    protected SpUtil spUtil;
    private View progress;
    private RotateAnimation mAnim;
    private boolean isClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        AppManager.getAppManager().addActivity(this);
        spUtil = new SpUtil(activity);
        // Paired with the unregister in onDestroy; between the two, this instance receives the
        // String and BadTokenEvent posts handled by the @Subscribe methods at the end.
        EventBus.getDefault().register(this);
    }

    protected boolean isStrangePhone() {
        boolean flag = false;
        // Matches Build.DEVICE case-insensitively against a fixed list. For the V4 and m1metal
        // entries the manufacturer must also match, because && binds tighter than ||.
        if ("mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || "V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER)
                || "m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            flag = true;
        }
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + flag);
        return flag;
    }

    /**
     * 页面加载 等待框展示
     */
    protected CommonLoading loading;
    /**
     * Creates the dialog on the first call; later calls only re-show it if it is hidden. Because
     * hideLoading sets loading to null, the first show after a hide builds a new dialog. Back can
     * dismiss it, a touch outside cannot.
     */
    public void showLoading() {
        if(loading == null){
            loading = new CommonLoading(this);
            loading.show();
            loading.setCancelable(true);
            loading.setCanceledOnTouchOutside(false);
        }else{
            if(!loading.isShowing()) {
                loading.show();
            }
        }
    }
    /**
     * 页面加载 等待框展示
     */
    public void showLoading(String tips) {
        // tips are applied only when the dialog is created or re-shown; while it is already
        // showing, a new tips text is ignored.
        if(loading == null){
            loading = new CommonLoading(this);
            loading.setTips(tips);
            loading.show();
            loading.setCancelable(true);
            loading.setCanceledOnTouchOutside(false);
        }else{
            if(!loading.isShowing()) {
                loading.setTips(tips);
                loading.show();
            }
        }
    }
    /**
     * 页面加载 隐藏等待框
     */
    public void hideLoading() {
        if(loading != null && loading.isShowing()){
            loading.dismiss();
            // Clearing the reference makes the next showLoading create a new CommonLoading; a
            // dialog that exists but is not showing is kept.
            loading = null;
        }
    }

    private View wv_loading;
    /**
     * The current layout must contain R.id.wv_loading_layout with an R.id.wv_progress child.
     * Repeated calls while it is shown do nothing; the view is looked up again and the animation
     * rebuilt only after hideWVLoading clears wv_loading.
     */
    public void showWebViewLoading() {
        if(wv_loading == null){
            wv_loading = findViewById(R.id.wv_loading_layout);
            wv_loading.setVisibility(View.VISIBLE);
            progress = wv_loading.findViewById(R.id.wv_progress);
            initAnim();//初始化 旋转动画
            progress.startAnimation(mAnim);
        }
    }

    public void hideWVLoading() {
        if(wv_loading != null && wv_loading.getVisibility() == View.VISIBLE){
            mAnim.cancel();
            wv_loading.setVisibility(View.GONE);
            wv_loading = null;
        }
    }

    private void initAnim() {
        //Animation.RELATIVE_TO_SELF代表的是让View以自身中心为圆心来进行旋转
        //最后一个float参数就是控制图片围绕哪个中心旋转(这里是自身中心)
        mAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画的执行时间
        mAnim.setDuration(1000);
        //设置该动画循环执行的次数INFINITE无限
        mAnim.setRepeatCount(Animation.INFINITE);
        //设置动画的循环模式
        mAnim.setRepeatMode(Animation.RESTART);
        //设置动画的插补器向线性
        LinearInterpolator lin = new LinearInterpolator();
        mAnim.setInterpolator(lin);
        //动画开始的时间,使用的是系统时钟的long型数值,
        mAnim.setStartTime(Animation.START_ON_FIRST_FRAME);
    }

    protected View lv_footer;
    protected TextView tv_foot_more;
    protected ProgressBar loadMore;
    protected LinearLayout get_more_layout;
    public ConstraintLayout common_page_state;
    public ConstraintLayout common_loading_error;
    public TextView loading_error_tip;
    public TextView reLoading_hit;
    public TextView reLoading;
    public AnimationDrawable animationDrawable;
    /**
     * Only the texts change here; the background of common_loading_error keeps whatever was last
     * set on it.
     */
    public void showNetErrorPage(){
       initErrorPage();
        loading_error_tip.setText("网络好像出问题了！");
        reLoading_hit.setText("请点击按钮重新加载");
    }
    public void showCodeErrorPage(){
        initErrorPage();
        common_loading_error.setBackgroundResource(R.mipmap.tag_fail);
        loading_error_tip.setText("加载失败，请点击重试！");
        reLoading_hit.setText("");
    }
    /**
     * Hides the tip and the retry button that initErrorPage just made visible, then returns the
     * page container to the caller.
     */
    public View showBlankPagePage(){
        initErrorPage();
        loading_error_tip.setVisibility(View.GONE);
        reLoading.setVisibility(View.GONE);
        common_loading_error.setBackgroundResource(R.mipmap.empty_tips);
        reLoading_hit.setText("暂无数据哦！");
        return common_page_state;
    }

    public void showLoadingPage(){
        initErrorPage();
    }

    public void hideLoadingPage(){
        // The null check makes this a no-op when no page has been bound yet; hidePage below has no
        // such check and needs initErrorPage to have run first.
        if(common_page_state!=null){
            common_page_state.setVisibility(View.GONE);
        }
    }

    public void hidePage() {
        common_page_state.setVisibility(View.GONE);
    }

    /**
     * Binds the page views once, on first use, from the current content view, which must include
     * R.id.common_page_state. Every call then makes the container and all four children visible.
     * This undoes any GONE set by showBlankPagePage, so each show method starts from this full
     * state before changing it.
     */
    public void initErrorPage(){
        if(common_page_state == null){
            common_page_state = (ConstraintLayout) findViewById(R.id.common_page_state);
            common_loading_error = (ConstraintLayout) common_page_state.findViewById(R.id.common_loading_error);
            loading_error_tip = (TextView)common_page_state.findViewById(R.id.loading_error_tip);
            reLoading_hit = (TextView) common_page_state.findViewById(R.id.reLoading_hit);
            reLoading = (TextView) common_page_state.findViewById(R.id.reLoading);
            // Retry taps go to reLoading(), which does nothing here; BaseActivity2 overrides it to
            // run loadData.
            reLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(common_page_state!=null){
                        reLoading();
                    }
                }
            });
        }
        common_page_state.setVisibility(View.VISIBLE);
        common_loading_error.setVisibility(View.VISIBLE);
        loading_error_tip.setVisibility(View.VISIBLE);
        reLoading_hit.setVisibility(View.VISIBLE);
        reLoading.setVisibility(View.VISIBLE);
    }
    public void reLoading(){

    }

    @Override
    protected void onDestroy() {
        // Dismisses any showing loading dialog before the window goes away, then undoes the
        // AppManager and EventBus registrations made in onCreate.
        hideLoading();
        AppManager.getAppManager().removeActivity(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 简化toast提示
     */
    public void toast(Object msg) {
        // Passes a default duration of 3000 to ToastCustom; the two-argument form ignores a null
        // msg.
        toast(msg, 3000);
    }
    /**
     * 简化toast提示
     */
    public void toast(Object msg, int duration) {
        if (msg != null) {
            ToastCustom.getInstance(this).show(msg.toString(),duration);
        }
    }

    /**
     * 简化toast提示
     */
    public void toast(int text) {
        toast(getResources().getString(text));
    }

    /**
     * 简化页面跳转
     * @param cls
     */
    public void skip(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 简单页面跳转
     * @param intent
     */
    public void skip(Intent intent) {
        startActivity(intent);
    }
    /**
     * 简单页面跳转
     * @param action
     */
    public void skip(String action) {
        startActivity(new Intent(action));
    }
    /**
     * 简单页面跳转
     * @param action
     */
    public void skip(String action, Serializable... vos) {
        // Extras are keyed by position as strings: skip(action, a, b) stores a under "0" and b
        // under "1", and getVo("0") and getVo("1") read them back. The Class overload below uses
        // the same keys.
        Intent i = new Intent(action);
        Bundle b = new Bundle();
        for (int k = 0; k < vos.length; k++) {
            Serializable vo = vos[k];
            b.putSerializable("" + k, vo);
        }
        i.putExtras(b);
        startActivity(i);
    }

    public String getTokenString() {
        return spUtil.getStringValue("Token");
    }

    /**
     * 简单页面跳转
     * @param cls,Serializable
     */
    public void skip(Class<? extends Activity> cls, Serializable... vos) {
        Intent i = new Intent(this, cls);
        Bundle b = new Bundle();
        for (int k = 0; k < vos.length; k++) {
            Serializable vo = vos[k];
            b.putSerializable("" + k, vo);
        }
        i.putExtras(b);
        startActivity(i);
    }
    /**
     * 简单传递
     * @param key
     * @return
     */
    public Serializable getVo(String key) {
        // Returns null both when the intent has no extras and when the key is absent.
        Bundle b = getIntent().getExtras();
        if (b == null)
            return null;
        return b.getSerializable(key);
    }

    public View makeView(int layoutId) {
        LayoutInflater inflate = LayoutInflater.from(this);
        // With a null parent, the inflated root is not attached, and its XML layout parameters are
        // not applied until the caller adds it to a parent.
        return inflate.inflate(layoutId, null);
    }

    //获取string文本资源
    public String getTextRes(int res){
        return getResources().getString(res);
    }
    //获取图片资源
    public Drawable getDrawableRes(int resid){
        return getResources().getDrawable(resid);
    }
    public void showBoundHouseDialog(){
        // Both buttons only cancel the dialog.
        new CommonDialog.noIconBuilder(this).setMessage("您选择的服务需要住户认证 ").setLeftButtonText("再想想")
                .setLeftButtonClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        dialog.cancel();
                    }
                }).setRightButtonText("现在去").setRightButtonClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                dialog.cancel();
            }
        }).create();
    }


    public void LoadData(int flag){

    }
    /**
     * 30 seconds in milliseconds; if the time since the last pause is longer than this, onResume
     * starts a new timing session.
     */
    private static final int AVAIABLE_INTERVAL = 30 * 1000;
    /**
     * mStartTime is the session start, mEndTime the last pause time (0 when none is recorded), and
     * mLastInterval the span from start to the last pause.
     */
    private long mStartTime=0;
    private long mEndTime=0;
    private long mLastInterval=0;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume sets the start time. Since mEndTime is 0 then, the gap equals the
        // current time and resets it again straight away.
        if (mStartTime == 0L) {
            mStartTime = System.currentTimeMillis();
        }
        // Example: paused at t=100000 ms and resumed at t=140000 gives 40000 > 30000, so a new
        // session starts. Resumed at t=120000 gives 20000, so mStartTime is kept and the next
        // pause measures from it, gap included.
        long currentInterval = System.currentTimeMillis() - mEndTime;
        if (currentInterval > AVAIABLE_INTERVAL) {
            mLastInterval = currentInterval;
            mStartTime =System.currentTimeMillis() ;
            mEndTime=0;
            mLastInterval=0;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZwLog.d("BaseActivity", "onActivityPaused:" + activity.getLocalClassName());
        // Records the pause time; mLastInterval runs from the session start to now, including any
        // short gaps that did not reset the session.
        mEndTime = System.currentTimeMillis();
        mLastInterval = mEndTime - mStartTime;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(String msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(BadTokenEvent msg) {
        // ResultFilter posts BadTokenEvent for invalid-token responses. Every live BaseActivity
        // stays registered until onDestroy, so each one that receives the event starts
        // RegisterActivity.
        skip(RegisterActivity.class);
    }
}
