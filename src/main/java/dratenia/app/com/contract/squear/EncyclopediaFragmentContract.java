/*
 * Declares the Presenter requests and View callbacks for a screen showing an entry count, a list
 * of entry groups and a banner. getHomeEntryCount and getGroupList each have a Success and an
 * Error callback named after them. getBanner has none under its own name; the View's getAdsSuccess
 * and getAdsError take banner ads instead.
 */
package dratenia.app.com.contract.squear;

import java.util.List;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.square.BaikeEntryCount;
import dratenia.app.com.bean.square.BaikeGroupInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public class EncyclopediaFragmentContract {

    public interface Presenter extends IPresenter<View> {
        /**
         * 首页kv查询  用于词条精选标题
         */
        void getHomeEntryCount();

        /**
         * 词条分组信息列表
         */
        void getGroupList();

        /**
         * 轮播图
         *
         * @param position
         */
        void getBanner(String position);

    }

    public interface View extends IView {

        /**
         * 首页kv查询  用于词条精选标题  成功
         */
        void getHomeEntryCountSuccess(BaikeEntryCount entryCount);

        /**
         * 首页kv查询  用于词条精选标题   失败
         */
        void getHomeEntryCountError(String msg);

        /**
         * 词条分组信息列表 成功
         */
        void getGroupListSuccess(List<BaikeGroupInfo> baikeGroupInfoList);

        /**
         * 词条分组信息列表 失败
         */
        void getGroupListError(String msg);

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
