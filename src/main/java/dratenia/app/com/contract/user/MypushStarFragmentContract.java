/*
 * Contract for a topic list fetched without arguments; the View receives a List of PlanetTopic,
 * not an ArrayList as in the planet contracts.
 */
package dratenia.app.com.contract.user;

import java.util.List;

import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface MypushStarFragmentContract {

    interface View extends IView {
        void getPushStarListSuccess(List<PlanetTopic> postStarInfoList);

        void getPushStarListError(String msg);

    }

    interface Presenter extends IPresenter<View> {


        void getPushStarList();
    }
}
