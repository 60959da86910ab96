/*
 * Implements every callback stage as an empty method, so a subclass overrides only the stages it
 * uses.
 */
package dratenia.app.com.callBack;

public class RequestCallBackImpl<T> implements RequestCallBack<T> {
    @Override
    public void beforeRequest() {

    }

    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onError(String err) {

    }
}
