/*
 * Backs a course list screen with six server calls: the student's courses, one course's detail, a
 * short first page of course listings, video play info, the account's course info and reporting
 * study time. Each method reads the current view once and passes its arguments to the shared
 * CourseInteractor. On reply it forwards the data or error message only when that view is non-null
 * and still the one getView returns. Apart from the interactor, no state is kept between calls, so
 * the requests are independent and may be issued in any order.
 */
package dratenia.app.com.presenter.couser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.course.StudentCourseListListBean;
import dratenia.app.com.bean.course.UserCourseListDetailBean;
import dratenia.app.com.bean.square.CouCourseList;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.VideoInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.couser.CourseListFragmentContract;
import dratenia.app.com.interactor.CourseInteractor;

public class CourseListFragmentPresenter extends BasePresenter<CourseListFragmentContract.View, CouCourseList> implements CourseListFragmentContract.Presenter {
    /**
     * Created with the presenter and reused by every request below.
     */
    private CourseInteractor interactor = new CourseInteractor();

    @Override
    public void selectCourse(String accountId) {
        final CourseListFragmentContract.View view = getView();
        interactor.selectCourse(accountId, new RequestCallBack<StudentCourseListListBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(StudentCourseListListBean data) {
                if (view != null && view == getView()) {
                    view.selectCourseSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.selectCourseError(msg);
                }
            }
        });
    }

    @Override
    public void selectCourseDetail(int postion,String classId) {
        final CourseListFragmentContract.View view = getView();
        interactor.selectCourseDetail(classId, new RequestCallBack<UserCourseListDetailBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(UserCourseListDetailBean data) {
                if (view != null && view == getView()) {
                    view.selectCourseDetailSuccess(postion,data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.selectCourseDetailError(msg);
                }
            }
        });
    }

    @Override
    public void getCourseMainPage(String courseType, int status, int type) {
        final CourseListFragmentContract.View view = getView();
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", "1");
        params.put("pagesize", "6");
        params.put("courseType",courseType);
        params.put("status", status + "");
        params.put("type", type + "");
        interactor.getCourseMainPage(params, new RequestCallBack<ListResultBean<CouCourseMain>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<CouCourseMain> data) {
                if (view != null && view == getView()) {
                    // Only the pageList of the result is handed on; other fields of ListResultBean
                    // are not passed to the view.
                    view.getCourseMainPageSuccess(data.pageList);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.getCourseMainPageError(msg);
                }
            }
        });
    }

    @Override
    public void getPlayInfo(String vid) {
        final CourseListFragmentContract.View view = getView();
        interactor.getPlayInfo(vid, new RequestCallBack<List<VideoInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<VideoInfo> data) {
                if (view != null && view == getView()) {
                    view.getPlayInfoSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.getPlayInfoError(msg);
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
    public void getAccountCourseInfo(String courseId) {
        final CourseListFragmentContract.View view = getView();
        // The reply is a plain BaseBean, so the view gets the raw response object and must read
        // whatever it needs from it.
        interactor.getAccountCourseInfo(courseId, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean data) {
                if (view != null && view == getView()) {
                    view.getAccountCourseInfoSuccess(data);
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

    /**
     * 加课程学习时长
     *
     * @param courseId
     * @param studyTime
     */
    @Override
    public void addCourseStudyTime(String courseId, String studyTime) {
        final CourseListFragmentContract.View view = getView();
        // studyTime is passed on as the given string with no parsing or range check here, so
        // whatever format the caller builds reaches the interactor as is.
        interactor.addCourseStudyTime(courseId, studyTime, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean data) {
                if (view != null && view == getView()) {
                    view.addCourseStudyTimeSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.addCourseStudyTimeError(msg);
                }

            }
        });
    }

}
