/*
 * Contract for a topic list; getPlanetTopicList takes a planet id and a request type string, and
 * the View receives an ArrayList of PlanetTopic or an error message.
 */
package dratenia.app.com.contract.star;

import java.util.ArrayList;

import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface StarFollowDetailFragmentContract {

    interface View extends IView {
        void loadSuccess(ArrayList<PlanetTopic> model);

        void loadError(String msg);

    }

    interface Presenter extends IPresenter<View> {


        void getPlanetTopicList(String planetId,String requestType);
    }
}
