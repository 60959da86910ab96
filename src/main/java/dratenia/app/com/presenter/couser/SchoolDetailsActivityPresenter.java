/*
 * Drives a course details screen. It loads the course record, its counts, its detail record, video
 * play info and the user's course info, and it sends actions: adding the course, adding or
 * cancelling a favourite, and recording plays and study time. Each of the ten methods reads the
 * current view, starts a request through the presenter's CourseInteractor, and forwards the result
 * or error message only when that view is non-null and still the one getView returns. No results
 * are cached here, so every call goes back to the interactor, and the screen decides the order of
 * calls.
 */
package dratenia.app.com.presenter.couser;

import java.util.List;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.square.CouCourseListDetail;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.CouMainCount;
import dratenia.app.com.bean.square.VideoInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.couser.SchoolDetailsActivityContract;
import dratenia.app.com.interactor.CourseInteractor;

public class SchoolDetailsActivityPresenter extends BasePresenter<SchoolDetailsActivityContract.View, VideoInfo> implements SchoolDetailsActivityContract.Presenter {
    /**
     * Created once per presenter and used by all ten requests.
     */
    private CourseInteractor interactor = new CourseInteractor();


    /**
     * 获取视频信息
     *
     * @param id
     */
    @Override
    public void getPlayInfo(String id) {
        final SchoolDetailsActivityContract.View view = getView();
        interactor.getPlayInfo(id, new RequestCallBack<List<VideoInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<VideoInfo> data) {
                // A reply that arrives after the screen was replaced or detached is ignored
                // without any callback, so the view cannot count on receiving either loadSuccess
                // or loadError.
                if (view != null && view == getView()) {
                    view.loadSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.loadError(msg);
                }
            }
        });
    }

    @Override
    public void selectById(String id) {
        final SchoolDetailsActivityContract.View view = getView();
        interactor.selectById(id, new RequestCallBack<CouCourseMain>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(CouCourseMain data) {
                if (view != null && view == getView()) {
                    view.selectByIdSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.selectByIdError(msg);
                }
            }
        });
    }

    @Override
    public void selectNum(String courseId) {
        final SchoolDetailsActivityContract.View view = getView();
        interactor.selectNum(courseId, new RequestCallBack<CouMainCount>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(CouMainCount data) {
                if (view != null && view == getView()) {
                    view.selectNumSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.selectNumError(msg);
                }

            }
        });
    }

    /**
     * 获取用户课程信息
     *
     * @param courseId
     */
    @Override
    public void getAccountCourseInfo(String courseId, int type) {
        final SchoolDetailsActivityContract.View view = getView();
        interactor.getAccountCourseInfo(courseId, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean data) {
                if (view != null && view == getView()) {
                    view.getAccountCourseInfoSuccess(data, type);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.getAccountCourseInfoError(msg);
                }
            }
        });
    }

    @Override
    public void studentAddCourse(String courseId) {
        final SchoolDetailsActivityContract.View view = getView();
        interactor.studentAddCourse(courseId, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean data) {
                if (view != null && view == getView()) {
                    view.studentAddCourseSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.studentAddCourseError(msg);
                }
            }
        });
    }

    /**
     * 加收藏
     *
     * @param courseId
     */
    @Override
    public void courseAddCollect(String courseId) {
        final SchoolDetailsActivityContract.View view = getView();
        // Adding and cancelling a favourite are separate requests with separate view callbacks.
        // This presenter keeps no favourite flag, so the caller chooses which one to send.
        interactor.courseAddCollect(courseId, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean data) {
                if (view != null && view == getView()) {
                    view.courseAddCollectSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.courseAddCollectError(msg);
                }
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param courseId
     */
    @Override
    public void courseCancelCollect(String courseId) {
        final SchoolDetailsActivityContract.View view = getView();
        // Mirror of courseAddCollect; success is reported through courseCancelCollectSuccess,
        // never through the add callback.
        interactor.courseCancelCollect(courseId, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean data) {
                if (view != null && view == getView()) {
                    view.courseCancelCollectSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.courseCancelCollectError(msg);
                }
            }
        });
    }

    /**
     * 添加播放记录
     *
     * @param videoId
     * @param playNum
     */
    @Override
    public void addStudentPlayRecord(String videoId, int playNum) {
        final SchoolDetailsActivityContract.View view = getView();
        // playNum is an int passed through as is, alongside a video id rather than a course id.
        interactor.addStudentPlayRecord(videoId, playNum, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean data) {
                if (view != null && view == getView()) {
                    view.addStudentPlayRecordSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.addStudentPlayRecordError(msg);
                }
            }
        });
    }

    @Override
    public void getDetailById(String courseId) {
        final SchoolDetailsActivityContract.View view = getView();
        // Loads the course's detail record, a different call from selectById.
        interactor.getDetailById(courseId, new RequestCallBack<CouCourseListDetail>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(CouCourseListDetail data) {
                if (view != null && view == getView()) {
                    // The detail record goes to getDetailByIdSuccess, kept apart from
                    // selectByIdSuccess, so the view receives the two independently.
                    view.getDetailByIdSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.getDetailByIdError(msg);
                }
            }
        });
    }

    /**
     * 添加视频学习时长
     *
     * @param courseId
     */
    @Override
    public void addStudentStudyTime(String courseId) {
        final SchoolDetailsActivityContract.View view = getView();
        // Only the course id is sent and no duration is passed, unlike addCourseStudyTime in the
        // list presenter, which also takes a studyTime string.
        interactor.addStudentStudyTime(courseId, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean data) {
                if (view != null && view == getView()) {
                    view.addStudentStudyTimeSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.addStudentStudyTimeError(msg);
                }
            }
        });
    }
}
