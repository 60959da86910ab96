/*
 * Base presenter that keeps its view weakly referenced and doubles as a request callback. It hides
 * the load or refresh indicator on success or error, and shows the error message. Subclasses add
 * their request subscriptions to the shared CompositeSubscription. onDestroy drops the view and
 * unsubscribes all of those subscriptions together.
 */
package dratenia.app.com.contract.base;

import java.lang.ref.WeakReference;

import rx.subscriptions.CompositeSubscription;

import dratenia.app.com.callBack.RequestCallBack;

public class BasePresenter<V extends IView, E> implements IPresenter<V>, RequestCallBack<E> {
    /**
     * A weak reference keeps the presenter from holding a destroyed view in memory, so every use
     * must null-check getView().
     */
    private WeakReference<V> mViewRef;

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * mIsLoad starts true and takes precedence: with both flags true, only hideLoadPage runs. With
     * both false, no indicator is hidden.
     */
    protected boolean mIsLoad = true;
    protected boolean mIsRefresh;

    @Override
    public void onCreate() {

    }

    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public V getView() {
        if (mViewRef != null) {
            return mViewRef.get();
        }
        return null;
    }


    @Override
    public void onDestroy() {
        // After this, getView() returns null, so callbacks arriving late do nothing.
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        // An RxJava 1 CompositeSubscription stays unsubscribed, and any subscription added later
        // is unsubscribed at once, so a presenter cannot be reused after onDestroy.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void beforeRequest() {
        getView();
    }

    @Override
    public void onSuccess(E result) {
        V view = getView();
        if (view != null) {
            if (mIsLoad) {
                view.hideLoadPage();
            } else if (mIsRefresh) {
                view.hideRefreshPage();
            }
        }
    }

    @Override
    public void onError(String err) {
        V view = getView();
        if (view != null) {
            if (mIsLoad) {
                view.hideLoadPage();
            } else if (mIsRefresh) {
                view.hideRefreshPage();
            }
            // The message is shown even when no indicator was hidden, but only while a view is
            // still attached.
            view.showMsg(err);
        }
    }
}
