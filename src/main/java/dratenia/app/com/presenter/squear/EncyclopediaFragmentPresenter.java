/*
 * Loads three pieces of an encyclopedia home screen through one SquareInteractor: the group list,
 * the entry count and banner ads for a type code. The calls are independent and share no state, so
 * they can be made in any order. Each reads getView() once up front, and its callbacks deliver to
 * that captured view only when it is non-null. Responses for a screen that had no view at request
 * time are discarded.
 */
package dratenia.app.com.presenter.squear;

import java.util.List;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.square.BaikeEntryCount;
import dratenia.app.com.bean.square.BaikeGroupInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.squear.EncyclopediaFragmentContract;
import dratenia.app.com.interactor.SquareInteractor;

public class EncyclopediaFragmentPresenter extends BasePresenter<EncyclopediaFragmentContract.View,BaikeGroupInfo> implements EncyclopediaFragmentContract.Presenter {

    private SquareInteractor interactor = new SquareInteractor();

    @Override
    public void getGroupList() {
        final EncyclopediaFragmentContract.View view =getView();
        interactor.getGroupList(new RequestCallBack<List<BaikeGroupInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<BaikeGroupInfo> groupInfos) {
                // The list is delivered even when it is empty, leaving empty handling to the view.
                if (view!=null){
                    view.getGroupListSuccess(groupInfos);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.getGroupListError(msg);
                }
            }
        });
    }

    @Override
    public void getHomeEntryCount() {
        final  EncyclopediaFragmentContract.View view =  getView();
        // No arguments are sent, and the count comes back as a single BaikeEntryCount object
        // rather than a list.
        interactor.getHomeEntryCount(new RequestCallBack<BaikeEntryCount>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaikeEntryCount count) {
                if (view!=null){
                    view.getHomeEntryCountSuccess(count);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.getHomeEntryCountError(msg);
                }
            }
        });
    }

    @Override
    public void getBanner(String typeCode) {
        final  EncyclopediaFragmentContract.View view =  getView();
        interactor.getAdvertiseList(typeCode, new RequestCallBack<ListResultBean<Ads>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<Ads> adsListResultBean) {
                // Unlike the newsletter and course presenters, an empty pageList is still passed
                // to getAdsSuccess. typeCode is echoed back with the list, identifying which
                // request the ads answer.
                if (view!=null){
                    view.getAdsSuccess(typeCode,adsListResultBean.pageList);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.getAdsError(msg);
                }
            }
        });
    }
}
