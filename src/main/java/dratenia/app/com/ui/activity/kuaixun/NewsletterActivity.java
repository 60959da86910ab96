/*
 * Builds one ContentFragment per entry of R.array.kx_em_ids, titled from R.array.kx_titles, and
 * pages them in a ViewPager linked to a TabLayout; there is no presenter.
 */
package dratenia.app.com.ui.activity.kuaixun;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.ui.fragment.square.ContentFragment;

/**
 * Newsletter: one ContentFragment tab per type code of R.array.kx_em_ids.
 */
public class NewsletterActivity extends BaseActivity2 {

    @Override
    public void initView() {
        String[] titles = getResources().getStringArray(R.array.kx_titles);
        List<Fragment> fragments = new ArrayList<>();
        // The tab count follows kx_em_ids while titles uses the same index, so kx_titles needs at
        // least as many entries or titles[i] throws.
        for (int i = 0; i < getResources().getStringArray(R.array.kx_em_ids).length; i++) {
            // The index i is passed both to newInstance and to setTabPos.
            ContentFragment fragment = ContentFragment.newInstance(titles[i], i);
            fragment.setTabPos(i);
            fragments.add(fragment);
        }
        ViewPager vpContent = findViewById(R.id.vp_content);
        // The legacy adapter behaviour drives setUserVisibleHint, which ContentFragment loads on.
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // setupWithViewPager creates the tabs from getPageTitle, so tab labels and pages stay
        // paired by position.
        tabLayout.setupWithViewPager(vpContent);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getCurrentTitle() {
        return R.string.newsletter_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.newsletter_activity;
    }
}
