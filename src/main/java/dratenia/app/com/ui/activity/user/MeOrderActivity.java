/*
 * Fills the BaseActivity2 hooks for an order screen with only a title string and a layout id. It
 * creates no presenter and leaves view setup and every refresh and load-page callback empty.
 */
package dratenia.app.com.ui.activity.user;

import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseActivity2;

public class MeOrderActivity extends BaseActivity2{


    @Override
    public void initView() {

    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getCurrentTitle() {
        return R.string.my_order;
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_order_activity;
    }

    @Override
    public void showRefreshPage() {

    }

    @Override
    public void hideRefreshPage() {

    }

    @Override
    public void showLoadPage() {

    }

    @Override
    public void hideLoadPage() {

    }
}
