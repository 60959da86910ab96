/*
 * Issues course requests against the shared ApiService: lookups of course types, pages, videos,
 * teachers, certificates, cases, details and comments, plus actions such as adding, collecting and
 * recording study time. Every method builds the same chain of service call, optional ResultFilter
 * map, default schedulers and a DefaultHttpSubscriber wrapping the callback. It returns the live
 * Subscription so the caller can unsubscribe. Methods whose callback takes BaseBean skip
 * ResultFilter and pass the service's bean through as returned. Token and userId are read from
 * SpUtil once, when the instance is created, and reused by every call that needs them.
 */
package dratenia.app.com.interactor;

import java.util.List;
import java.util.Map;

import rx.Subscription;

import dratenia.app.com.AppConfig;
import dratenia.app.com.AppContext;
import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.course.StudentCommentBean;
import dratenia.app.com.bean.course.StudentCourseListListBean;
import dratenia.app.com.bean.course.UserCourseListDetailBean;
import dratenia.app.com.bean.square.CouCertificate;
import dratenia.app.com.bean.square.CouCourseListDetail;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.CouCourseType;
import dratenia.app.com.bean.square.CouMainCount;
import dratenia.app.com.bean.square.CouOtherTeacherInfo;
import dratenia.app.com.bean.square.CouStudentCaseInfo;
import dratenia.app.com.bean.square.TeacherInfo;
import dratenia.app.com.bean.square.VideoInfo;
import dratenia.app.com.biz.ApiService;
import dratenia.app.com.biz.RetrofitManager;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.rx.DefaultHttpSubscriber;
import dratenia.app.com.rx.ResultFilter;
import dratenia.app.com.rx.TransformUtils;
import dratenia.app.com.util.SpUtil;

public class CourseInteractor {
    /**
     * Field initializers run in declaration order before the constructor body, so spUtil exists
     * before token and userId read from it. The stored values are captured here, and later changes
     * in storage are not seen by this instance.
     */
    SpUtil spUtil = new SpUtil(AppContext.getAppContext().getApplicationContext());
    /**
     * Passed as the first argument by selectById and as the last argument by every other
     * token-taking method below.
     */
    String token = spUtil.getStringValue("Token");
    /**
     * Only getAccountCourseInfo sends userId, placed between courseId and token.
     */
    String userId = spUtil.getStringValue("userId");
    /**
     * Obtained from the RetrofitManager singleton in the constructor; being final, one ApiService
     * serves the whole lifetime of the instance.
     */
    private final ApiService apiService;

    public CourseInteractor() {
        apiService = RetrofitManager.getInstance().getApiService();
    }

    /**
     * type is forwarded unchanged, and the response is mapped through ResultFilter to the list of
     * course types the callback receives.
     */
    public Subscription getCourseType(int type, final RequestCallBack<List<CouCourseType>> callBack) {
        return apiService.getCourseType(type).map(new ResultFilter<>())
                .compose(TransformUtils.<List<CouCourseType>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * The raw Map goes straight to the service, so its keys and value types are not checked here;
     * this chain matches HomePageFragmentInteractor.getCourseMainPage.
     */
    public Subscription getCourseMainPage(Map map, final RequestCallBack<ListResultBean<CouCourseMain>> callBack) {
        return apiService.getCourseMainPage(map).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<CouCourseMain>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription getPlayInfo(String courseId, final RequestCallBack<List<VideoInfo>> callBack) {
        return apiService.getPlayInfo(courseId).map(new ResultFilter<>())
                .compose(TransformUtils.<List<VideoInfo>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }


    public Subscription selectTeacherByType(String type, final RequestCallBack<List<TeacherInfo>> callBack) {
        return apiService.selectTeacherByType(type).map(new ResultFilter<>())
                .compose(TransformUtils.<List<TeacherInfo>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Unlike the other lookups in this class, selectById sends the captured token, ahead of the
     * id.
     */
    public Subscription selectById(String id, final RequestCallBack<CouCourseMain> callBack) {
        return apiService.selectById(token,id).map(new ResultFilter<>())
                .compose(TransformUtils.<CouCourseMain>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription selectNum(String courseId, final RequestCallBack<CouMainCount> callBack) {
        return apiService.selectNum(courseId).map(new ResultFilter<>())
                .compose(TransformUtils.<CouMainCount>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription selectCourseCertificate(String courseId, final RequestCallBack<List<CouCertificate>> callBack) {
        return apiService.selectCourseCertificate(courseId).map(new ResultFilter<>())
                .compose(TransformUtils.<List<CouCertificate>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription selectCourseOtherTeacher(String courseId, final RequestCallBack<List<CouOtherTeacherInfo>> callBack) {
        return apiService.selectCourseOtherTeacher(courseId).map(new ResultFilter<>())
                .compose(TransformUtils.<List<CouOtherTeacherInfo>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * The spelling selctStudentCase matches the ApiService method of the same name.
     */
    public Subscription selctStudentCase(String courseId, final RequestCallBack<List<CouStudentCaseInfo>> callBack) {
        return apiService.selctStudentCase(courseId).map(new ResultFilter<>())
                .compose(TransformUtils.<List<CouStudentCaseInfo>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription selectCourse(String courseId, final RequestCallBack<StudentCourseListListBean> callBack) {
        return apiService.selectCourse(courseId).map(new ResultFilter<>())
                .compose(TransformUtils.<StudentCourseListListBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription selectCourseDetail(String courseId, final RequestCallBack<UserCourseListDetailBean> callBack) {
        return apiService.selectCourseDetail(courseId).map(new ResultFilter<>())
                .compose(TransformUtils.<UserCourseListDetailBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Paging comes from the static AppConfig.pageIndex and pageSize rather than from parameters,
     * so each call requests the page those fields hold at call time.
     */
    public Subscription getAdvertiseList(String keyword, final RequestCallBack<ListResultBean<Ads>> callBack) {
        return apiService.getAdvertiseList(AppConfig.pageIndex, AppConfig.pageSize, keyword).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<Ads>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * There is no ResultFilter map here, so the callback receives the service's BaseBean as
     * returned; userId and token are the values captured at construction.
     */
    public Subscription getAccountCourseInfo(String courseId, final RequestCallBack<BaseBean> callBack) {
        return apiService.getAccountCourseInfo(courseId, userId, token)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Like the other BaseBean actions below, this sends courseId and then the captured token, with
     * no ResultFilter step.
     */
    public Subscription studentAddCourse(String courseId, final RequestCallBack<BaseBean> callBack) {
        return apiService.studentAddCourse(courseId, token)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription courseAddCollect(String courseId, final RequestCallBack<BaseBean> callBack) {
        return apiService.courseAddCollect(courseId, token)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription courseCancelCollect(String courseId, final RequestCallBack<BaseBean> callBack) {
        return apiService.courseCancelCollect(courseId, token)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription addStudentStudyTime(String courseId, final RequestCallBack<BaseBean> callBack) {
        return apiService.addStudentStudyTime(courseId, token)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * time is a String forwarded unchanged between courseId and token.
     */
    public Subscription addCourseStudyTime(String courseId, String time, final RequestCallBack<BaseBean> callBack) {
        return apiService.addCourseStudyTime(courseId, time, token)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * playTime is forwarded as an int with no bounds check.
     */
    public Subscription addStudentPlayRecord(String courseId, int playTime, final RequestCallBack<BaseBean> callBack) {
        return apiService.addStudentPlayRecord(courseId, playTime, token)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Unlike the BaseBean actions above, this maps through ResultFilter, so the callback gets a
     * CouCourseListDetail.
     */
    public Subscription getDetailById(String id, final RequestCallBack<CouCourseListDetail> callBack) {
        return apiService.getDetailById(id, token)
                .map(new ResultFilter<>())
                .compose(TransformUtils.<CouCourseListDetail>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * All three int arguments are forwarded in the order given, followed by id, orderType and
     * finally the captured token; the subscriber's type argument is written out here rather than
     * inferred.
     */
    public Subscription getCommentList(int pageNo, int pageSize, int pagesize, String id, String orderType, final RequestCallBack<StudentCommentBean> callBack) {
        return apiService.getCommentList(pageNo, pageSize, pagesize, id, orderType, token)
                .map(new ResultFilter<>())
                .compose(TransformUtils.<StudentCommentBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<StudentCommentBean>(callBack));
    }

}
