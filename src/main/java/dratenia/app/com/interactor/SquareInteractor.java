/*
 * Requests square content through the shared ApiService: articles, Baike groups and classes, hot
 * entries, entry counts and lists, and ads. Every method maps the response through ResultFilter,
 * applies the default schedulers and subscribes a DefaultHttpSubscriber over the callback,
 * returning the Subscription. None sends a token. Only getActircleList takes paging from the
 * caller; selectEntryList and getAdvertiseList use the static AppConfig values.
 */
package dratenia.app.com.interactor;

import java.util.List;

import rx.Subscription;

import dratenia.app.com.AppConfig;
import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.square.ActircleInfoList;
import dratenia.app.com.bean.square.BaikeClassInfo;
import dratenia.app.com.bean.square.BaikeEntryCount;
import dratenia.app.com.bean.square.BaikeGroupInfo;
import dratenia.app.com.bean.square.EntryDetailInfo;
import dratenia.app.com.bean.square.EntryInfo;
import dratenia.app.com.biz.ApiService;
import dratenia.app.com.biz.RetrofitManager;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.rx.DefaultHttpSubscriber;
import dratenia.app.com.rx.ResultFilter;
import dratenia.app.com.rx.TransformUtils;

public class SquareInteractor {
    /**
     * Assigned once from the RetrofitManager singleton in the constructor.
     */
    private final ApiService apiService;

    public SquareInteractor() {
        apiService = RetrofitManager.getInstance().getApiService();
    }

    /**
     * The parameter names start with capitals, but they are forwarded in order as page number,
     * page size and keyword.
     */
    public Subscription getActircleList(int PageNo, int PageSize, String Keyword, final RequestCallBack<ListResultBean<ActircleInfoList>> callBack) {
        return apiService.getActircleList(PageNo, PageSize, Keyword).map(new ResultFilter<>()).compose(TransformUtils.<ListResultBean<ActircleInfoList>>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Takes no input; the callback receives a list of BaikeGroupInfo.
     */
    public Subscription getGroupList(final RequestCallBack<List<BaikeGroupInfo>> callBack) {
        return apiService.getGroupList().map(new ResultFilter<>()).compose(TransformUtils.<List<BaikeGroupInfo>>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * date is forwarded unchanged.
     */
    public Subscription getHotEntry(String date, final RequestCallBack<List<EntryInfo>> callBack) {
        return apiService.getHotEntry(date).map(new ResultFilter<>()).compose(TransformUtils.<List<EntryInfo>>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Takes no input; ResultFilter yields a single BaikeEntryCount for the callback.
     */
    public Subscription getHomeEntryCount(final RequestCallBack<BaikeEntryCount> callBack) {
        return apiService.getHomeEntryCount().map(new ResultFilter<>()).compose(TransformUtils.<BaikeEntryCount>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Only keyword comes from the caller. Page index and size are read from AppConfig on each
     * call, so changing those static fields changes what later calls request.
     */
    public Subscription selectEntryList(String keyword, final RequestCallBack<ListResultBean<EntryDetailInfo>> callBack) {
        return apiService.selectEntryList(AppConfig.pageIndex, AppConfig.pageSize, keyword).map(new ResultFilter<>()).compose(TransformUtils.<ListResultBean<EntryDetailInfo>>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Both parameters are Strings, so swapping groupId and pId would compile without
     * error.
     */
    public Subscription selectByParams(String groupId, String pId, final RequestCallBack<List<BaikeClassInfo>> callBack) {
        return apiService.selectByParams(groupId, pId).map(new ResultFilter<>()).compose(TransformUtils.<List<BaikeClassInfo>>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Same chain as the getAdvertiseList methods in CourseInteractor and
     * HomePageFragmentInteractor.
     */
    public Subscription getAdvertiseList(String keyword, final RequestCallBack<ListResultBean<Ads>> callBack) {
        return apiService.getAdvertiseList(AppConfig.pageIndex, AppConfig.pageSize, keyword).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<Ads>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }
}
