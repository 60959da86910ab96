/*
 * Loads article lists and banner ads for a newsletter screen through a SquareInteractor. Each
 * method takes the current view before its request, and its callbacks report only to that captured
 * view, skipping delivery when it was null. The two requests share nothing but the interactor.
 */
package dratenia.app.com.presenter.squear;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.square.ActircleInfoList;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.squear.NewsletterFragmentContract;
import dratenia.app.com.interactor.SquareInteractor;

public class NewsletterFragmentPresenter extends BasePresenter<NewsletterFragmentContract.View,ActircleInfoList> implements NewsletterFragmentContract.Presenter {
    private SquareInteractor interactor = new SquareInteractor();

    @Override
    public void getActircleList(final int pageIndex, int pagesize, final String type) {
         final  NewsletterFragmentContract.View view = getView();
         interactor.getActircleList(pageIndex, pagesize,type, new RequestCallBack<ListResultBean<ActircleInfoList>>() {
             @Override
             public void beforeRequest() {

             }

             @Override
             public void onSuccess(ListResultBean<ActircleInfoList> actircleInfoListListResultBean) {
                 if (view!=null){
                     view.getActircleListSuccess(actircleInfoListListResultBean.pageList,type);
                 }
             }

             @Override
             public void onError(String msg) {
                 if (view!=null){
                     view.getActircleListError(msg);
                 }
             }
         });
    }

    @Override
    public void getBanner(final String typeCode) {
        final  NewsletterFragmentContract.View view = getView();
        interactor.getAdvertiseList(typeCode, new RequestCallBack<ListResultBean<Ads>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<Ads> adsListResultBean) {
                // An empty ad list triggers neither getAdsSuccess nor getAdsError, so the view
                // gets no callback for that request.
                if (view!=null&&adsListResultBean.pageList.size()>0){
                    view.getAdsSuccess(typeCode,adsListResultBean.pageList);
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are reported without typeCode, so this call alone does not say which
                // banner request failed.
                if (view!=null){
                    view.getAdsError(msg);
                }
            }
        });
    }
}
