/*
 * Presents the screen that requests a verification code and logs in by phone. Each method captures
 * the currently attached view, hands the request to a LoginInteractor, and relays the outcome to
 * view methods from an anonymous RequestCallBack. The captured view is checked for null in every
 * callback, so a result that arrives with no view attached is dropped.
 */
package dratenia.app.com.presenter;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.HttpStatus;
import dratenia.app.com.bean.UserBean;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.GetCodeActivityContract;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.interactor.LoginInteractor;

/**
 * 登录
 */
public class GetCodeActivityPresenter extends BasePresenter<GetCodeActivityContract.View, BaseBean> implements GetCodeActivityContract.Presenter {

    private LoginInteractor interactor;

    public GetCodeActivityPresenter() {
        interactor = new LoginInteractor();
    }

    @Override
    public void getCode(String phone) {
        // Captured before the request starts, so the result goes to the view attached at call
        // time.
        final GetCodeActivityContract.View view = getView();
        interactor.getCode(phone, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean responseBody) {
                if(view != null) {
                    // The view receives only the response's message text, not the whole bean.
                    view.getCodeSuccess(responseBody.message);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.getCodeError(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {
            }
        });
    }

    @Override
    public void login(String tel, String code, String type,String source) {
        final GetCodeActivityContract.View view = getView();

        interactor.telLogin(tel, code, type,source, new RequestCallBack<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> baseBean) {
                if(null == view) {
                    return;
                }
                // The whole BaseBean reaches onSuccess, so its code still decides between
                // loginSuccess with the data and loginFail with the server's message.
                if(baseBean.code == HttpStatus.STATUS_CODE.CODE_SUCCESS) {
                    view.loginSuccess(baseBean.data);
                } else {
                    view.loginFail(baseBean.message);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    // Request errors reuse loginFail, so the view has a single failure path for
                    // both cases.
                    view.loginFail(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {
            }
        });
    }
}
