/*
 * Shows the user's own planets in a pull-to-refresh RecyclerView. initViews creates the backing
 * list, starts the refresh spinner and asks the presenter for the planet list. The presenter
 * answers through loadSuccess or loadError, and both stop the spinner. A successful load copies
 * the data into mPlanetInfos, builds the adapter on the first success, and wires item taps to open
 * StarFollowDetailActivity with the tapped planet's id. Swiping down repeats the same presenter
 * request.
 */
package dratenia.app.com.ui.fragment.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.star.StarMeFragmentContract;
import dratenia.app.com.presenter.star.StarMeFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.star.StarFollowDetailActivity;
import dratenia.app.com.ui.adapter.star.StarMeAdapter;
import dratenia.app.com.widget.VpSwipeRefreshLayout;

public class StarMeFragment extends BaseFragment implements StarMeFragmentContract.View {

    @BindView(R.id.rcl_star_me)
    RecyclerView rclStarMe;
    /**
     * Set only when the host activity is a MainTabActivity; it is used as the adapter's context
     * and for skip() navigation.
     */
    private MainTabActivity context;
    StarMeFragmentPresenter presenter;
    private ArrayList<PlanetInfo> mPlanetInfos;
    StarMeAdapter starMeAdapter;
    Unbinder unbinder;
    @BindView(R.id.parallax_scroll_view)
    NestedScrollView parallaxScrollView;
    @BindView(R.id.swipe_refresh_layout)
    VpSwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.star_me_fragment;
    }

    @Override
    public IPresenter createPresenter() {
        // The instance is cached, so every call returns the same presenter, the one that initViews
        // and the refresh listener call into.
        if (presenter == null) {
            presenter = new StarMeFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainTabActivity) {
            this.context = (MainTabActivity) context;
        }
    }

    @Override
    public void loadSuccess(ArrayList<PlanetInfo> data) {
        // Stops the spinner, whether it was started by the posted call in initViews or by a swipe.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The list is refilled in place rather than replaced, because the adapter was built over
        // this same list object; notifyDataSetChanged then redraws it from the new contents.
        mPlanetInfos.clear();
        mPlanetInfos.addAll(data);
        if (starMeAdapter == null) {
            starMeAdapter = new StarMeAdapter(R.layout.star_me_item, mPlanetInfos, context);
            rclStarMe.setAdapter(starMeAdapter);
        } else {
            starMeAdapter.notifyDataSetChanged();
        }
        // Runs on every success and replaces the previous listener. The tapped position indexes
        // mPlanetInfos, which matches what the adapter shows.
        starMeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), StarFollowDetailActivity.class);
                intent.putExtra("planetId", mPlanetInfos.get(position).getId());
                context.skip(intent);
            }
        });
    }

    @Override
    public void loadError(String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        showMsg(msg);
    }

    @Override
    public void initViews(View view) {
        // Must run before loadSuccess, which clears and fills this list.
        mPlanetInfos = new ArrayList<>();
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getMyPlanetList();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color_green);
        rclStarMe.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Posted to the view's queue so that the spinner is turned on after the current layout
        // pass.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        presenter.getMyPlanetList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView has produced the view; the returned Unbinder is
        // kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rclStarMe, parallaxScrollView and swipeRefreshLayout, so no callback may touch
        // them after this.
        unbinder.unbind();
    }

}
