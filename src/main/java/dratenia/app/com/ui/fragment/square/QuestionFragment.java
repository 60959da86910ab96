/*
 * Hosts the question-and-answer tab screen: a banner sized from the screen width above a TabLayout
 * linked to a ViewPager of three child fragments. All setup happens in initViews, and there is no
 * presenter, so createPresenter returns null. Tab titles and pages sit in two parallel lists whose
 * indexes must line up, because the pager adapter reads a page from fragments and its title from
 * listTitles at the same position. ButterKnife binds the views in onCreateView and releases them
 * in onDestroyView.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.SchooleListInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.GlideImageLoader;
import dratenia.app.com.util.UiUtils;
import dratenia.youth.banner.Banner;
import dratenia.youth.banner.listener.OnBannerListener;

public class QuestionFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    Unbinder unbinder;
    private ArrayList<SchooleListInfo> mSchooleListInfos = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    List<Integer> bannerlist;
    private LinearLayoutManager mManager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Set only when the host is MainTabActivity; otherwise it stays null, and null is then what
     * reaches AppUtils.getWidth and the LinearLayoutManager.
     */
    private MainTabActivity context;
    private int width;
    private List<String> listTitles;
    private List<Fragment> fragments;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainTabActivity) {
            this.context = (MainTabActivity) context;
        }
    }

    @Override
    public void initViews(View view) {

        bannerlist = new ArrayList<>();
        width = AppUtils.getWidth(context);
        // Banner height is 53% of the screen width in integer math; for example, a 1080 px wide
        // screen gives 1080 * 53 / 100 = 572 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 53 / 100);
        params.setMargins(0, UiUtils.dip2px(10), 0, 0);
        banner.setLayoutParams(params);
        banner.setImageLoader(new GlideImageLoader());
        // The banner starts with an empty image list, and nothing in this class adds items to
        // bannerlist.
        banner.setImages(bannerlist);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        banner.start();
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white, null)));
        mManager = new LinearLayoutManager(context);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_color_green, null));
        tabLayout.setTabTextColors(getResources().getColor(R.color.common_color_dark, null), getResources().getColor(R.color.common_color_green, null));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mManager.scrollToPositionWithOffset(tab.getPosition(), 0);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Three titles and three fragments are added in the same order, so indexes 0, 1 and 2 pair
        // each title with its page.
        listTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        listTitles.add("热门问答");
        listTitles.add("精选问答");
        listTitles.add("最新问答");

        HotQAFragment mHotQAFragment = new HotQAFragment();
        fragments.add(mHotQAFragment);

        SeclectQaFragment mSeclectQaFragment = new SeclectQaFragment();
        fragments.add(mSeclectQaFragment);

        StudentReviewFragment2 mStudentReviewFragment2 = new StudentReviewFragment2();
        fragments.add(mStudentReviewFragment2);

        // Tabs are added here from listTitles; setupWithViewPager below then rebuilds the tab
        // strip from the adapter's getPageTitle, which returns the same titles.
        for (int i = 0; i < listTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listTitles.get(i)));
        }

        // Uses the child fragment manager, so the three pages belong to this fragment's lifecycle
        // rather than directly to the activity's.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTitles.get(position);
            }
        };
        vpContent.setAdapter(fragmentPagerAdapter);
        // Links tabs and pager in both directions: tapping a tab switches the page, and swiping
        // selects the matching tab.
        tabLayout.setupWithViewPager(vpContent);
        tabLayout.setTabsFromPagerAdapter(fragmentPagerAdapter);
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
        // Clears the bound view fields once the view hierarchy is gone, pairing with the bind in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_fragment;
    }
}
