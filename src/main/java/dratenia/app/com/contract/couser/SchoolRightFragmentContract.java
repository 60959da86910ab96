/*
 * Declares the school screen's right tab: int-keyed course types, banners for a position, and a
 * filtered course page. Each request has a success and error callback on the View. The banner and
 * course-page callbacks have the same shapes as those of the left tab.
 */
package dratenia.app.com.contract.couser;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.CouCourseType;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface SchoolRightFragmentContract {
    interface View extends IView {

        void getCourseTypeSuccess(List<CouCourseType> couCourseTypes);
        void getCourseTypeError(String err);

        void getAdsSuccess(String postion, List<Ads> adsList);
        void getAdsError(String err);

        /**
         * This callback, like the left tab's, gets an ArrayList and a flag string rather than the
         * location passed in.
         */
        void loadSuccess(ArrayList<CouCourseMain> couCourseMains,String flag);
        void loadError(String error);


    }

    interface Presenter extends IPresenter<View> {

        void getCourseType(int couCourseType);
        void getBanner(String postion);
        /**
         * Same parameters as the left tab's course query.
         */
        void getCourseMainPage(String location,String couType,int status,int type);

    }
}
