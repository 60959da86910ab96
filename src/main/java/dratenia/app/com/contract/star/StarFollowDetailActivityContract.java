/*
 * Contract for a planet detail screen: the Presenter loads a planet by id, cancels a follow and
 * joins a planet. The View declares a success and an error callback for each of these three
 * actions. Loading yields a PlanetInfo, and the other two yield a BaseBean.
 */
package dratenia.app.com.contract.star;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface StarFollowDetailActivityContract {

    interface View extends IView {
        void loadSuccess(PlanetInfo model);

        void loadError(String msg);

        void cancelFollowSuccess(BaseBean baseBean);

        void cancelFollowError(String msg);

        void joinPlanetSuccess(BaseBean baseBean);

        void joinPlanetError(String msg);

    }

    interface Presenter extends IPresenter<View> {

        void getPlanetById(String id);

        void cancelFollow(String id);

        void joinPlanet(String planetId);

    }
}
