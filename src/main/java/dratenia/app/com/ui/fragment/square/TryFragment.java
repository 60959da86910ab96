/*
 * Shows four text actions, and a click on any of them shows the same not-yet-open message through
 * showMsg. ButterKnife binds the views and the onViewClicked handler in onCreateView, and
 * onDestroyView unbinds them. There is no presenter, and initViews does nothing.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.activity.baike.EncyclopediaActivity;

public class TryFragment extends BaseFragment {
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_Entry)
    TextView tvEntry;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_award)
    TextView tvAward;
    Unbinder unbinder;

    /**
     * Null unless the host is an EncyclopediaActivity.
     */
    private EncyclopediaActivity context;


    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.try_fragment;
    }

    @Override
    public void initViews(View view) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EncyclopediaActivity) {
            this.context = (EncyclopediaActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_Entry, R.id.tv_award, R.id.tv_edit, R.id.tv_task})
    public void onViewClicked(View view) {
        // The four case labels fall through to one branch; a click with any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_Entry://词条录入
            case R.id.tv_award://悬赏贡献
            case R.id.tv_edit://编辑词条
            case R.id.tv_task://领取任务
                showMsg("暂未开放");
                break;
        }
    }
}
