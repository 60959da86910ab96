/*
 * Wraps user-account API calls as RxJava subscriptions. The constructor reads a stored token from
 * SpUtil under "Token" and takes the shared ApiService from RetrofitManager, and most methods send
 * that token with their request. Each method builds the call's Observable, maps it through
 * ResultFilter where used, applies the default schedulers from TransformUtils, and subscribes a
 * DefaultHttpSubscriber that forwards the result or error to the given RequestCallBack. The
 * returned Subscription lets the caller cancel the request.
 */
package dratenia.app.com.interactor;

import java.util.List;

import rx.Subscription;

import dratenia.app.com.AppConfig;
import dratenia.app.com.AppContext;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.bean.user.MyCountInfo;
import dratenia.app.com.bean.user.UserInfo;
import dratenia.app.com.biz.ApiService;
import dratenia.app.com.biz.RetrofitManager;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.rx.DefaultHttpSubscriber;
import dratenia.app.com.rx.ResultFilter;
import dratenia.app.com.rx.TransformUtils;
import dratenia.app.com.util.SpUtil;

public class UserInteractor {
    SpUtil sp;
    /**
     * Assigned only in the constructor, so a token saved after this instance is built reaches its
     * requests only if this field is reassigned or a new interactor is created.
     */
    String token;
    private final ApiService apiService;
    public UserInteractor() {
        // Uses the application context from AppContext, so building the interactor needs no caller
        // context.
        sp = new SpUtil(AppContext.getAppContext().getApplicationContext());
        token = sp.getStringValue("Token");
        apiService = RetrofitManager.getInstance().getApiService();
    }
    public Subscription getPushStarList(final RequestCallBack<List<PlanetTopic>> callBack) {
        // Paging comes from the AppConfig values as they are when the call is made, not from the
        // caller.
        return apiService.getPushStarList(token,AppConfig.pageIndex,AppConfig.pageSize)
                .map(new ResultFilter<List<PlanetTopic>>())
                .compose(TransformUtils.<List<PlanetTopic>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<List<PlanetTopic>>(callBack));
    }
    public  Subscription getCount( final RequestCallBack<MyCountInfo> callBack) {
        // ResultFilter runs before the scheduler step, so the callback is typed on MyCountInfo
        // rather than on the response wrapper.
        return apiService.getCount(token)
                .map( new ResultFilter<MyCountInfo>())
                .compose(TransformUtils.<MyCountInfo>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<MyCountInfo>(callBack));
    }

    public Subscription selectMyCourse(int pageIndex,int pageSize,final RequestCallBack<List<CouCourseMain>> callBack) {
        // Here paging comes from the caller's arguments rather than from AppConfig, and the stored
        // token is sent last.
        return apiService.selectMyCourse(pageIndex,pageSize,pageSize,token)
                .map( new ResultFilter<List<CouCourseMain>>())
                .compose(TransformUtils.<List<CouCourseMain>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<List<CouCourseMain>>(callBack));
    }

    /**
     * There is no ResultFilter step, so the callback gets the BaseBean as the service returns it,
     * whatever its code; only the telephone is sent, not the stored token.
     */
    public Subscription getFaceIdToken( String telephone,
                                  final RequestCallBack<BaseBean> callBack) {
        return apiService.getFaceIdToken(telephone)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseBean>(callBack));
    }
    /**
     * Also unfiltered: the raw BaseBean reaches the callback, and the stored token is sent with
     * bizToken.
     */
    public Subscription openFaceId( String bizToken, final RequestCallBack<BaseBean> callBack) {
        return apiService.openFaceId(bizToken,token)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseBean>(callBack));
    }

    public Subscription getAccountInfoBytoken( final RequestCallBack<UserInfo> callBack) {
        return apiService.getAccountInfoBytoken(token)
                .map( new ResultFilter<UserInfo>())
                .compose(TransformUtils.<UserInfo>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<UserInfo>(callBack));
    }

    public Subscription switchUserCompany(final RequestCallBack<ZhaopinBean> callBack) {
        // Neither this call nor getUserInfo below passes the stored token to the service.
        return apiService.switchUserCompany()
                .map( new ResultFilter<ZhaopinBean>())
                .compose(TransformUtils.<ZhaopinBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<ZhaopinBean>(callBack));
    }

    public Subscription getUserInfo(final RequestCallBack<ZhaopinBean> callBack) {

        return apiService.getUserInfo()
                .map( new ResultFilter<ZhaopinBean>())
                .compose(TransformUtils.<ZhaopinBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<ZhaopinBean>(callBack));
    }

}
