/*
 * Declares the course list screen's six requests: a filtered course page, recording study time, a
 * user's selected courses, a course's detail for a list position, video play info for a file id,
 * and account info for a course. Each request has a success and error callback on the View.
 * Several write-style requests report back only a BaseBean.
 */
package dratenia.app.com.contract.couser;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.course.StudentCourseListListBean;
import dratenia.app.com.bean.course.UserCourseListDetailBean;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.VideoInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface CourseListFragmentContract {
    interface View extends IView {

        void getCourseMainPageSuccess(ArrayList<CouCourseMain> couCourseMains);
        void getCourseMainPageError(String error);

        void addCourseStudyTimeSuccess(BaseBean baseBean);
        void addCourseStudyTimeError(String error);

        void selectCourseSuccess(StudentCourseListListBean studentCourseListListBean);
        void selectCourseError(String error);

        /**
         * The leading position matches the position argument of selectCourseDetail, letting the
         * view put the detail into the row it asked about.
         */
        void selectCourseDetailSuccess(int position, UserCourseListDetailBean userCourseListDetailBean);
        void selectCourseDetailError(String error);

        /**
         * Play info arrives as a list of VideoInfo, the same type the course details screen's
         * loadSuccess uses.
         */
        void getPlayInfoSuccess(List<VideoInfo> videoInfos);
        void getPlayInfoError(String err);

        void getAccountCourseInfoSuccess(BaseBean baseBean);
        void getAccountCourseInfoError(String error);

    }

    interface Presenter extends IPresenter<View> {

        /**
         * couType, status and type filter the list.
         */
        void getCourseMainPage(String couType,int status,int type);
        /**
         * studyTime is passed through to the study time request unchanged.
         */
        void addCourseStudyTime(String courserId,String studyTime);
        /**
         * Unlike the other lookups here, this one is keyed by a user id rather than a course id.
         */
        void selectCourse(String userId);
        void selectCourseDetail(int position,String courserId);
        void getPlayInfo(String fileId);
        void getAccountCourseInfo(String courserId);

    }
}
