/*
 * Contract for posting a topic to a planet, with base64 image upload; createTopic takes all image
 * URLs in one String rather than a list.
 */
package dratenia.app.com.contract.star;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface PushPlanetActivityContract {

    interface View extends IView {
        void createTopicSuccess(BaseBean baseBean);

        void createTopicError(String msg);

        /**
         * Carries an int action like the one uploadBase64img takes, letting the view match each
         * result to its upload.
         */
        void uploadBase64imgSuccess(int action ,String fileName);

        void uploadBase64imgError(String msg);

    }

    interface Presenter extends IPresenter<View> {


        void createTopic(String planetId, String mainTopic, int mainType, String imgUrls);

        void uploadBase64img(int action ,String SubDirName, String base64);
    }
}
