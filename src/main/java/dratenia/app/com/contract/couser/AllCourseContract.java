package dratenia.app.com.contract.couser;

import java.util.ArrayList;

import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

/**
 * Contract for the paged list of all courses.
 */
public interface AllCourseContract {
    interface View extends IView {

        /**
         * flag lets the view tell which request the page answers, such as a first load or a later
         * page.
         */
        void loadSuccess(ArrayList<CouCourseMain> couCourseMains, String flag);
        void loadError(String error);

    }

    interface Presenter extends IPresenter<View> {
        /**
         * page chooses the slice of results, and courseType, status and type filter it.
         */
        void getCourseMainPage(String location,int page,String courseType,int status,int type);
    }
}
