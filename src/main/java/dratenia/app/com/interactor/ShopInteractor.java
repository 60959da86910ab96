/*
 * Fetches one goods detail by id through the shared ApiService. The response is mapped through
 * ResultFilter to a GoodDetailBean before the default schedulers and a DefaultHttpSubscriber
 * deliver it to the callback.
 */
package dratenia.app.com.interactor;

import rx.Subscription;

import dratenia.app.com.bean.GoodDetailBean;
import dratenia.app.com.biz.ApiService;
import dratenia.app.com.biz.RetrofitManager;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.rx.DefaultHttpSubscriber;
import dratenia.app.com.rx.ResultFilter;
import dratenia.app.com.rx.TransformUtils;

public class ShopInteractor {
    private final ApiService apiService;

    public ShopInteractor() {
        apiService = RetrofitManager.getInstance().getApiService();
    }

    public Subscription getGoodsrDetail(String goodsId, final RequestCallBack<GoodDetailBean> callBack) {
        // The method here is spelled getGoodsrDetail, while the service method it calls is
        // getGoodsDetail.
        return apiService.getGoodsDetail(goodsId).map(new ResultFilter<>()).compose(TransformUtils.<GoodDetailBean>defaultSchedulers()).subscribe(new DefaultHttpSubscriber<>(callBack));
    }
}
