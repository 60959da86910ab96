/*
 * A generic base fragment that links a presenter to its view, keeps the inflated root view, and
 * shows shared loading, error and empty page states. onCreate registers with EventBus and builds
 * the presenter, and onCreateView inflates the layout once, binds views, attaches the presenter
 * and calls initViews. Each page-state method first calls initErrorPage, which finds the state
 * widgets in the cached root. onDestroy releases the presenter, subscriptions, view bindings and
 * EventBus registration in that order, and a BadTokenEvent opens the registration screen.
 */
package dratenia.app.com.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;
import dratenia.app.com.event.BadTokenEvent;
import dratenia.app.com.ui.activity.RegisterActivity;
import dratenia.app.com.util.NetUtil;
import dratenia.app.com.util.SpUtil;
import dratenia.app.com.widget.CommonLoading;
import dratenia.app.com.widget.ToastCustom;

public abstract class BaseFragment<V extends IView, P extends IPresenter<V>> extends Fragment implements IView {


    /**
     * Subscriptions added here by subclasses are all unsubscribed together in onDestroy.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Cached root view: once it is set, later onCreateView calls skip inflation, binding and
     * presenter attachment and return this same view.
     */
    protected View mViewContent;
    protected P mPresenter;
    private Unbinder mUnBinder;
    protected SpUtil spUtil;
    protected Context mContext;
    public TextView reLoading;
    public TextView loading_error_tip, reLoading_hit;
    public ConstraintLayout common_loading_error;
    public ConstraintLayout common_page_state;
    public AnimationDrawable animationDrawable;

    protected CommonLoading loading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with the unregister in onDestroy, and the @Subscribe methods below give
        // EventBus something to register.
        EventBus.getDefault().register(this);
        // Runs before createPresenter, so anything a subclass sets up here is ready when the
        // presenter is built.
        initInjector();
        mPresenter = createPresenter();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mViewContent) {
            mContext = getActivity();
            spUtil = new SpUtil(mContext);
            // The view is not attached to the container here because the fragment framework adds
            // the returned view itself.
            mViewContent = inflater.inflate(getLayoutId(), container, false);
            mViewContent.setBackgroundColor(getResources().getColor(R.color.white));
            mUnBinder = ButterKnife.bind(this, mViewContent);
            if (mPresenter != null) {
                // The cast is unchecked, so a subclass is expected to implement V itself.
                mPresenter.attachView((V)(this));
                mPresenter.onCreate();
            }
            // Subclasses fill their views here, after binding and after the presenter is attached
            // and created.
            initViews(mViewContent);
        } else {
            //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除， 要不然执行到这里的时候加入到 帧布局中的时候会报错。
            ViewGroup parent = (ViewGroup) mViewContent.getParent();
            if (null != parent) {
                parent.removeView(mViewContent);
            }
        }
        return mViewContent;
    }


    @Override
    public void showLoadPage() {
        showLoadingPage();
    }

    @Override
    public void hideLoadPage() {
        hideLoadingPage();
    }

    @Override
    public void hideRefreshPage() {

    }

    @Override
    public void showRefreshPage() {

    }

    /**
     * Always toasts the message, then shows an error page only when isShowErrPage returns true:
     * the network page if there is no connection, otherwise the load-error page.
     */
    @Override
    public void showMsg(String msg) {
        toast(msg);
        if (isShowErrPage()) {
            if (NetUtil.isNetworkAvailable()) {
                showCodeErrorPage();
            } else {
                showNetErrorPage();
            }
        }
    }

    public void initInjector() {
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initViews(View viewContent);


    //==========================基本================================
    public boolean isShowErrPage() {
        // With the default false, showMsg only shows a toast; subclasses return true to switch to
        // the error pages.
        return false;
    }

    /**
     * toast提示
     *
     * @param message 内容
     */
    public void toast(Object message) {
        toast(message, 0);
    }

    /**
     * toast提示
     *
     * @param message 内容
     */
    public void toast(Object message, int duration) {
        // The duration argument is not used; every message goes through ToastCustom with 3000, and
        // a null message shows nothing.
        if (message != null)
            ToastCustom.getInstance(getActivity()).show(message.toString(), 3000);
    }

    /**
     * toast提示
     *
     * @param resId string res id
     */
    public void toast(int resId) {
        toast(getResources().getString(resId));
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Runs after the presenter is destroyed, so work that the presenter still has in flight
        // through these subscriptions is stopped afterwards.
        mCompositeSubscription.unsubscribe();
        if (null != mUnBinder) {
            mUnBinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //==========================错误加载================================

    public void reLoading() {

    }

    public void showNetErrorPage() {
        initErrorPage();
        common_loading_error.setBackgroundResource(R.mipmap.tag_nonetwork);
        loading_error_tip.setText("网络好像出问题了！");
        reLoading_hit.setText("请检查网络状态或刷新后重试");
    }

    public void showCodeErrorPage() {
        initErrorPage();
        common_loading_error.setBackgroundResource(R.mipmap.empty_tips);
        loading_error_tip.setText("页面加载错误，请点击重试！");
        reLoading_hit.setText("");
    }

    /**
     * Hides the retry hint and button that initErrorPage has just made visible, and returns the
     * state container so the caller can use it.
     */
    public View showBlankPagePage() {
        initErrorPage();
        reLoading_hit.setVisibility(View.GONE);
        reLoading.setVisibility(View.GONE);
        common_loading_error.setBackgroundResource(R.mipmap.empty_tips);
        loading_error_tip.setText("啥也没有呢");
        reLoading_hit.setText("");

        return common_page_state;
    }

    public void showLoadingPage() {
        initErrorPage();
    }


    /**
     * initErrorPage makes every state widget visible, then the container is hidden, which hides
     * all of them at once.
     */
    public void hideLoadingPage() {
        initErrorPage();
        common_page_state.setVisibility(View.GONE);
    }

    /**
     * The lookup runs only once, while common_page_state is null, and needs mViewContent to be
     * inflated with a common_page_state child, or findViewById gives null and the next call fails.
     */
    public void initErrorPage() {
        if (null == common_page_state) {
            common_page_state = mViewContent.findViewById(R.id.common_page_state);
            common_loading_error = common_page_state.
                    findViewById(R.id.common_loading_error);
            loading_error_tip = common_page_state.findViewById(R.id.loading_error_tip);
            reLoading_hit = common_page_state.findViewById(R.id.reLoading_hit);
            reLoading = common_page_state.findViewById(R.id.reLoading);

            // The retry button calls reLoading, which does nothing unless a subclass overrides it.
            reLoading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != common_page_state) {
                        reLoading();
                    }
                }
            });
        }
        // These five views are made visible on every call, so each page method starts from a fully
        // shown state and then hides or changes what it needs.
        common_page_state.setVisibility(View.VISIBLE);
        common_loading_error.setVisibility(View.VISIBLE);
        loading_error_tip.setVisibility(View.VISIBLE);
        reLoading_hit.setVisibility(View.VISIBLE);
        reLoading.setVisibility(View.VISIBLE);
    }
//==========================加载================================


    public void showLoading() {
        // The first call builds the dialog so that the back key closes it but a touch outside does
        // not; later calls show it again only if it is hidden.
        if (loading == null) {
            loading = new CommonLoading(getActivity());
            loading.show();
            loading.setCancelable(true);
            loading.setCanceledOnTouchOutside(false);
        } else {
            if (!loading.isShowing()) {
                loading.show();
            }
        }
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
            // Clearing the field means the next showLoading builds a new dialog.
            loading = null;
        }
    }

    //===========================EventBus============================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(String string) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(BadTokenEvent event) {
        // Builds the intent with the application context and starts it from the host activity.
        Intent intent = new Intent(getActivity().getApplicationContext(), RegisterActivity.class);
        getActivity().startActivity(intent);

    }


}
