/*
 * Loads planet lists for an activity through a PlanetInteractor and hands them to the view
 * contract. Each method takes the view once through getView() before the request starts, and its
 * anonymous RequestCallBack uses that captured reference when the result arrives. A result with no
 * view, no body or no pageList is dropped without any view callback. Errors are forwarded with the
 * interactor's message unchanged.
 */
package dratenia.app.com.presenter.star;

import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.star.AllPlanetActivityContract;
import dratenia.app.com.interactor.PlanetInteractor;

public class AllPlanetActivityPresenter extends BasePresenter<AllPlanetActivityContract.View, PlanetInfo> implements AllPlanetActivityContract.Presenter {

    /**
     * Each presenter instance builds its own interactor, and every request this class makes goes
     * through it.
     */
    private PlanetInteractor interactor = new PlanetInteractor();

    @Override
    public void getRecommendPlanet() {
        final AllPlanetActivityContract.View view = getView();
        interactor.getRecommendPlanet(new RequestCallBack<ListResultBean<PlanetInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<PlanetInfo> bean) {
                // This checks the reference captured when the request was sent, not the view
                // current at callback time.
                if (view == null) {
                    return;
                }

                if (bean == null) {
                    return;
                }

                // A non-null but empty list still reaches the view; only a null list is dropped.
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
    public void getJoinPlanetList() {
        // Follows the same steps as getRecommendPlanet and reports through the same
        // getRecommendPlanetSuccess and getRecommendPlanetError view methods.
        final AllPlanetActivityContract.View view = getView();
        interactor.getJoinPlanetList(new RequestCallBack<ListResultBean<PlanetInfo>>() {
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
}
