/*
 * Drives a screen built on followed planets: it loads the joined planet list, loads topics from
 * followed planets and sends topic likes. Each method captures the view through getView() and
 * reports to it through separate success and error methods for planets and topics. A like success
 * is only logged, while a like failure is shown through showMsg.
 */
package dratenia.app.com.presenter.star;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.star.StarFollowFragmentContract;
import dratenia.app.com.interactor.PlanetInteractor;
import dratenia.app.com.util.ZwLog;

public class StarFollowFragmentPresenter extends BasePresenter<StarFollowFragmentContract.View, ListResultBean<PlanetInfo>> implements StarFollowFragmentContract.Presenter {

    private PlanetInteractor interactor = new PlanetInteractor();

    @Override
    public void getJoinPlanetList() {
        final StarFollowFragmentContract.View view = getView();
        interactor.getJoinPlanetList(new RequestCallBack<ListResultBean<PlanetInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<PlanetInfo> bean) {
                // Both a missing view and a null bean end the callback silently; pageList itself
                // is passed through unchecked.
                if (view == null) {
                    return;
                }

                if (bean == null) {
                    return;
                }

                view.loadSuccess(bean.pageList);
            }

            @Override
            public void onError(String errorMsg) {

                if (view != null) {
                    view.loadError(errorMsg);
                }
            }
        });
    }

    @Override
    public void getFollowTopicList() {
        final StarFollowFragmentContract.View view = getView();
        // The arguments are fixed as 1, 15 and "hot" rather than read from AppConfig, so each call
        // requests the same page.
        interactor.getFollowTopicList(1,15,"hot", new RequestCallBack<ListResultBean<PlanetTopic>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<PlanetTopic> bean) {
                if (view == null) {
                    return;
                }

                // A null bean gives no view callback; a non-null bean's pageList goes to
                // loadTopicSuccess even if it is empty or null.
                if (bean!=null){
                    view.loadTopicSuccess(bean.pageList);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view == null) {
                    return;
                }
                view.loadTopicError(errorMsg);
            }
        });
    }

    @Override
    public void topicLike(String uuid) {
        final StarFollowFragmentContract.View view = getView();
        // No like request is sent unless a view is attached when topicLike is called.
        if (view != null) {
            // The like result is only logged; an error is shown on the view.
            interactor.getTopicLike(uuid, new RequestCallBack<BaseBean>() {
                @Override
                public void beforeRequest() {

                }

                @Override
                public void onSuccess(BaseBean bean) {
                    // Only the response message, or null for a null bean, is logged; the view is
                    // never told that the like succeeded.
                    ZwLog.e(bean == null ? null : bean.message);
                }

                @Override
                public void onError(String errorMsg) {
                    // The view is read again through getView() at error time instead of using the
                    // captured view, so it is whatever view is attached when the error arrives.
                    if (getView() != null) {
                        getView().showMsg(errorMsg);
                    }
                }
            });
        }
    }
}
