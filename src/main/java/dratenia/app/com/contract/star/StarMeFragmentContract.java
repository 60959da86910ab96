/*
 * Contract for a planet list fetched by getMyPlanetList with no arguments; the View gets an
 * ArrayList of PlanetInfo or an error message.
 */
package dratenia.app.com.contract.star;

import java.util.ArrayList;

import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface StarMeFragmentContract {

    interface View extends IView {
        void loadSuccess(ArrayList<PlanetInfo> model);

        void loadError(String msg);
    }

    interface Presenter extends IPresenter<View> {


        void getMyPlanetList();
    }
}
