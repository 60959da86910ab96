/*
 * Fetches version info and user info from the shared ApiService held by RetrofitManager. Each call
 * maps the response through ResultFilter to the callback's type, applies the default schedulers,
 * and subscribes a DefaultHttpSubscriber that reports to the caller's callback.
 */
package dratenia.app.com.interactor;

import rx.Subscription;

import dratenia.app.com.bean.VersionBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.biz.ApiService;
import dratenia.app.com.biz.RetrofitManager;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.rx.DefaultHttpSubscriber;
import dratenia.app.com.rx.ResultFilter;
import dratenia.app.com.rx.TransformUtils;

public class CommonInteractor {
    /**
     * Taken once from the RetrofitManager singleton in the constructor and reused by every call.
     */
    private final ApiService apiService;

    public CommonInteractor() {
        apiService = RetrofitManager.getInstance().getApiService();
    }

    /**
     * 获取版本信息
     */
    public Subscription checkVersion(final RequestCallBack<VersionBean> callback) {
        return apiService.upload_version().map(new ResultFilter<>()).compose(TransformUtils.<VersionBean>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callback));
    }

    public Subscription getUserInfo(final RequestCallBack<ZhaopinBean> callback) {
        return apiService.getUserInfo().map(new ResultFilter<>()).compose(TransformUtils.<ZhaopinBean>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callback));
    }
}
