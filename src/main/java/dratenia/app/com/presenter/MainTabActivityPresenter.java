/*
 * Runs the main tab screen's version check and user-info request through CommonInteractor. Each
 * method captures the attached view first and forwards the result or error message to it, dropping
 * the result when no view was attached at call time.
 */
package dratenia.app.com.presenter;

import android.util.Log;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.VersionBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.MainTabActivityContract;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.interactor.CommonInteractor;

/**
 * 主页
 */
public class MainTabActivityPresenter extends BasePresenter<MainTabActivityContract.View, BaseBean> implements MainTabActivityContract.Presenter {

    private CommonInteractor interactor;

    public MainTabActivityPresenter() {
        interactor = new CommonInteractor();
    }

    @Override
    public void checkVersion() {
        final MainTabActivityContract.View view = getView();
        interactor.checkVersion(new RequestCallBack<VersionBean>() {

            @Override
            public void onSuccess(VersionBean versionBean) {
                // The bean is logged at error level before the view check, so it is logged even
                // when no view is attached.
                Log.e("测试检测版本号",versionBean.toString());
                if(view != null) {
                    view.checkVersionSuccess(versionBean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.checkVersionError(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {
            }
        });
    }

    @Override
    public void getUserInfo() {
        final MainTabActivityContract.View view = getView();
        // On success the ZhaopinBean is passed to the view as received, with no check of its
        // contents.
        interactor.getUserInfo(new RequestCallBack<ZhaopinBean>() {
            @Override
            public void onSuccess(ZhaopinBean zhaopinBean) {
                if(view != null) {
                    view.getUserInfoSuccess(zhaopinBean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.getUserInfoError(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {
            }
        });
    }
}
