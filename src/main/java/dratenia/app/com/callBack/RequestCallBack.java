/*
 * Declares the three stages of a request callback: before it runs, a typed result, or an error
 * string.
 */
package dratenia.app.com.callBack;

public interface RequestCallBack<T> {

	void beforeRequest();

	void onSuccess(T result);

	void onError(String err);

}
