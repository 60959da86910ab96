/*
 * Shows a vertical list inside a swipe-to-refresh container. At setup, setDate adds two
 * default-constructed StarMeInfo entries, which NewsPrivateMessageAdapter renders. A pull to
 * refresh stops the spinner at once and loads nothing. No presenter is used; views are bound
 * through ButterKnife in onCreateView and unbound in onDestroyView.
 */
package dratenia.app.com.ui.fragment.news;

import android.content.Context;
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

import java.util.ArrayList;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.StarMeInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.adapter.news.NewsPrivateMessageAdapter;
import dratenia.app.com.widget.VpSwipeRefreshLayout;

public class NewsPrivateMessageFragment extends BaseFragment {


    @BindView(R.id.rcl_news_provite)
    RecyclerView rclNewsProvite;
    @BindView(R.id.parallax_scroll_view)
    NestedScrollView parallaxScrollView;
    @BindView(R.id.swipe_refresh_layout)
    VpSwipeRefreshLayout swipeRefreshLayout;

    Unbinder unbinder;
    /**
     * Created with the fragment, not the view, so it keeps its entries across view recreation.
     */
    private ArrayList<StarMeInfo> mSchoolTeacherListInfos = new ArrayList<>();
    /**
     * Set only when the host is a MainTabActivity, otherwise null; it is passed to the adapter as
     * is.
     */
    private MainTabActivity context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainTabActivity) {
            this.context = (MainTabActivity) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_porivate_message_fragment;
    }

    @Override
    public void initViews(View view) {
        //为SwipeRefreshLayout设置刷新监听器
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ends the refresh animation immediately; no data is reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // 设置圆圈颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color_green);
        rclNewsProvite.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fills the list before the adapter is built, so the adapter starts with two rows; each
        // call appends two more to the same list.
        setDate();
        // The adapter is held only by the RecyclerView; the fragment keeps no reference to it.
        NewsPrivateMessageAdapter mNewsPrivateMessageAdapter = new NewsPrivateMessageAdapter(R.layout.news_privateinfo_item, mSchoolTeacherListInfos, context);
        rclNewsProvite.setAdapter(mNewsPrivateMessageAdapter);


    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }


    private void setDate() {
        // Adds exactly two entries per call.
        for (int i = 0; i < 2; i++) {
            StarMeInfo starMeInfo = new StarMeInfo();
            mSchoolTeacherListInfos.add(starMeInfo);


        }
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
        // Releases the view fields bound in onCreateView; a second unbind would throw.
        unbinder.unbind();
    }


}
