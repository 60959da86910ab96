/*
 * Supplies a Transformer for compose() that subscribes and unsubscribes on the IO scheduler and
 * delivers results on the Android main thread.
 */
package dratenia.app.com.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransformUtils {
    public static <T> Observable.Transformer<T,T> defaultSchedulers(){
        return obserable -> obserable
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
