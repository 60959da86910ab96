/*
 * Shows one tab of a paged article list, optionally topped by an advertisement banner, and uses
 * NewsletterFragmentPresenter for both. getActircleList starts a request for the current page and
 * the tab's article type, and the presenter answers through getActircleListSuccess or
 * getActircleListError, which merge results into mActircleList and drive the adapter's load-more
 * state. The banner header is added only when the "persion" argument is 0, in which case banner
 * ads are requested and getAdsSuccess fills the image and ad lists. page, isRefreshing and
 * mActircleList are shared between the request and callback methods.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.square.ActircleInfoList;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.squear.NewsletterFragmentContract;
import dratenia.app.com.presenter.squear.NewsletterFragmentPresenter;
import dratenia.app.com.ui.activity.kuaixun.NewsletterActivity;
import dratenia.app.com.ui.adapter.square.NewsLetterAdapter;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.GlideImageLoader;
import dratenia.app.com.util.NetUtil;
import dratenia.app.com.util.UiUtils;
import dratenia.youth.banner.Banner;
import dratenia.youth.banner.listener.OnBannerListener;

public class ContentFragment extends ViewPagerFragment implements NewsletterFragmentContract.View {

    RecyclerView rclNewsLetter;
    /**
     * True from the start of a request until a success or error callback; stops
     * onFragmentVisibleChange from starting a second first-page load.
     */
    boolean isRefreshing;
    TextView tvContent;
    ArrayList<ActircleInfoList> mActircleList = new ArrayList<>();
    /**
     * Image addresses kept index-aligned with mBannerAdsList, so a banner position also indexes
     * the matching ad.
     */
    List<String> mBannerImages;
    NewsLetterAdapter newsLetterAdapter;
    private final String[] mKxTitleType = UiUtils.getStringArray(R.array.kx_em_ids);
    private static final String KEY = "title";
    private static final String PERSION_KEY = "persion";
    private NewsletterActivity context;
    Banner banner;
    private List<Ads> mBannerAdsList;
    /**
     * Current 1-based page; load-more increments it before requesting and a failed load-more steps
     * it back.
     */
    int page = 1;
    int pageSize = 15;
    private int mTabPos = 0;
    private boolean isFirst = true;
    private NewsletterFragmentPresenter presenter;
    private int width;

    private static int mSerial;

    @Override
    public int getLayoutId() {
        return R.layout.contentfragment;

    }

    @Override
    public IPresenter createPresenter() {
        if (presenter == null) {
            presenter = new NewsletterFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NewsletterActivity)
            this.context = (NewsletterActivity) context;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Loads page 1 only when nothing has been shown yet and no request is running, so showing
        // a filled tab again does not reload it.
        if (mActircleList.size() <= 0 && !isRefreshing) {
            getActircleList(1);
        }

    }

    @Override
    public void reLoading() {
        super.reLoading();
        getActircleList(1);

    }

    @Override
    public void getActircleListSuccess(ArrayList<ActircleInfoList> actircleInfoLists, String type) {
        isRefreshing = false;
        hideLoading();
        hideLoadingPage();
        newsLetterAdapter.setEnableLoadMore(true);
        // Results are applied only when type is the current tab's type entry; page 1 replaces the
        // list, later pages append to it.
        if (actircleInfoLists.size() >= 0 && mKxTitleType[mTabPos] == type) {
            if (page != 1) {
                mActircleList.addAll(actircleInfoLists);
            } else {
                mActircleList.clear();
                mActircleList.addAll(actircleInfoLists);
            }
            newsLetterAdapter.notifyDataSetChanged();
            // A short page ends load-more: with pageSize 15, a page of 8 items calls loadMoreEnd,
            // while 15 items keeps load-more active for the next page.
            if (actircleInfoLists.size() < pageSize) {
                newsLetterAdapter.loadMoreEnd();
            } else {
                newsLetterAdapter.loadMoreComplete();
            }
        }

    }

    @Override
    public void getActircleListError(String msg) {
        isRefreshing = false;
        hideLoading();
        showMsg(msg);
        // Undoes the increment from onLoadMoreRequested: if loading page 3 fails, page returns to
        // 2 and the next load-more asks for 3 again.
        if (page > 1) {
            page--;
            newsLetterAdapter.loadMoreFail();
        }


    }

    public void setTabPos(int position) {
        mTabPos = position;
    }

    @Override
    public void initViews(View view) {
        mBannerImages = new ArrayList<>();
        mBannerAdsList = new ArrayList<>();
        width = AppUtils.getWidth(context);
        View inflate = getLayoutInflater().inflate(R.layout.rv_header, null);
        banner = inflate.findViewById(R.id.banner);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Banner height is 6/15 of the screen width, e.g. a width of 1080 px gives 432 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 6 / 15);
        layoutParams.setMargins(0, UiUtils.dip2px(10), 0, 0);
        banner.setLayoutParams(layoutParams);
        banner.setPageMargin(UiUtils.dip2px(20));
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(mBannerImages);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Uses the click position to index mBannerAdsList, relying on getAdsSuccess
                // keeping both lists the same length and order.
                if (mBannerImages.size() > 0) {
                    AppUtils.openUrl(context, mBannerAdsList.get(position).getTitle(), mBannerAdsList.get(position).getUrl(), mBannerAdsList.get(position).getTypeCode());
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        rclNewsLetter = view.findViewById(R.id.rcl_news_letter);
        tvContent = view.findViewById(R.id.tv_content);
        rclNewsLetter.setLayoutManager(new LinearLayoutManager(context));
        newsLetterAdapter = new NewsLetterAdapter(mActircleList, context);
        rclNewsLetter.setAdapter(newsLetterAdapter);
        tvContent.setTextColor(Color.BLUE);
        tvContent.setTextSize(30);
        // Only a "persion" value of 0 shows the banner header and requests its ads; any other
        // value hides the banner.
        if (getArguments().getInt(PERSION_KEY) == 0) {
            newsLetterAdapter.addHeaderView(inflate);
            presenter.getBanner("app_news_banner");
            banner.setVisibility(View.VISIBLE);
        } else {
            newsLetterAdapter.removeHeaderView(inflate);
            banner.setVisibility(View.GONE);
        }
        //设置事件
        newsLetterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppUtils.openUrl(context, mContext.getResources().getString(R.string.news_detail_title), "https://m.sczhiwang.com//news/detail.html?id=" + mActircleList.get(position).getId(), "news_deatil");
            }
        });
        newsLetterAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments page first so getActircleList(2) requests the next page without
                // resetting it to 1.
                page++;
                getActircleList(2);
            }
        }, rclNewsLetter);

    }

    /**
     * type 1 is a fresh load that shows the loading indicator and resets page to 1; any other
     * value requests page as the caller left it. With no network the error page is shown and
     * isRefreshing is left unchanged.
     */
    public void getActircleList(int type) {
        if (!NetUtil.isNetworkAvailable()) {
            showNetErrorPage();
            return;
        }
        isRefreshing = true;
        if (type == 1) {
            showLoading();
            page = 1;
        }

        // Uses the presenter made in createPresenter, so that must have run before any request.
        presenter.getActircleList(page, pageSize, mKxTitleType[mTabPos]);
    }

    @Override
    public void getAdsSuccess(String type, List<Ads> ads) {
        // Non-empty ads rebuild both banner lists in step and restart the banner; null or empty
        // ads show the blank page instead.
        if (ads != null && ads.size() > 0) {
            mBannerAdsList.clear();
            mBannerAdsList.addAll(ads);
            mBannerImages.clear();
            for (int i = 0; i < ads.size(); i++) {
                mBannerImages.add(ads.get(i).getImg());
            }
            banner.setImages(mBannerImages);
            banner.start();
        } else {
            showBlankPagePage();
        }
    }

    @Override
    public void getAdsError(String msg) {
        showMsg(msg);
    }

    /**
     * Stores title and persion in the arguments; initViews reads persion to decide whether the
     * banner is shown.
     */
    public static ContentFragment newInstance(String title, int persion) {
        ContentFragment fragment = new ContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putInt(PERSION_KEY, persion);
        fragment.setArguments(bundle);
        mSerial = persion;
        return fragment;
    }

}
