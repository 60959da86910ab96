package dratenia.app.com.contract.squear;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.square.ActircleInfoList;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

/**
 * Contract for the newsletter fragment: paged article list plus banner carousel.
 */
public class NewsletterFragmentContract {
    public interface Presenter extends IPresenter<View> {
        /**
         * 智网头条
         *
         * @param page
         * @param pageSize
         * @param type
         */
        void getActircleList(int page, int pageSize, String type);

        /**
         * 轮播图
         *
         * @param position
         */
        void getBanner(String position);

    }

    public interface View extends IView {

        /**
         * The type comes back as a String, separate from the page list, so the view can tell
         * which category the page belongs to.
         */
        void getActircleListSuccess(ArrayList<ActircleInfoList> list, String type);

        void getActircleListError(String msg);

        /**
         * 轮播图成功
         */
        void getAdsSuccess(String position, List<Ads> advertisesBeanList);

        /**
         * 轮播图失败
         */
        void getAdsError(String msg);
    }
}
