/*
 * Declares the home page's four independent requests: banners for a position, user info, course
 * types, and a page of courses for a type. Each request has a success and error callback on the
 * View, and every error arrives as a plain string. The Presenter is bound to this View through
 * IPresenter, so attachView must come before any result can reach a view.
 */
package dratenia.app.com.contract;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.CourseTypeBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface HomePageFragmentContract {

    interface View extends IView {
        /**
         * The success callback receives the same position string that getBanner takes, so one
         * callback can keep apart banners fetched for different positions.
         */
        void getAdsSuccess(String postion, List<Ads> adsList);
        void getAdsError(String err);
        void getUserInfoSuccess(ZhaopinBean zhaopinBean);
        void getUserInfoError(String err);
        void getCourseTypeSuccess(List<CourseTypeBean> courseTypeBeanList);
        void getCourseTypeError(String err);
        /**
         * Results arrive as an ArrayList plus an entry string, not as the page number and type
         * passed to getCourseMainPage.
         */
        void getCourseMainPageSuccess(String entry, ArrayList<CouCourseMain> list);
        void getCourseMainPageError(String err);
    }

    interface Presenter extends IPresenter<View> {
        void getBanner(String postion);
        void getUserInfo();
        void getCourseType();
        /**
         * page selects which page of courses to fetch for the given type.
         */
        void getCourseMainPage(int page,String type);
    }

}
