/*
 * Loads one planet's details by uid and sends join and cancel-follow requests for a planet,
 * reporting each result to the view contract. Every method captures the view through getView()
 * before its request. getPlanetById checks that view up front, while joinPlanet and cancelFollow
 * check it inside their callbacks.
 */
package dratenia.app.com.presenter.star;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.star.StarFollowDetailActivityContract;
import dratenia.app.com.interactor.PlanetInteractor;

public class StarFollowDetailActivityPresenter extends BasePresenter<StarFollowDetailActivityContract.View, PlanetInfo> implements StarFollowDetailActivityContract.Presenter {

    private PlanetInteractor interactor = new PlanetInteractor();

    @Override
    public void getPlanetById(String uid) {
        final StarFollowDetailActivityContract.View view = getView();
        // The request is sent only when a view is attached at call time; with none, nothing is
        // sent and no callback fires. This is why the callbacks below use view without a null
        // check.
        if (view != null) {
            interactor.getPlanetById(uid, new RequestCallBack<PlanetInfo>() {
                @Override
                public void beforeRequest() {

                }

                @Override
                public void onSuccess(PlanetInfo planetInfo) {
                    // A null planetInfo produces no view callback, so the view receives neither
                    // loadSuccess nor loadError.
                    if (planetInfo != null) {
                        view.loadSuccess(planetInfo);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    view.loadError(errorMsg);
                }
            });
        }
    }

    @Override
    public void joinPlanet(String uid) {
        final StarFollowDetailActivityContract.View view = getView();
        // Unlike getPlanetById, this request is sent even with no view attached, and each callback
        // checks the captured view instead.
        interactor.joinPlanet(uid, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (view != null) {
                    // The bean is passed on as received and is not checked for null here.
                    view.joinPlanetSuccess(bean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.joinPlanetError(errorMsg);
                }
            }
        });
    }

    @Override
    public void cancelFollow(String uid) {
        final StarFollowDetailActivityContract.View view = getView();
        interactor.cancelFollow(uid, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (view == null) {
                    return;
                }
                // As with joinPlanet, the bean goes to the view without a null check.
                view.cancelFollowSuccess(bean);
            }

            @Override
            public void onError(String errorMsg) {
                if (view != null) {
                    view.cancelFollowError(errorMsg);
                }
            }
        });
    }
}
