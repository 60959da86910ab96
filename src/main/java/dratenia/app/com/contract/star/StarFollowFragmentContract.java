/*
 * Contract for a followed-planets screen: the Presenter requests joined planets and followed
 * topics, and likes a topic by id. The View has three success and error pairs: a PlanetInfo list,
 * a PlanetTopic list, and a plain String for the like result.
 */
package dratenia.app.com.contract.star;

import java.util.ArrayList;

import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface StarFollowFragmentContract {

    interface View extends IView {
        void loadSuccess(ArrayList<PlanetInfo> model);

        void loadError(String msg);

        void loadTopicSuccess(ArrayList<PlanetTopic> model);

        void loadTopicError(String msg);

        void loadLikeSuccess(String model);

        void loadLikeError(String msg);
    }

    interface Presenter extends IPresenter<View> {


        void getJoinPlanetList();

        void getFollowTopicList();

        void topicLike(String id);
    }
}
