/*
 * Contract for a user tab with six Presenter requests: counts, user info, switching company,
 * getting a face token, opening face verification, and account info by token. Each of the six has
 * a success and an error callback in View.
 */
package dratenia.app.com.contract.user;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.bean.user.MyCountInfo;
import dratenia.app.com.bean.user.UserInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface MeFragmentContract {

    interface View extends IView {


        void getCountSuccess(MyCountInfo myCountInfos);

        void getCountError(String msg);

        /**
         * getUserInfo and switchUserCompany both deliver a ZhaopinBean, while
         * getAccountInfoBytoken delivers a UserInfo.
         */
        void getUserInfoSuccess(ZhaopinBean companyInfo);

        void getUserInfoError(String msg);

        void switchUserCompanySuccess(ZhaopinBean userInfo);

        void switchUserCompanyError(String msg);

        /**
         * Spelled with three c's; an implementing class must use this exact name to override it.
         */
        void getFaceIdTokenSucccess(BaseBean baseBean);

        void getFaceIdTokenError(String msg);

        void openFaceIdSuccess(BaseBean baseBean);

        void openFaceIdError(String msg);

        void getAccountInfoBytokenSuccess(UserInfo userInfo);

        void getAccountInfoBytokenError(String msg);
    }

    interface Presenter extends IPresenter<View> {


        void getCount();

        void getUserInfo();

        void switchUserCompany();

        void getFaceIdToken(String phone);

        void openFaceId(String bizToken);

        void getAccountInfoBytoken();
    }
}
