/*
 * Declares the school screen's left tab: banners for a position, a filtered course page, and
 * teachers for a type. Each request has a success and error callback on the View. Course pages
 * come back as an ArrayList with a flag string, and the location argument is not part of what the
 * callback receives.
 */
package dratenia.app.com.contract.couser;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.TeacherInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface SchoolLeftFragmentContract {
    interface View extends IView {

        /**
         * The position string repeats getBanner's argument, so results for different banner slots
         * can be kept apart.
         */
        void getAdsSuccess(String postion, List<Ads> adsList);
        void getAdsError(String err);

        void loadSuccess(ArrayList<CouCourseMain> couCourseMains, String flag);
        void loadError(String error);

        void selectTeacherByTypeSuccess(List<TeacherInfo> teacherInfos);
        void selectTeacherByTypeError(String error);



    }

    interface Presenter extends IPresenter<View> {

        void getBanner(String postion);
        /**
         * location is handed back with the page, and couType, status and type filter the
         * list.
         */
        void getCourseMainPage(String location,String couType,int status,int type);
        /**
         * Teachers are filtered by a single string type, while the course query takes couType plus
         * int status and type.
         */
        void selectTeacherByType(String type);

    }
}
