/*
 * Contract for a recommendation screen covering recommended planets, recommended topics and topic
 * likes. The View has a success and an error callback for each of the three requests. Likes report
 * a plain String rather than a bean.
 */
package dratenia.app.com.contract.star;

import java.util.ArrayList;

import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface StarRecommendFragmentContract {


    interface View extends IView {
        void getRecommendPlanetSuccess(ArrayList<PlanetInfo> planets);

        void getRecommendPlanetError(String msg);

        void getRecommendPlantTopicSuccess(ArrayList<PlanetTopic> topics);

        void getRecommendPlantTopicError(String msg);

        void loadLikeSuccess(String model);

        void loadLikeError(String msg);

    }

    interface Presenter extends IPresenter<View> {


        void getRecommendPlanet();

        void getRecommendPlantTopic();

        void topicLike(String topicId);
    }
}
