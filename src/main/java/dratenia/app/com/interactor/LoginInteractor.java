/*
 * Sends login requests through the shared ApiService: telephone login, code requests, and two
 * face-ID calls, the second of which takes a bizToken along with the telephone. Only
 * getFaceIdResult maps through ResultFilter to a UserBean; the rest deliver the service's BaseBean
 * to the callback unfiltered.
 */
package dratenia.app.com.interactor;

import rx.Subscription;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.UserBean;
import dratenia.app.com.biz.ApiService;
import dratenia.app.com.biz.RetrofitManager;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.rx.DefaultHttpSubscriber;
import dratenia.app.com.rx.ResultFilter;
import dratenia.app.com.rx.TransformUtils;

public class LoginInteractor {

    private final ApiService apiService;

    public LoginInteractor() {
        apiService = RetrofitManager.getInstance().getApiService();
    }

    /**
     * All four strings go to the service in this order. The callback receives BaseBean<UserBean>
     * with no ResultFilter step, so the wrapper and its user payload arrive together.
     */
    public Subscription telLogin(String telnumber, String authCode, String loginfrom, String thridToken, final RequestCallBack<BaseBean<UserBean>> callBack) {
        return apiService.telLogin(telnumber, authCode, loginfrom, thridToken)
                .compose(TransformUtils.<BaseBean<UserBean>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * phone is forwarded as is.
     */
    public Subscription getCode(String phone, final RequestCallBack<BaseBean> callBack) {
        return apiService.getCode(phone)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * telephone is forwarded unchanged. The token is returned inside the unfiltered BaseBean.
     */
    public Subscription getFaceIdToken(String telephone, final RequestCallBack<BaseBean> callBack) {
        return apiService.getFaceIdToken(telephone)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * bizToken is sent after telephone, and the result is mapped through ResultFilter so the
     * callback gets a UserBean.
     */
    public Subscription getFaceIdResult(String telephone, String bizToken, final RequestCallBack<UserBean> callBack) {
        return apiService.getFaceIdResult(telephone, bizToken)
                .map(new ResultFilter<>())
                .compose(TransformUtils.<UserBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

}
