/*
 * Builds the recommendation screen from two lists: a four-column grid of recommended planets and a
 * vertical list of planet topics. initData checks the network, then fires two independent
 * presenter requests. Each answers through its own success or error callback, and every one of
 * these callbacks hides the loading page and the refresh spinner. Taps lead to AllPlanetActivity,
 * StarFollowDetailActivity or a topic web page, and the like button on a topic row goes back to
 * the presenter as topicLike.
 */
package dratenia.app.com.ui.fragment.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.star.StarRecommendFragmentContract;
import dratenia.app.com.presenter.star.StarRecommendFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.star.AllPlanetActivity;
import dratenia.app.com.ui.activity.star.StarFollowDetailActivity;
import dratenia.app.com.ui.adapter.star.StarFollowAdapter;
import dratenia.app.com.ui.adapter.star.StarFollowDynamicAdapter;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.NetUtil;
import dratenia.app.com.widget.VpSwipeRefreshLayout;

public class StarRecommendFragment extends BaseFragment implements StarRecommendFragmentContract.View {

    StarFollowDynamicAdapter starFollowDynamicAdapter;
    @BindView(R.id.parallax_scroll_view)
    NestedScrollView parallaxScrollView;
    @BindView(R.id.rcl_follow_star)
    RecyclerView rclFollowStar;
    @BindView(R.id.rcl_dynamic)
    RecyclerView rclDynamic;
    Unbinder unbinder;
    @BindView(R.id.tv_more_planet)
    TextView tvMorePlanet;
    /**
     * Both lists are created with the fragment and handed to their adapters, so the callbacks
     * refill them in place and then notify the adapters.
     */
    private ArrayList<PlanetInfo> mFollowPlanetInfos = new ArrayList<>();
    private ArrayList<PlanetTopic> mPlanetTopics = new ArrayList<>();
    private StarFollowAdapter starFollowAdapter;
    private StarRecommendFragmentPresenter presenter;
    private MainTabActivity context;
    /**
     * Screen width from AppUtils, passed to StarFollowAdapter when it is built.
     */
    private int width;
    @BindView(R.id.swipe_refresh_layout)
    VpSwipeRefreshLayout swipeRefreshLayout;


    @Override
    public int getLayoutId() {
        return R.layout.star_recommend_fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainTabActivity) {
            this.context = (MainTabActivity) context;
        }
    }

    @Override
    public IPresenter createPresenter() {
        if (presenter == null) {
            presenter = new StarRecommendFragmentPresenter();
        }
        return presenter;
    }

    /**
     * Retry from the base class: show the loading page again, then rerun the same requests.
     */
    @Override
    public void reLoading() {
        super.reLoading();
        showLoadingPage();
        initData();
    }

    private void initData() {
        // When offline, shows the error page and disables the swipe, then returns without calling
        // the presenter; a later successful initData turns the swipe back on.
        if (!NetUtil.isNetworkAvailable()) {
            showNetErrorPage();
            swipeRefreshLayout.setEnabled(false);
            return;
        }
        swipeRefreshLayout.setEnabled(true);
        // The two requests run independently; the first callback to arrive already hides the
        // loading page and the spinner.
        presenter.getRecommendPlanet();
        presenter.getRecommendPlantTopic();
    }

    @Override
    public void initViews(View view) {
        width = AppUtils.getWidth(context);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                initData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color_green);
        // Four columns with at most eight planets gives at most two rows.
        rclFollowStar.setLayoutManager(new GridLayoutManager(context, 4));
        starFollowAdapter = new StarFollowAdapter(R.layout.star_follow_item, mFollowPlanetInfos, context, width);
        rclFollowStar.setAdapter(starFollowAdapter);
        starFollowAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The cell flagged showMore opens AllPlanetActivity with planet_type "2" instead of a
            // detail page.
            if (mFollowPlanetInfos.get(position).getShowMore()) {
                Intent intent = new Intent(context, AllPlanetActivity.class);
                intent.putExtra("planet_type", "2");
                context.skip(intent);
            } else {
                Intent intent = new Intent(context, StarFollowDetailActivity.class);
                intent.putExtra("planetId", mFollowPlanetInfos.get(position).getId());
                context.skip(intent);
            }

        });
        // Topic rows are stacked vertically and clicked by position in mPlanetTopics.
        rclDynamic.setLayoutManager(new LinearLayoutManager(getActivity()));
        starFollowDynamicAdapter = new StarFollowDynamicAdapter(R.layout.star_follow_dynamic, mPlanetTopics, context);
        rclDynamic.setAdapter(starFollowDynamicAdapter);
        starFollowDynamicAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Opens the topic's web page with AppUtils.openUrl; the topic id is appended to the
            // URL as its id query parameter.
            AppUtils.openUrl(getActivity(), getString(R.string.title_tipic_detial), "https://m.planet-host.example//planet/detail.html?id=" + mPlanetTopics.get(position).getId(), "planet_deatil");
        });
        // Handles clicks on child views inside a topic row, choosing the action by the clicked
        // view's id.
        rclDynamic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final PlanetTopic planetTopic = mPlanetTopics.get(position);
                switch (view.getId()) {
                    case R.id.tv_comment: {
                        AppUtils.openUrl(getActivity(), getString(R.string.title_tipic_detial), "https://m.planet-host.example//planet/detail.html?id=" + mPlanetTopics.get(position).getId(), "planet_deatil");
                        break;
                    }
                    // The like case comes last, so it falls out of the switch without a break; its
                    // result comes back through loadLikeSuccess or loadLikeError.
                    case R.id.tv_like: {
                        presenter.topicLike(mPlanetTopics.get(position).getId());
                    }
                }
            }
        });
        // Called last, so both adapters exist before any presenter callback can notify them.
        initData();
    }

    @Override
    public void loadLikeSuccess(String msg) {

    }

    @Override
    public void loadLikeError(String msg) {
        showMsg(msg);
    }

    @Override
    public void getRecommendPlanetSuccess(ArrayList<PlanetInfo> floowPlanets) {
        hideLoad();
        mFollowPlanetInfos.clear();
        // With 10 planets, the first 8 are kept and only index 7 gets showMore, so the eighth cell
        // becomes the "more" entry. With 5 planets, all are kept and every flag is false. Each
        // flag is set explicitly so that no earlier value carries over.
        if (floowPlanets.size() > 8) {//大于8个，取前8个
            // addAll copies the elements of the subList view into this list.
            mFollowPlanetInfos.addAll(floowPlanets.subList(0, 8));
            for (int i = 0; i < mFollowPlanetInfos.size(); i++) {
                if (i == 7) {
                    mFollowPlanetInfos.get(i).setShowMore(true);
                } else {
                    mFollowPlanetInfos.get(i).setShowMore(false);
                }
            }
        } else {
            mFollowPlanetInfos.addAll(floowPlanets);
            for (int i = 0; i < mFollowPlanetInfos.size(); i++) {
                mFollowPlanetInfos.get(i).setShowMore(false);
            }
        }
        starFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendPlanetError(String msg) {
        hideLoad();
        showMsg(msg);
    }

    /**
     * Shared by every load callback: removes the loading page and stops the spinner if it is
     * showing.
     */
    private void hideLoad() {
        hideLoadingPage();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getRecommendPlantTopicSuccess(ArrayList<PlanetTopic> planetTopics) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        hideLoad();
        mPlanetTopics.clear();
        mPlanetTopics.addAll(planetTopics);
        starFollowDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendPlantTopicError(String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        hideLoad();
        showMsg(msg);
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
     * The text link opens AllPlanetActivity without the planet_type extra, unlike the showMore
     * grid cell, which passes "2".
     */
    @OnClick(R.id.tv_more_planet)
    public void onViewClicked() {
        context.skip(AllPlanetActivity.class);
    }
}
