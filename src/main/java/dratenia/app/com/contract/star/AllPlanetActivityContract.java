/*
 * Pairs a Presenter with a View for recommended planets; the View declares a success callback
 * taking an ArrayList of PlanetInfo and an error callback taking a message.
 */
package dratenia.app.com.contract.star;

import java.util.ArrayList;

import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface AllPlanetActivityContract {

    interface View extends IView {
        void getRecommendPlanetSuccess(ArrayList<PlanetInfo> planets);

        void getRecommendPlanetError(String msg);

    }

    interface Presenter extends IPresenter<View> {


        void getRecommendPlanet();

        void getJoinPlanetList();
    }
}
