/*
 * Shows the planets the user has joined as a four-column grid, capped at eight, with a list of
 * topics from followed planets below it, all inside a pull-to-refresh layout. initData is the
 * single load path: it checks the network, then asks the presenter for the topic list and the
 * joined-planet list. The presenter answers through loadSuccess, loadTopicSuccess or the matching
 * error callbacks. Those callbacks refill the two lists that the adapters hold, then notify the
 * adapters. Swipe refresh, reLoading and a RefreshPlanet event all lead back to initData.
 */
package dratenia.app.com.ui.fragment.star;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.star.StarFollowFragmentContract;
import dratenia.app.com.event.RefreshPlanet;
import dratenia.app.com.presenter.star.StarFollowFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.star.AllPlanetActivity;
import dratenia.app.com.ui.activity.star.StarFollowDetailActivity;
import dratenia.app.com.ui.adapter.star.StarFollowAdapter;
import dratenia.app.com.ui.adapter.star.StarFollowDynamicAdapter;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.NetUtil;
import dratenia.app.com.widget.VpSwipeRefreshLayout;

public class StarFollowFragment extends BaseFragment implements StarFollowFragmentContract.View {

    @BindView(R.id.rcl_follow_star)
    RecyclerView rclFollowStar;
    @BindView(R.id.rcl_dynamic)
    RecyclerView rclDynamic;
    @BindView(R.id.parallax_scroll_view)
    NestedScrollView parallaxScrollView;
    @BindView(R.id.swipe_refresh_layout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_more_planet)
    TextView tvMorePlanet;
    @BindView(R.id.tv_dynamic_name)
    TextView tvDynamicName;
    @BindView(R.id.rl_no_star)
    RelativeLayout rlNoStar;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Created lazily by createPresenter; initData dereferences it, so createPresenter must have
     * run before any load is started.
     */
    private StarFollowFragmentPresenter presenter;

    /**
     * Backing list handed to StarFollowAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance. It holds at most eight entries.
     */
    private ArrayList<PlanetInfo> mFollowPlanetInfos = new ArrayList<PlanetInfo>();
    private StarFollowAdapter mStarFollowAdapter;
    StarFollowDynamicAdapter mStarFollowDynamicAdapter;
    /**
     * Hosting activity, set in onAttach only when the host is a MainTabActivity. The grid adapter,
     * the topic adapter and navigation through skip all use it.
     */
    private MainTabActivity context;
    /**
     * Screen width from AppUtils, read in initViews and passed to StarFollowAdapter.
     */
    private int width;
    /**
     * Backing list for the topic adapter, refilled in place like mFollowPlanetInfos.
     */
    private ArrayList<PlanetTopic> mPlanetTopics = new ArrayList<PlanetTopic>();


    @Override
    public IPresenter createPresenter() {
        if (presenter == null) {
            presenter = new StarFollowFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void reLoading(){
        super.reLoading();
        // The full-page loader stays up until hideLoad runs from one of the load callbacks.
        showLoadingPage();
        initData();
    }
    /**
     * Both requests are sent together and answer independently, so either section can update
     * before the other. Without a network the error page is shown and pull-to-refresh is disabled,
     * so only reLoading or a RefreshPlanet event can start the next attempt.
     */
    private void initData() {
        if (NetUtil.isNetworkAvailable()) {
            // Turns pull-to-refresh back on in case an earlier offline attempt disabled it.
            swipeRefreshLayout.setEnabled(true);
            presenter.getFollowTopicList();
            presenter.getJoinPlanetList();
        } else {
            showNetErrorPage();
            swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void initViews(View view) {
        // context must already be set by onAttach here, because width and both adapters read it.
        width = AppUtils.getWidth(context);
        //设置下拉刷新监听器
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color_green);

        // Four columns, so the eight-item cap in loadSuccess fills at most two rows.
        rclFollowStar.setLayoutManager(new GridLayoutManager(context, 4));
        mStarFollowAdapter = new StarFollowAdapter(R.layout.star_follow_item, mFollowPlanetInfos, context, width);
        rclFollowStar.setAdapter(mStarFollowAdapter);
        mStarFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, StarFollowDetailActivity.class);
                // position indexes mFollowPlanetInfos directly; this matches the adapter because
                // both share the same list.
                intent.putExtra("planetId", mFollowPlanetInfos.get(position).getId());
                context.skip(intent);
            }
        });

        rclDynamic.setLayoutManager(new LinearLayoutManager(getActivity()));
        mStarFollowDynamicAdapter = new StarFollowDynamicAdapter(R.layout.star_follow_dynamic, mPlanetTopics, context);
        rclDynamic.setAdapter(mStarFollowDynamicAdapter);
        mStarFollowDynamicAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // Opens the topic detail page through AppUtils.openUrl, with the clicked topic's
                // id appended as the id query value.
                AppUtils.openUrl(getActivity(), getString(R.string.title_tipic_detial),"https://m.planet-site.example//planet/detail.html?id=" + mPlanetTopics.get(position).getId(),"planet_deatil");
        });
        // Child clicks inside a topic row are routed by view id: the like view sends a like
        // request, and the comment view opens the same detail page as a row click.
        rclDynamic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PlanetTopic planetTopic = mPlanetTopics.get(position);

                switch (view.getId()) {
                    case R.id.tv_like:
                        // The answer comes back through loadLikeSuccess, which does nothing, or
                        // loadLikeError, which only shows the message.
                        presenter.topicLike(mPlanetTopics.get(position).getId());
                        break;
                    case R.id.tv_comment:
                       AppUtils.openUrl(getActivity(), getString(R.string.title_tipic_detial),"https://m.planet-site.example//planet/detail.html?id=" + mPlanetTopics.get(position).getId(),"planet_deatil");
                        break;
                }
            }
        });

        // The first load runs after both adapters exist, so the callbacks have adapters to notify.
        initData();
    }

    @Override
    public void loadSuccess(ArrayList<PlanetInfo> data) {
        hideLoad();
        // Keeps only the first eight planets. For 12 planets, subList(0, 8) copies indices 0 to 7;
        // for 5 planets, all five are copied. A null list leaves the grid empty.
        mFollowPlanetInfos.clear();
        if (data != null) {
            if (data.size() > 8) {
                mFollowPlanetInfos.addAll(data.subList(0, 8));
            } else {
                mFollowPlanetInfos.addAll(data);
            }
        }
        // With at least one planet, the more link shows and the empty placeholder hides; with
        // none, the reverse happens.
        tvMorePlanet.setVisibility(mFollowPlanetInfos.size()>0?View.VISIBLE:View.GONE);
        rlNoStar.setVisibility(mFollowPlanetInfos.size()>0?View.GONE:View.VISIBLE);
        mStarFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadError(String msg) {
        // On error the grid keeps its previous contents, and only the message is shown.
        hideLoad();
        showMsg(msg);
    }

    @Override
    public void loadTopicSuccess(ArrayList<PlanetTopic> data) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        hideLoad();
        // Replaces the topics as a whole; the section title shows only when at least one topic
        // arrived.
        mPlanetTopics.clear();
        mPlanetTopics.addAll(data);
        tvDynamicName.setVisibility(mPlanetTopics.size() > 0 ? View.VISIBLE : View.GONE);
        mStarFollowDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadTopicError(String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // On error the previous topics stay on screen, and only the message is reported.
        hideLoad();
        showMsg(msg);
    }

    @Override
    public void loadLikeSuccess(String msg) {
    }

    @Override
    public void loadLikeError(String msg) {
        showMsg(msg);
    }

    /**
     * Shared by the load callbacks. It dismisses the full-page loader and stops the
     * pull-to-refresh spinner, whichever of the two started the load.
     */
    private void hideLoad() {
        hideLoadingPage();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Delivered on the main thread, which initData needs because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(RefreshPlanet event) {
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.star_follow_fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainTabActivity host is kept, because navigation calls skip on that type.
        if (context instanceof MainTabActivity) {
            this.context = (MainTabActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by super.onCreateView; initViews and
        // every callback rely on these fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_more_planet)
    public void onViewClicked() {
        Intent intent = new Intent(context, AllPlanetActivity.class);
        // planet_type is put as the String "1", not an int, so the receiver must read it with
        // getStringExtra.
        intent.putExtra("planet_type","1");
        context.skip(intent);
    }
}
