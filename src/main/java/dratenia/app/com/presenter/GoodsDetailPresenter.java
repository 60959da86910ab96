/*
 * Loads one goods item's detail through ShopInteractor and passes the GoodDetailBean or the error
 * message to the view that was attached when getDetail was called; with no view attached the
 * result is dropped.
 */
package dratenia.app.com.presenter;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.GoodDetailBean;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.GoodsDetailContract;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.interactor.ShopInteractor;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View, BaseBean> implements GoodsDetailContract.Presenter {

    private ShopInteractor interactor;

    public GoodsDetailPresenter() {
        interactor = new ShopInteractor();
    }


    @Override
    public void getDetail(String goodsId) {
        final GoodsDetailContract.View view = getView();
        // The goodsId goes to the interactor unchanged; no checking of it happens here.
        interactor.getGoodsrDetail(goodsId, new RequestCallBack<GoodDetailBean>() {
            @Override
            public void onSuccess(GoodDetailBean goodDetailBean) {
                if(view != null) {
                    view.getDetailSuccess(goodDetailBean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.getDetailError(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {
            }
        });
    }
}
