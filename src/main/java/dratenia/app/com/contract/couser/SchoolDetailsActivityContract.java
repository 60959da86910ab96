/*
 * Declares the course details screen's ten requests: course data, detail, counts, enrolling,
 * account info, study time, play records, video play info, and adding or cancelling a collect.
 * Each request has a success/error callback pair on the View, listed in the same order as the
 * presenter methods. Most write-style calls report only a BaseBean.
 */
package dratenia.app.com.contract.couser;

import java.util.List;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.square.CouCourseListDetail;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.CouMainCount;
import dratenia.app.com.bean.square.VideoInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface SchoolDetailsActivityContract {
    interface View extends IView {

        void selectByIdSuccess(CouCourseMain couCourseMain);
        void selectByIdError(String error);

        void getDetailByIdSuccess(CouCourseListDetail couCourseListDetail);
        void getDetailByIdError(String error);

        void selectNumSuccess(CouMainCount couMainCount);
        void selectNumError(String error);

        void studentAddCourseSuccess(BaseBean baseBean);
        void studentAddCourseError(String error);

        /**
         * The position passed to getAccountCourseInfo has a matching parameter here, so the view
         * can tell which entry the result belongs to.
         */
        void getAccountCourseInfoSuccess(BaseBean baseBean,int position);
        void getAccountCourseInfoError(String error);

        void addStudentStudyTimeSuccess(BaseBean baseBean);
        void addStudentStudyTimeError(String error);

        void addStudentPlayRecordSuccess(BaseBean baseBean);
        void addStudentPlayRecordError(String error);

        /**
         * This pair sits where getPlayInfo's results belong in the ordering, and it carries the
         * VideoInfo list.
         */
        void loadSuccess(List<VideoInfo> infos);
        void loadError(String error);

        void courseAddCollectSuccess(BaseBean baseBean);
        void courseAddCollectError(String error);

        void courseCancelCollectSuccess(BaseBean baseBean);
        void courseCancelCollectError(String error);

    }

    interface Presenter extends IPresenter<View> {

        void selectById(String courseId);
        void getDetailById(String courseId);
        void selectNum(String couId);
        void studentAddCourse(String couId);
        void getAccountCourseInfo(String courseIdd,int position);
        void addStudentStudyTime(String couId);
        /**
         * The play record takes an int time, while the course list contract passes study time as a
         * String.
         */
        void addStudentPlayRecord(String couId,int time);
        void getPlayInfo(String playId);
        void courseAddCollect(String courserId);
        void courseCancelCollect(String couId);

    }
}
