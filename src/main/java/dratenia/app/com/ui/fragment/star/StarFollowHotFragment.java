/*
 * Lists one planet's topics in hot order inside StarFollowDetailActivity, reading the planet id
 * from that activity on attach. initViews shows the loader and requests the list with the "hot"
 * sort key, then builds the list and its click handlers. The presenter answers through loadSuccess
 * or loadError, and either answer posts a CancleEvent on the bus. RefreshPlanet and
 * RefreshPlanetDetailEvent events request the list again.
 */
package dratenia.app.com.ui.fragment.star;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.star.StarFollowDetailFragmentContract;
import dratenia.app.com.event.CancleEvent;
import dratenia.app.com.event.RefreshPlanet;
import dratenia.app.com.event.RefreshPlanetDetailEvent;
import dratenia.app.com.presenter.star.StarFollowDetailFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.activity.star.StarFollowDetailActivity;
import dratenia.app.com.ui.adapter.star.StarFollowDetailAdapter;
import dratenia.app.com.util.AppUtils;

public class StarFollowHotFragment extends BaseFragment implements StarFollowDetailFragmentContract.View {
    @BindView(R.id.rcl_common)
    RecyclerView rclCommon;
    Unbinder unbinder;
    /**
     * Planet id taken from the host activity in onAttach; every request uses it.
     */
    private String mPlanetId;
    StarFollowDetailFragmentPresenter presenter;
    /**
     * Set only when the host is a StarFollowDetailActivity; passed to the adapter and used to open
     * topics.
     */
    private StarFollowDetailActivity mContext;
    StarFollowDetailAdapter mStarFollowDetailAdapter;
    /**
     * Shared with the adapter and refilled in place, so notifyDataSetChanged is enough to show new
     * data.
     */
    private ArrayList<PlanetTopic> mPlanetTopics = new ArrayList<PlanetTopic>();

    @Override
    public IPresenter createPresenter() {
        if (presenter == null) {
            presenter = new StarFollowDetailFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void initViews(View view) {
        showLoading();
        // The "hot" sort key sets this list apart from StarFollowNewFragment, which sends "time"
        // for the same planet id.
        presenter.getPlanetTopicList(mPlanetId, "hot");
        rclCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        mStarFollowDetailAdapter = new StarFollowDetailAdapter(R.layout.star_follow_dynamic_detail_item, mPlanetTopics, mContext);
        rclCommon.setAdapter(mStarFollowDetailAdapter);
        // With nested scrolling off, this list does not dispatch nested scroll events to a parent.
        rclCommon.setNestedScrollingEnabled(false);
        mStarFollowDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click opens the topic detail page for the topic id at that position.
                AppUtils.openUrl(mContext, getString(R.string.title_tipic_detial),"https://m.planet-site.example//planet/detail.html?id=" + mPlanetTopics.get(position).getId(),"planet_deatil");
            }
        });
        rclCommon.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PlanetTopic planetTopic = mPlanetTopics.get(position);
                // Only the comment view is handled; clicks on other child views fall through the
                // switch with no effect.
                switch (view.getId()) {
                    case R.id.tv_comment:
                        AppUtils.openUrl(getActivity(), getString(R.string.title_tipic_detial),"https://m.planet-site.example//planet/detail.html?id=" + mPlanetTopics.get(position).getId(),"planet_deatil");
                        break;
                }
            }
        });



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(RefreshPlanet event) {
        // Both refresh events repeat the request without showing the loader; the answer still
        // arrives through loadSuccess or loadError.
        presenter.getPlanetTopicList(mPlanetId, "hot");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(RefreshPlanetDetailEvent event) {
        presenter.getPlanetTopicList(mPlanetId, "hot");
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StarFollowDetailActivity) {
            this.mContext = (StarFollowDetailActivity) context;
        }
        // The cast here is unconditional, so any host other than a StarFollowDetailActivity throws
        // ClassCastException, unlike the guarded assignment above.
        mPlanetId = ((StarFollowDetailActivity) getActivity()).getPlanetId();
    }

    @Override
    public void loadSuccess(ArrayList<PlanetTopic> data) {
        hideLoading();
        // A CancleEvent, built with no arguments, is posted after every answer, whether success or
        // error.
        EventBus.getDefault().post(new CancleEvent());
        // A non-empty result replaces the list. An empty one shows the blank page and leaves the
        // earlier topics in mPlanetTopics.
        if (data.size() > 0) {
            mPlanetTopics.clear();
            mPlanetTopics.addAll(data);
            mStarFollowDetailAdapter.notifyDataSetChanged();
        } else {
            showBlankPagePage();
        }
    }

    @Override
    public void loadError(String msg) {
        hideLoading();
        showMsg(msg);
        // After the message, the code-error page replaces the content.
        showCodeErrorPage();
        EventBus.getDefault().post(new CancleEvent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_only_recyclerview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rclCommon to the view returned by super.onCreateView; initViews relies on it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
