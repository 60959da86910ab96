/*
 * Lifecycle hooks plus a single method that binds an IView-typed view.
 */
package dratenia.app.com.contract.base;

/**
 * P层抽象接口
 *
 */
public interface IPresenter<V extends IView> {

    void onCreate();

    void onDestroy();

    void attachView(V view);

}
