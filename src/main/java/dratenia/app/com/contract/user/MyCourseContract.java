/*
 * Contract for a paged course list: selectMyCourse takes a page number, and the View receives a
 * List of CouCourseMain or an error message.
 */
package dratenia.app.com.contract.user;

import java.util.List;

import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

/*
 *我的课程
 */
public interface MyCourseContract {

    public interface View extends IView {

        void selectMyCourseSuccess(List<CouCourseMain> couCourseList);

        void selectMyCourseError(String msg);

    }

    public interface Presenter extends IPresenter<View> {
        /**
         * 查詢我的課程
         */
        void selectMyCourse(int pageNo);

    }
}
