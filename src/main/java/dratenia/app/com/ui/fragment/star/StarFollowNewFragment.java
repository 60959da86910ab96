/*
 * Lists one planet's topics in time order inside StarFollowDetailActivity, using the planet id
 * that the activity gives on attach. The flow matches StarFollowHotFragment apart from the "time"
 * sort key and the isfirst flag. initViews shows the loader, sends the request and builds the
 * list. loadSuccess and loadError hide the loader and post a CancleEvent, and RefreshPlanet or
 * RefreshPlanetDetailEvent requests the list again without the loader.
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

public class StarFollowNewFragment extends BaseFragment implements StarFollowDetailFragmentContract.View {
    @BindView(R.id.rcl_common)
    RecyclerView rclCommon;
    Unbinder unbinder;
    StarFollowDetailFragmentPresenter presenter;
    private StarFollowDetailActivity mContext;
    private String mPlanetId;
    StarFollowDetailAdapter mStarFollowDetailAdapter;
    private ArrayList<PlanetTopic> mPlanetTopics = new ArrayList<PlanetTopic>();
    /**
     * initViews sets this true and clears it at once, so the loader shows on each initViews call.
     */
    private boolean isfirst = false;

    @Override
    public IPresenter createPresenter() {
        if (presenter == null) {
            presenter = new StarFollowDetailFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void initViews(View view) {
        isfirst = true;
        if (isfirst) {
            showLoading();
            isfirst = false;
        }
        // Requests with the "time" sort key; the hot fragment sends "hot" for the same planet id.
        presenter.getPlanetTopicList(mPlanetId, "time");
        rclCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        mStarFollowDetailAdapter = new StarFollowDetailAdapter(R.layout.star_follow_dynamic_detail_item, mPlanetTopics, mContext);
        rclCommon.setAdapter(mStarFollowDetailAdapter);
        // With nested scrolling off, this list does not dispatch nested scroll events to a parent.
        rclCommon.setNestedScrollingEnabled(false);
        mStarFollowDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row click opens the topic detail page for the topic id at that position.
                AppUtils.openUrl(mContext, getString(R.string.title_tipic_detial), "https://m.planet-site.example//planet/detail.html?id=" + mPlanetTopics.get(position).getId(), "planet_deatil");
            }
        });
        rclCommon.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PlanetTopic planetTopic = mPlanetTopics.get(position);
                // Only the comment view is handled; other child views fall through with no effect.
                switch (view.getId()) {
                    case R.id.tv_comment:
                        AppUtils.openUrl(getActivity(), getString(R.string.title_tipic_detial), "https://m.planet-site.example//planet/detail.html?id=" + mPlanetTopics.get(position).getId(), "planet_deatil");
                        break;
                }
            }
        });



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(RefreshPlanetDetailEvent event) {
        // Both refresh events repeat the "time" request without showing the loader.
        presenter.getPlanetTopicList(mPlanetId, "time");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(RefreshPlanet event) {
        presenter.getPlanetTopicList(mPlanetId, "time");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StarFollowDetailActivity) {
            this.mContext = (StarFollowDetailActivity) context;
        }
        // The cast is unconditional, so any host other than a StarFollowDetailActivity throws
        // ClassCastException here.
        mPlanetId = ((StarFollowDetailActivity) getActivity()).getPlanetId();
    }

    @Override
    public void loadSuccess(ArrayList<PlanetTopic> data) {
        hideLoading();
        // A CancleEvent is posted after every answer, whether success or error.
        EventBus.getDefault().post(new CancleEvent());
        // A non-empty result replaces the list. An empty one shows the blank page and keeps the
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
        // Binds rclCommon to the inflated view; it stays valid until onDestroyView unbinds it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
