/*
 * Pairs a goods-detail request by string id with view callbacks for a GoodDetailBean result or an
 * error message. Both interfaces are nested public members of a plain class.
 */
package dratenia.app.com.contract;

import dratenia.app.com.bean.GoodDetailBean;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public class GoodsDetailContract {

    public interface View extends IView {
        void getDetailSuccess(GoodDetailBean goodDetail);

        void getDetailError(String message);
    }

    /**
     * Because IPresenter is typed by this View, attachView accepts only a view that implements
     * both detail callbacks.
     */
    public interface Presenter extends IPresenter<View> {
        void getDetail(String id);
    }

}
