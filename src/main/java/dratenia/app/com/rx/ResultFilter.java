/*
 * Unwraps a BaseBean response: code 0 yields its data, and any other code throws ApiException,
 * which RxJava delivers as onError. Before throwing, it posts a BadTokenEvent when the bean
 * reports an invalid token.
 */
package dratenia.app.com.rx;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.event.BadTokenEvent;
import dratenia.app.com.util.exception.ApiException;

public class ResultFilter<T> implements Func1<BaseBean<T>,T> {
    @Override
    public T call(BaseBean<T> tBaseBean) {
        if(tBaseBean.code != 0) {
            if(tBaseBean.isTokenInvalid()) {//判断是否token失效
                EventBus.getDefault().post(new BadTokenEvent());
            }
            throw new ApiException(tBaseBean.code,tBaseBean.message);
        }
        return tBaseBean.data;
    }
}
