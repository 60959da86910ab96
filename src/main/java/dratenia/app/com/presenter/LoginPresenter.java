/*
 * Drives the login screen: phone-code login, sending a verification code, and a face-ID flow that
 * first requests a token and then asks for the result, all through one LoginInteractor. Each
 * method captures the attached view before the request and reports into it from an anonymous
 * RequestCallBack, dropping results when no view was attached. Failures of the login and both
 * face-ID steps all end in loginFail, so the view has one error path for them.
 */
package dratenia.app.com.presenter;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.HttpStatus;
import dratenia.app.com.bean.UserBean;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.LoginContract;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.interactor.LoginInteractor;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter<LoginContract.View, BaseBean> implements LoginContract.Presenter {

    private LoginInteractor interactor;

    public LoginPresenter() {
        interactor = new LoginInteractor();
    }

    @Override
    public void login(String tel, String code, String type,String source) {
        final LoginContract.View view = getView();

        interactor.telLogin(tel, code, type,source, new RequestCallBack<BaseBean<UserBean>>() {
            @Override
            public void onSuccess(BaseBean<UserBean> baseBean) {
                if(null == view) {
                    return;
                }
                // On CODE_SUCCESS the view's loadSuccess gets the UserBean; any other code sends
                // the server's message to loginFail.
                if(baseBean.code == HttpStatus.STATUS_CODE.CODE_SUCCESS) {
                    view.loadSuccess(baseBean.data);
                } else {
                    view.loginFail(baseBean.message);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.loginFail(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {
            }
        });
    }

    @Override
    public void getCode(String tel) {
        final LoginContract.View view = getView();
        interactor.getCode(tel, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean responseBody) {
                if(view != null) {
                    // Only the message text of the response is shown to the view.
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
    public void getFaceIdToken(String openTel) {
        final LoginContract.View view = getView();

        interactor.getFaceIdToken(openTel, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if(null == view) {
                    return;
                }
                // A null bean ends the call with no view callback at all, so the view keeps
                // whatever state it was in.
                if( bean != null) {
                    view.getFaceIdTokenSucccess(bean);
                }
            }

            // The view is told as for a failed login, so the waiting state ends with a message.
            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.loginFail(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {

            }
        });
    }

    @Override
    public void getFaceIdResult(String openTel, String tokenStr) {
        final LoginContract.View view = getView();

        // tokenStr is passed to the interactor unchanged together with the phone number.
        interactor.getFaceIdResult(openTel, tokenStr, new RequestCallBack<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
                if(null == view) {
                    return;
                }
                // As with the token step, a null UserBean produces no view callback.
                if( bean != null) {
                    view.getFaceIdResultSuccess(bean);
                }
            }

            // As with the token request, a failure reaches the view as a failed login.
            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.loginFail(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {

            }
        });
    }
}
