/*
 * Shows a list of PlanetTopic items fetched through a presenter in a vertical RecyclerView.
 * initViews shows the loading state and asks the presenter for the list, and the presenter answers
 * through getPushStarListSuccess or getPushStarListError, each of which hides the loading state.
 * Tapping a row opens a detail page for that topic's id. Views are bound with ButterKnife in
 * onCreateView and released in onDestroyView.
 */
package dratenia.app.com.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.user.MypushStarFragmentContract;
import dratenia.app.com.presenter.user.MypushStarFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.activity.me.MyPushActivity;
import dratenia.app.com.ui.adapter.star.StarFollowDetailAdapter;
import dratenia.app.com.util.AppUtils;

public class MypushStarFragment extends BaseFragment implements MypushStarFragmentContract.View {

    @BindView(R.id.rcl_common)
    RecyclerView rclCommon;
    Unbinder unbinder;

    /**
     * Backing list for the adapter; it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<PlanetTopic> mPlanetTopics;
    private MypushStarFragmentPresenter presenter;
    StarFollowDetailAdapter mStarFollowDetailAdapter;
    /**
     * Set only when the fragment attaches to a MyPushActivity; otherwise it stays null, and that
     * value is what the adapter and openUrl receive.
     */
    MyPushActivity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MyPushActivity) {
            this.context = (MyPushActivity) context;
        }
    }


    @Override
    public int getLayoutId() {

        return R.layout.common_only_recyclerview;
    }

    @Override
    public void initViews(View view) {
        showLoading();
        // Reads the presenter field directly, so createPresenter must already have run for this
        // call to reach a presenter.
        presenter.getPushStarList();
        mPlanetTopics = new ArrayList<>();
        // Only the layout manager is set here; the adapter is attached when the first non-empty
        // result arrives.
        rclCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public IPresenter createPresenter() {
        // Creates the presenter once and returns the same instance on later calls.
        if (presenter == null) {
            presenter = new MypushStarFragmentPresenter();
        }

        return presenter;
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

    /**
     * A null or empty result leaves the current list and adapter untouched. The adapter is built
     * only on the first non-empty result and shares mPlanetTopics, so later results replace its
     * contents in place and notify it.
     */
    @Override
    public void getPushStarListSuccess(List<PlanetTopic> planetTopicList) {
        // Loading is hidden before the empty check, so it ends even when nothing is shown.
        hideLoading();
        if ((planetTopicList != null && planetTopicList.size() > 0)) {
            mPlanetTopics.clear();
            mPlanetTopics.addAll(planetTopicList);
            if (mStarFollowDetailAdapter == null) {
                mStarFollowDetailAdapter = new StarFollowDetailAdapter(R.layout.star_follow_dynamic_detail_item, mPlanetTopics, context);
                rclCommon.setAdapter(mStarFollowDetailAdapter);
                mStarFollowDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes mPlanetTopics, the same list the adapter displays, so
                        // the tapped row and the id used to build the page address match.
                        AppUtils.openUrl(context, "社群详情", "https://m.app-host.example//planet/detail.html?id=" + mPlanetTopics.get(position).getId(), "planet_deatil");
                    }
                });
            }
            mStarFollowDetailAdapter.notifyDataSetChanged();

        }


    }

    @Override
    public void getPushStarListError(String msg) {
        // The list keeps whatever it showed before; only the message is shown.
        hideLoading();
        showMsg(msg);
    }
}
