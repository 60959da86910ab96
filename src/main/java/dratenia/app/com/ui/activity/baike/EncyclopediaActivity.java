/*
 * Builds the encyclopedia home screen: a horizontal strip of group names, a three-column grid of
 * ad tiles, an entry-count line, and a pager of three fragments linked to a TabLayout. loadData
 * fires three presenter requests. Each success callback refills the list that its adapter was
 * built over, or sets the count text. Each error callback shows the message. Tapping a tile opens
 * that ad through AppUtils.openUrl, using the ad's title, URL and type code.
 */
package dratenia.app.com.ui.activity.baike;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.square.BaikeEntryCount;
import dratenia.app.com.bean.square.BaikeGroupInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.squear.EncyclopediaFragmentContract;
import dratenia.app.com.presenter.squear.EncyclopediaFragmentPresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.ui.adapter.square.EncyclopediaTopAdapter;
import dratenia.app.com.ui.fragment.square.EncyclopediaUsersFragment;
import dratenia.app.com.ui.fragment.square.HotSearchTermFragment;
import dratenia.app.com.ui.fragment.square.TryFragment;
import dratenia.app.com.util.AppUtils;

/**
 * Encyclopedia home: entry counts, groups, ad tiles and the hot / users / try tabs.
 */
public class EncyclopediaActivity extends BaseActivity2 implements EncyclopediaFragmentContract.View {
    /**
     * Placement code passed to getBanner; the matching ads arrive in getAdsSuccess.
     */
    private static final String BANNER_CODE = "app_baike_banner";

    /**
     * Assigned only in createPresenter; loadData dereferences it, so createPresenter must have run
     * first.
     */
    private EncyclopediaFragmentPresenter presenter;
    private TextView tvEntryCount;
    /**
     * Passed to mGroupAdapter by reference and refilled in place, never replaced, so the adapter
     * keeps reading the current contents.
     */
    private final List<BaikeGroupInfo> mGroupInfos = new ArrayList<>();
    /**
     * Shared in the same way with mTopAdapter; the tile click listener indexes into it, so it must
     * stay the list the adapter shows.
     */
    private final List<Ads> mAds = new ArrayList<>();
    private BaseQuickAdapter<BaikeGroupInfo, BaseViewHolder> mGroupAdapter;
    private EncyclopediaTopAdapter mTopAdapter;

    @Override
    public IPresenter createPresenter() {
        presenter = new EncyclopediaFragmentPresenter();
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.encyclopedia_activity;
    }

    @Override
    protected int getCurrentTitle() {
        return R.string.baike_title;
    }

    @Override
    public void initView() {
        tvEntryCount = findViewById(R.id.tv_entry_count);

        RecyclerView rclGroup = findViewById(R.id.rcl_group);
        rclGroup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each row shows only the group's name and has no click handling.
        mGroupAdapter = new BaseQuickAdapter<BaikeGroupInfo, BaseViewHolder>(R.layout.baike_horizontal_item, mGroupInfos) {
            @Override
            protected void convert(BaseViewHolder helper, BaikeGroupInfo item) {
                helper.setText(R.id.tv_title, item.getName());
            }
        };
        rclGroup.setAdapter(mGroupAdapter);

        RecyclerView rclTop = findViewById(R.id.rcl_top);
        rclTop.setLayoutManager(new GridLayoutManager(this, 3));
        mTopAdapter = new EncyclopediaTopAdapter(R.layout.encyclopedia_top_item, mAds, this, AppUtils.getWidth(this));
        rclTop.setAdapter(mTopAdapter);
        // Position indexes mAds directly, which is correct only because the adapter holds this
        // same list.
        mTopAdapter.setOnItemClickListener((adapter, view, position) ->
                AppUtils.openUrl(this, mAds.get(position).getTitle(), mAds.get(position).getUrl(), mAds.get(position).getTypeCode()));

        // Titles and fragments are paired by index, so R.array.baike_tabs needs at least three
        // entries or getPageTitle throws.
        String[] titles = getResources().getStringArray(R.array.baike_tabs);
        // The three fragments are created once here; getItem returns these same instances.
        Fragment[] fragments = {new HotSearchTermFragment(), new EncyclopediaUsersFragment(), new TryFragment()};
        ViewPager vpContent = findViewById(R.id.vp_content);
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(vpContent);
    }

    @Override
    public void loadData() {
        // The three requests are independent; each callback updates only its own view, so the
        // order in which they complete doesn't matter.
        presenter.getHomeEntryCount();
        presenter.getGroupList();
        presenter.getBanner(BANNER_CODE);
    }

    @Override
    public void getHomeEntryCountSuccess(BaikeEntryCount entryCount) {
        // The format string takes three arguments in this order: entry count, edit count,
        // editing-user count.
        tvEntryCount.setText(getString(R.string.baike_entry_count, entryCount.getEntryNumber(),
                entryCount.getEditNumber(), entryCount.getEditUserNumber()));
    }

    @Override
    public void getHomeEntryCountError(String msg) {
        showMsg(msg);
    }

    @Override
    public void getGroupListSuccess(List<BaikeGroupInfo> baikeGroupInfoList) {
        // Clearing before addAll makes a repeated load replace the groups instead of appending
        // duplicates.
        mGroupInfos.clear();
        mGroupInfos.addAll(baikeGroupInfoList);
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGroupListError(String msg) {
        showMsg(msg);
    }

    @Override
    public void getAdsSuccess(String position, List<Ads> advertisesBeanList) {
        mAds.clear();
        mAds.addAll(advertisesBeanList);
        mTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAdsError(String msg) {
        showMsg(msg);
    }
}
