/*
 * Declares two no-argument requests for the main tab screen: user info, delivered as a
 * ZhaopinBean, and a version check, delivered as a VersionBean. Each has its own success and
 * error-string callback.
 */
package dratenia.app.com.contract;

import dratenia.app.com.bean.VersionBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface MainTabActivityContract {

    interface View extends IView {
        void getUserInfoSuccess(ZhaopinBean zhaopinBean);
        void getUserInfoError(String err);
        void checkVersionSuccess(VersionBean versionBean);
        void checkVersionError(String err);
    }

    interface Presenter extends IPresenter<View> {
        void getUserInfo();
        void checkVersion();
    }

}
