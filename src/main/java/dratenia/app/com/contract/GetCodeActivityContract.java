package dratenia.app.com.contract;

import dratenia.app.com.bean.UserBean;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

/**
 * Contract pairing the view and presenter for requesting a verification code and logging in with
 * it.
 */
public interface GetCodeActivityContract {


    interface View extends IView {

        void getCodeError(String err);

        void getCodeSuccess(String msg);

        void loginFail(String err);

        void loginSuccess(UserBean userBean);

    }

    interface Presenter extends IPresenter<View> {

        void getCode(String userTel);

        /**
         * type and source are sent to the server as the login's type and source values.
         */
        void login(String userTel, String code, String type, String source);

    }

}
