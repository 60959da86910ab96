/*
 * Generic MVP base activity built on BaseActivity. onCreate locks portrait, sets the layout from
 * getLayoutId, creates the presenter, binds ButterKnife views and attaches this activity as the
 * view. It then runs initView, initData and initTitleBar in that order. onDestroy lets
 * BaseActivity tear down first, then releases the presenter, the Rx subscriptions and the view
 * bindings. The IView methods map onto BaseActivity's toast and loading page helpers.
 */
package dratenia.app.com.ui;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.subscriptions.CompositeSubscription;

import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public abstract class BaseActivity2<V extends IView,P extends IPresenter<V>> extends BaseActivity implements IView{
    private Unbinder mUnBinder;
    /**
     * Subclasses add their Rx subscriptions here, and all are unsubscribed in onDestroy. After
     * that the composite is unsubscribed itself, so RxJava 1 unsubscribes anything added later at
     * once.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    protected P mPresenter;
    protected ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initActivityComponent();
        setStatusBarTranslucent();
        if(isSetContentView()){
            // Must run before ButterKnife.bind and initView so the views they use exist; a
            // subclass returning false from isSetContentView has to set its content itself before
            // binding.
            setContentView(getLayoutId());
        }
        initInjector();
        mPresenter = createPresenter();
        mUnBinder = ButterKnife.bind(this);
        if(mPresenter != null){
            // The cast is unchecked, so a subclass must itself implement V for the presenter's
            // view calls to work.
            mPresenter.attachView((V)(this));
            mPresenter.onCreate();
        }
        initView();
        initData();
        initTitleBar();
    }

    public void initInjector() {
    }


    protected boolean isSetContentView() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void initTitleBar() {
        View mTitleBarLayout = findViewById(R.id.title_layout);
        if(mTitleBarLayout!=null){
            View mBackBtn = mTitleBarLayout.findViewById(R.id.return_btn);
            View mActionBtn = mTitleBarLayout.findViewById(R.id.action_btn);
            TextView mTitleTv = (TextView) mTitleBarLayout.findViewById(R.id.tv_title);
            TextView mTitleActionTv = mTitleBarLayout.findViewById(R.id.tv_action);
            if(mBackBtn!= null){
                mBackBtn.setOnClickListener((v)-> backClick());
            }
            // -1 means no resource. For example, if getRightTitle returns a string id, action_btn
            // becomes visible with that text in tv_action, which must exist whenever action_btn
            // does.
            int rightTitle = getRightTitle();
            if(mActionBtn!= null && rightTitle != -1){
                mTitleActionTv.setText(rightTitle);
                mActionBtn.setVisibility(View.VISIBLE);
                mActionBtn.setOnClickListener((v)->actionClick());
            }
            int currentTitleBar = getCurrentTitle();
            if(mTitleTv != null && currentTitleBar != -1) {
                mTitleTv.setText(currentTitleBar);
            }
        }
    }

    protected int getCurrentTitle() {
        return -1;
    }

    //需要实现Actionbar作用的按钮点击 重写该方法
    protected void actionClick() {
    }

    protected int getRightTitle() {
        return -1;
    }

    protected void backClick() {
        finish();
    }

    protected void onBeforeFinish() {
    }

    protected void setStatusBarTranslucent() {
    }

    public void loadMore(){

    }

    public void initData() {
        loadData();
    }

    public void loadData() {

    }

    public void refreshData() {

    }

    @Override
    public void reLoading(){
        loadData();
    }

    public abstract void initView();

    public abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after BaseActivity's teardown (EventBus and AppManager), followed by the
        // subscriptions and view bindings.
        if(mPresenter != null){
            mPresenter.onDestroy();
        }
        mCompositeSubscription.unsubscribe();
        if(mUnBinder != null){
            mUnBinder.unbind();
        }
    }

    private void initActivityComponent() {
    }


    public abstract P createPresenter();

    @Override
    public void showMsg(String msg) {
        toast(msg);
    }

    public void showMsg(int msg){
        showMsg(getResources().getString(msg));
    }

    @Override
    public void showRefreshPage() {
    }

    @Override
    public void hideRefreshPage() {
    }

    @Override
    public void showLoadPage() {
        showLoadingPage();
    }

    @Override
    public void hideLoadPage() {
        hideLoadingPage();
    }
}
