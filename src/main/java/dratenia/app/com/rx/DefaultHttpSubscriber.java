/*
 * Adapts an RxJava 1 Subscriber to the app's RequestCallBack: subscription start maps to
 * beforeRequest, each item to onSuccess, and a failure to onError with text from
 * NetUtil.analyzeNetworkError. A null callback turns every event into a no-op.
 */
package dratenia.app.com.rx;

import rx.Subscriber;

import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.util.NetUtil;

public class DefaultHttpSubscriber<T> extends Subscriber<T> {
    private final RequestCallBack<T> callBack;

    public DefaultHttpSubscriber(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onStart() {
        if(callBack != null) {
            callBack.beforeRequest();
        }
    }

    /**
     * Completion is not reported; callers learn that a request ended only through onSuccess or
     * onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(callBack != null) {
            callBack.onError(NetUtil.analyzeNetworkError(e));
        }
    }

    @Override
    public void onNext(T t) {
        if(callBack != null) {
            callBack.onSuccess(t);
        }
    }
}
