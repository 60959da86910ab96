/*
 * Declares two login routes. One requests a code for a phone number and then logs in with that
 * code, type and source. The other requests a face-id token for a phone and then asks for the
 * face-id result with that phone and token. Both routes end by handing a UserBean to the view.
 */
package dratenia.app.com.contract;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.UserBean;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface LoginContract {

    interface View extends IView {

        void getCodeError(String err);

        void getCodeSuccess(String msg);

        void loginFail(String err);

        void loadSuccess(UserBean userBean);

        /**
         * The token step reports a raw BaseBean, and getFaceIdResult needs its own token argument
         * supplied separately.
         */
        void getFaceIdTokenSucccess(BaseBean baseBean);

        void getFaceIdResultSuccess(UserBean userBean);

    }

    interface Presenter extends IPresenter<View> {

        void getCode(String userTel);

        void login(String userTel, String code, String type, String source);

        void getFaceIdToken(String phone);

        void getFaceIdResult(String phone,String faceIdToken);

    }

}
