/*
 * Feeds a recommendation screen with recommended planets and recommended topics and sends topic
 * likes. Each method captures the view through getView() and checks it before delivering a result.
 * The two list loads filter their results differently before calling the view.
 */
package dratenia.app.com.presenter.star;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.star.StarRecommendFragmentContract;
import dratenia.app.com.interactor.PlanetInteractor;
import dratenia.app.com.util.ZwLog;

public class StarRecommendFragmentPresenter extends BasePresenter<StarRecommendFragmentContract.View, PlanetInfo> implements StarRecommendFragmentContract.Presenter {

    private PlanetInteractor interactor = new PlanetInteractor();

    @Override
    public void getRecommendPlanet() {
        final StarRecommendFragmentContract.View view = getView();
        interactor.getRecommendPlanet(new RequestCallBack<ListResultBean<PlanetInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<PlanetInfo> bean) {
                if (view == null) {
                    return;
                }

                if (bean == null) {
                    return;
                }

                // A non-null but empty planet list is still delivered to the view.
                if (bean.pageList == null){
                    return;
                }

                view.getRecommendPlanetSuccess(bean.pageList);
            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.getRecommendPlanetError(errorMsg);
                }
            }
        });
    }

    @Override
    public void getRecommendPlantTopic() {
        final StarRecommendFragmentContract.View view = getView();
        interactor.getRecommendPlantTopic(new RequestCallBack<ListResultBean<PlanetTopic>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<PlanetTopic> bean) {
                if (view == null) {
                    return;
                }

                if (bean == null) {
                    return;
                }

                if (bean.pageList == null){
                    return;
                }

                // An empty topic list triggers no view callback at all, neither success nor error,
                // unlike getRecommendPlanet, which forwards empty lists.
                if (bean.pageList.size()>0){
                    view.getRecommendPlantTopicSuccess(bean.pageList);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    // A request error always reaches an attached view, even though an empty
                    // successful result does not.
                    view.getRecommendPlantTopicError(errorMsg);
                }
            }
        });
    }

    @Override
    public void topicLike(String uuid) {
        final StarRecommendFragmentContract.View view = getView();
        // The like request is sent only when a view is attached at call time.
        if (view != null) {
            // The like outcome is only logged; a failure is shown on the view.
            interactor.getTopicLike(uuid, new RequestCallBack<BaseBean>() {
                @Override
                public void beforeRequest() {

                }

                @Override
                public void onSuccess(BaseBean bean) {
                    // The message of a null bean is logged as null, and nothing is sent to the
                    // view on success.
                    ZwLog.e(bean == null ? null : bean.message);

                }

                @Override
                public void onError(String errorMsg) {
                    // getView() is read fresh here, so the error goes to the view attached when it
                    // arrives, not to the one captured above.
                    if (getView() != null) {
                        getView().showMsg(errorMsg);
                    }
                }
            });
        }
    }


}
