/*
 * Inflates school_cooperation_fragment and does nothing more: initViews is empty and no presenter
 * is created.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;

import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseFragment;

public class SchoolCooperationFragment extends BaseFragment {

    @Override
    public void initViews(View view) {


    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.school_cooperation_fragment;
    }
}
