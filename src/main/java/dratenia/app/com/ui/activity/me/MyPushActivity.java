/*
 * Hosts a single MypushStarFragment in R.id.fl_content under the screen title, with no presenter.
 */
package dratenia.app.com.ui.activity.me;

import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.ui.fragment.me.MypushStarFragment;

/**
 * The user's published topics: a title bar over MypushStarFragment.
 */
public class MyPushActivity extends BaseActivity2 {

    @Override
    public void initView() {
        // commit is asynchronous, so the fragment attaches only after initView returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new MypushStarFragment()).commit();
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getCurrentTitle() {
        return R.string.my_push_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_push_activity;
    }
}
