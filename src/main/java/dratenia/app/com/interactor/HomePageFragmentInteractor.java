/*
 * Gathers ads, the course main page, articles, recommended planets, user info and course types
 * through the shared ApiService. Each method subscribes immediately to a chain of service call,
 * ResultFilter map, default schedulers and a DefaultHttpSubscriber over the callback. It returns
 * the Subscription for later unsubscribing. No method here sends a stored token.
 */
package dratenia.app.com.interactor;

import java.util.List;
import java.util.Map;

import rx.Subscription;

import dratenia.app.com.AppConfig;
import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.CourseTypeBean;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.bean.square.ActircleInfoList;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.biz.ApiService;
import dratenia.app.com.biz.RetrofitManager;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.rx.DefaultHttpSubscriber;
import dratenia.app.com.rx.ResultFilter;
import dratenia.app.com.rx.TransformUtils;

public class HomePageFragmentInteractor {
    /**
     * Set once from the RetrofitManager singleton and shared by every request.
     */
    private final ApiService apiService;

    public HomePageFragmentInteractor() {
        apiService = RetrofitManager.getInstance().getApiService();
    }

    /**
     * The keyword is the only caller input; page index and size come from the static AppConfig
     * fields at call time.
     */
    public Subscription getAdvertiseList(String keyword, final RequestCallBack<ListResultBean<Ads>> callBack) {
        return apiService.getAdvertiseList(AppConfig.pageIndex, AppConfig.pageSize, keyword).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<Ads>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * The raw Map goes to the service unchecked; this is the same chain as
     * CourseInteractor.getCourseMainPage.
     */
    public Subscription getCourseMainPage(Map map, final RequestCallBack<ListResultBean<CouCourseMain>> callBack) {
        return apiService.getCourseMainPage(map).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<CouCourseMain>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * This article list is paged by AppConfig rather than by arguments, unlike
     * SquareInteractor.getActircleList, which takes page number and size from the caller.
     */
    public Subscription getActircleList(String keyword, final RequestCallBack<ListResultBean<ActircleInfoList>> callBack) {
        return apiService.getActircleList(AppConfig.pageIndex, AppConfig.pageSize, keyword).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<ActircleInfoList>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Takes no input and sends no token; PlanetInteractor.getRecommendPlanet builds the same
     * chain.
     */
    public Subscription getRecommendPlanet(final RequestCallBack<ListResultBean<PlanetInfo>> callBack) {
        return apiService.getRecommendPlanet().map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<PlanetInfo>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * 查询会员信息
     */
    public Subscription getUserInfo(final RequestCallBack<ZhaopinBean> callback) {
        return apiService.getUserInfo().map(new ResultFilter<>()).compose(TransformUtils.<ZhaopinBean>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callback));
    }

    /**
     * Calls the no-argument getCourseType, whose element type CourseTypeBean differs from the
     * int-taking overload used by CourseInteractor.
     */
    public Subscription getCourseType(final RequestCallBack<List<CourseTypeBean>> callback) {
        return apiService.getCourseType().map(new ResultFilter<>()).compose(TransformUtils.<List<CourseTypeBean>>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callback));
    }
}
