/*
 * Hosts a two-page tab screen. initViews fills two parallel lists, tab titles and child fragments,
 * and then initView hands them to a ViewPager adapter and a TabLayout, so tab i and page i share
 * index i. The bound views come from ButterKnife in onCreateView and are released in
 * onDestroyView. No presenter backs this screen.
 */
package dratenia.app.com.ui.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.fragment.star.StarFollowFragment;
import dratenia.app.com.ui.fragment.star.StarMeFragment;
import dratenia.app.com.ui.fragment.star.StarRecommendFragment;
import dratenia.app.com.util.ZwLog;

public class StarFragment extends BaseFragment {

    private static final String TAG = "StarFragment";

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Holds the binding created in onCreateView so onDestroyView can clear the view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Tab titles, kept in step with fragments: the adapter takes the page count from fragments but
     * reads titles from this list by the same position, so this list must be at least as long as
     * fragments.
     */
    private List<String> listTitles;
    private int mLastIndex = 0;
    private FragmentManager mFragmentManager;


    StarRecommendFragment starRecommendFragment;

    StarFollowFragment starFollowFragment;

    StarMeFragment starMeFragment;

    /**
     * Pages shown by the pager; its size is the page count the adapter reports.
     */
    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.start_fragment;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }


    @Override
    public void initViews(View view) {


        //标题名
        listTitles = new ArrayList<String>();
        fragments = new ArrayList<Fragment>();

        // Two titles are added here, matching the two fragments added to the list below.
        listTitles.add("推荐");
        listTitles.add("关注");

        mFragmentManager = getChildFragmentManager();
        starRecommendFragment = new StarRecommendFragment();
        starFollowFragment = new StarFollowFragment();
        starMeFragment = new StarMeFragment();

        //添加到fragment展示的List中
        fragments.add(starRecommendFragment);
        // Only the fragments added to this list become pager pages, in this order.
        fragments.add(starFollowFragment);

        // Must run after both lists are filled, since it builds tabs and an adapter that read
        // these lists directly.
        initView();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the @BindView fields from the inflated view;
        // initView relies on tabLayout and vpContent being bound by the time it runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {

        // Adds one tab per title in list order.
        for (int i = 0; i < listTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(listTitles.get(i)));
        }

        //设置tabLayout一些属性
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_color_green));
        tabLayout.setTabTextColors(getResources().getColor(R.color.common_color_dark), getResources().getColor(R.color.common_color_green));
        // 设置viewPager的适配器
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
        vpContent.setAdapter(pagerAdapter);
        //将tabLayout与viewPager绑定
        tabLayout.setupWithViewPager(vpContent);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ZwLog.d(TAG, " onHiddenChanged() " + hidden + " " + getClass().getName());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; the binding throws if it is unbound
        // a second time.
        unbinder.unbind();
    }

}
