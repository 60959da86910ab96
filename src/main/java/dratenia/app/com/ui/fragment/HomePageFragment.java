/*
 * Builds the home tab: a banner carousel, a single ad image, a grid of course categories, a
 * horizontally scrolling recommended-course strip with dot indicators, a short latest-course list
 * and a paged two-column free-course grid. initData sends six presenter requests: two ad keys, the
 * course types, and three course lists keyed RECOMMEND, LATEST and FREE. Each answer comes back
 * through a View callback that refills the matching backing list and notifies its adapter. First
 * setup and pull-to-refresh both run initData, which resets the free-course page to 1, while
 * load-more advances it. Item taps open a native details screen or Flutter pages through
 * PageRouter.
 */
package dratenia.app.com.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.view.jameson.library.CardScaleHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratenia.app.com.PageRouter;
import dratenia.app.com.R;
import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.CourseTypeBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.contract.HomePageFragmentContract;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.presenter.HomePageFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.ui.adapter.course.CourseTypeAdapter;
import dratenia.app.com.ui.adapter.course.LatestCourseAdapter;
import dratenia.app.com.ui.adapter.course.RecommedAdapter;
import dratenia.app.com.ui.adapter.square.CourseMainAdapter;
import dratenia.app.com.ui.adapter.star.StarMeAdapter;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.GlideImageLoader;
import dratenia.app.com.util.UiUtils;
import dratenia.youth.banner.Banner;
import dratenia.youth.banner.listener.OnBannerListener;

/**
 * Acts as the View half of HomePageFragmentContract, so the presenter created in createPresenter
 * pushes results into the callbacks below.
 */
public class HomePageFragment extends BaseFragment implements HomePageFragmentContract.View {
    @BindView(R.id.rcl_course)
    RecyclerView rclCourse;
    @BindView(R.id.recl_type)
    RecyclerView reclType;
    @BindView(R.id.title_serch)
    TextView titleSerch;
    @BindView(R.id.rcl_course_new)
    RecyclerView rclCourseNew;
    @BindView(R.id.image_video)
    ImageView imageVideo;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.zhaopin)
    LinearLayout zhaopin;
    @BindView(R.id.rcl_course_recommend)
    RecyclerView rclCourseRecommend;
    @BindView(R.id.img_layout)
    LinearLayout imgLayout;


    @BindView(R.id.ll_tab_course)
    LinearLayout llTabCourse;
    @BindView(R.id.ll_tab_exam)
    LinearLayout llTabExam;
    @BindView(R.id.ll_tab_audio)
    LinearLayout llTabAudio;
    @BindView(R.id.ll_free)
    LinearLayout llFree;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_new)
    LinearLayout llNew;


    @Override
    public int getLayoutId() {
        return R.layout.home_page_fragment;
    }

    /**
     * Screen width from AppUtils, used to size the banner areas and passed to every course
     * adapter.
     */
    private int width;
    private List<Ads> mBannerAdsList;
    private List<String> mBannerImages;
    private List<CouCourseMain> mCouCourseMains;
    private List<CourseTypeBean> mCourseTypeBeans;
    private CourseMainAdapter mCourseListAdapter;
    private CourseTypeAdapter mCourseTypeAdapter;
    private List<CouCourseMain> mLatestCourseMains;
    private RecommedAdapter recommedAdapter;
    private List<CouCourseMain> mRecommendCourseMains;
    private LatestCourseAdapter mLatestCourseAdapter;
    /**
     * What the category grid actually shows: at most nine types plus a "more" tile.
     * mCourseTypeBeans keeps the full set it is cut from.
     */
    private List<CourseTypeBean> courseTypeBeans = new ArrayList<>();

    private final String[] mKxTitleType = UiUtils.getStringArray(R.array.kx_em_ids);

    HomePageFragmentPresenter presenter;
    MainTabActivity mContext;
    StarMeAdapter starMeAdapter;

    private CardScaleHelper mCardScaleHelper = null;
    private List<Integer> mList = new ArrayList<>();
    /**
     * Index of the current card in the recommend strip, refreshed on each scroll and used to pick
     * the blue dot when the dot row is rebuilt.
     */
    private int mCurrentItemPos = 0;//当前位置

    private Runnable mBlurRunnable;
    private ImageView[] dotViews;
    /**
     * Page number of the free-course list. Page 1 means the next FREE result replaces the list,
     * and any higher page appends to it.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext stays null for any other host. The item click handlers below call
        // mContext.skip, and the ad image load uses mContext.
        if (context instanceof MainTabActivity) {
            mContext = (MainTabActivity) context;
        }
    }

    @Override
    public void initViews(View view) {
        // Starts all six loads. Their results arrive later through the callbacks, which fill the
        // lists created just below.
        initData();

        width = AppUtils.getWidth(mContext);

        mBannerImages = new ArrayList<>();
        mBannerAdsList = new ArrayList<>();
        mCouCourseMains = new ArrayList<>();
        mCourseTypeBeans = new ArrayList<>();
        mLatestCourseMains = new ArrayList<>();
        mRecommendCourseMains = new ArrayList<>();

        swipeRefreshLayout.setEnabled(true);
        // A pull re-runs the whole load. The spinner is turned off in the course-list callbacks,
        // not here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color_green);


        // Height is derived from the screen width, with the multiply done before the divide so
        // integer math keeps precision. For example, a width of 1080 gives 1080*316/1380 = 247 px.
        // This height, with 15 dp side margins, is applied to rlBanner.
        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                width * 316 / 1380);
        layout_params.setMargins(UiUtils.dip2px(15), 0, UiUtils.dip2px(15), 0);

        LinearLayout.LayoutParams layout_params_nest = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layout_params_nest.setMargins(0, 0, 0, 0);
        nestedScrollView.setLayoutParams(layout_params_nest);

        // Sets the carousel height to 6/15 of the width, so a width of 1080 gives 432 px. It is
        // applied to the banner further down.
        LinearLayout.LayoutParams layout_params_banner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                width * 6 / 15);
        layout_params_banner.setMargins(0, 0, 0, 0);
        rlBanner.setLayoutParams(layout_params);

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_rectangle_min);
        // Shows the bundled home_video drawable until getAdsSuccess receives an app_index_jgq ad
        // and loads that image into the same view.
        Glide.with(this).load(getResources().getDrawable(R.mipmap.home_video)).apply(options).into(imageVideo);

        banner.setLayoutParams(layout_params_banner);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setPageMargin(UiUtils.dip2px(20));
        // The carousel starts with an empty list. getAdsSuccess fills mBannerImages and starts the
        // carousel again.
        banner.setImages(mBannerImages);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.start();

        rclCourse.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The null check keeps an existing adapter and its data if initViews runs again. The
        // listeners are still set on every run.
        if (mCourseListAdapter == null) {
            mCourseListAdapter = new CourseMainAdapter(R.layout.schoole_left_item, mCouCourseMains,
                    getActivity(), width);
            rclCourse.setAdapter(mCourseListAdapter);
        }
        mCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes mCouCourseMains, the same list instance the adapter was built
                // on, so the tapped row and the id always agree.
                intent.putExtra("course_id", mCouCourseMains.get(position).getId());
                intent.setClass(mContext, SchoolDetailsActivity.class);
                mContext.skip(intent);
            }
        });
        // Requests the next FREE page. getCourseMainPageSuccess appends that page because page is
        // no longer 1, and it ends paging once a page comes back short.
        mCourseListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                presenter.getCourseMainPage(page, "FREE");
            }
        }, rclCourse);

        rclCourseNew.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (mLatestCourseAdapter == null) {
            mLatestCourseAdapter = new LatestCourseAdapter(R.layout.item_new_course, mLatestCourseMains,
                    getActivity(), width);
            rclCourseNew.setAdapter(mLatestCourseAdapter);
        }
        mLatestCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("course_id", mLatestCourseMains.get(position).getId());
                intent.setClass(mContext, SchoolDetailsActivity.class);
                mContext.skip(intent);
            }
        });


        for (int i = 0; i < 10; i++) {
            mList.add(R.drawable.pic4);
            mList.add(R.drawable.pic5);
            mList.add(R.drawable.pic6);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rclCourseRecommend.setLayoutManager(layoutManager);
        // The helper is attached to the strip and then asked for its current item position on each
        // scroll, which drives the dot row.
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.attachToRecyclerView(rclCourseRecommend);

        if (recommedAdapter == null) {
            recommedAdapter = new RecommedAdapter(R.layout.item_recommend_course, mRecommendCourseMains,
                    getActivity(), width);
            rclCourseRecommend.setAdapter(recommedAdapter);
        }
        recommedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("点击到那个", position + "");
                Intent intent = new Intent();
                intent.putExtra("course_id", mRecommendCourseMains.get(position).getId());
                intent.setClass(mContext, SchoolDetailsActivity.class);
                mContext.skip(intent);
            }
        });
        rclCourseRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recolours the dots on every scroll event: the child at the current index turns
                // blue and the rest turn grey. This relies on imgLayout holding only the
                // ImageViews made by addView, one per recommended course.
                mCurrentItemPos = mCardScaleHelper.getCurrentItemPos();
                for (int i = 0; i < imgLayout.getChildCount(); i++) {
                    if (i == mCurrentItemPos) {
                        ((ImageView) imgLayout.getChildAt(i)).setImageResource(R.mipmap.blue_circle);
                    } else {
                        ((ImageView) imgLayout.getChildAt(i)).setImageResource(R.mipmap.gry_circle);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        if (mCourseTypeAdapter == null) {
            // Uses five columns, so a full set of nine types plus the "more" tile fills two rows.
            reclType.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            mCourseTypeAdapter = new CourseTypeAdapter(R.layout.item_course_type, courseTypeBeans, getActivity(), width);
            reclType.setAdapter(mCourseTypeAdapter);
        }
        mCourseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 9 exists only when getCourseTypeSuccess appended the "more" tile after
                // nine types. That tile opens the full category page with the same arguments as
                // the course tab button.
                if (position == 9) {
                    Map maps = new HashMap();
                    maps.put("showAppbar", "true");
                    PageRouter.openPageByUrl(mContext, "FLUTTER://CourseTypePage", maps);
                } else {
                    Map map = new HashMap();
                    map.put("id", courseTypeBeans.get(position).getTypeCode());
                    map.put("title", courseTypeBeans.get(position).getName());
                    // Passes the whole tapped category, children included, as a Gson JSON string,
                    // since the Flutter page receives plain map values.
                    map.put("childrens", new Gson().toJson(courseTypeBeans.get(position)));
                    PageRouter.openPageByUrl(mContext, "FLUTTER://CourseTypeChildPage", map);
                }
            }
        });
    }

    /**
     * Rebuilds the dot row from scratch, with one ImageView per recommended course and the one at
     * position marked selected and blue. For example, three courses with position 1 give grey,
     * blue, grey. The margins are raw pixels, not dp.
     */
    void addView(int position) {
        imgLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 0, 10, 0);

        // 初始化小白点
        if (dotViews == null || dotViews.length != mRecommendCourseMains.size()) {
            // The array follows the list's size whenever that size changes.
            dotViews = new ImageView[mRecommendCourseMains.size()];
        }
        // 添加n个小圆点图片
        for (int i = 0; i < mRecommendCourseMains.size(); i++) {
            // 新建一个imageView
            ImageView imageView = new ImageView(getContext());
            // 设置imageView布局
            imageView.setLayoutParams(layoutParams);
            // 给imageView设置图片
            imageView.setImageResource(R.mipmap.gry_circle);

            if (i == position) {
                // 设置小圆点imageview的参数
                imageView.setSelected(true);
                imageView.setImageResource(R.mipmap.blue_circle);
            } else {
                imageView.setSelected(false);// 非选择器
            }

            // Keeps each dot in dotViews as well as adding it to the layout, so index i of the
            // array matches child i of imgLayout.
            dotViews[i] = imageView;

            // 将imageview添加到下面的线性布局对象中
            imgLayout.addView(imageView);
        }
    }

    /**
     * Resets paging before requesting, so the FREE result that follows replaces rather than
     * appends. RECOMMEND and LATEST are always fetched as page 1.
     */
    public void initData() {
        page = 1;
        presenter.getBanner("app_index_banner");
        presenter.getBanner("app_index_jgq");
        presenter.getCourseType();
        presenter.getCourseMainPage(1, "RECOMMEND");
        presenter.getCourseMainPage(1, "LATEST");
        presenter.getCourseMainPage(1, "FREE");
    }

    @Override
    public IPresenter createPresenter() {
        // Reuses one presenter, since initData, load-more and the click handlers all call through
        // this field.
        if (presenter == null) {
            presenter = new HomePageFragmentPresenter();
        }

        return presenter;
    }

    /**
     * Stores the recruitment flags in preferences, then opens a page chosen by user type.
     * Career_Objective becomes "1" when a ZpUserVo is present and "0" otherwise. userType 1 opens
     * zhaopinPage, and any other value opens ResumeListPage.
     */
    @Override
    public void getUserInfoSuccess(ZhaopinBean zhaopinBean) {
        spUtil.setValue("userType", zhaopinBean.getUserType());
        if (zhaopinBean.getZpUserVo() != null)
            spUtil.setValue("hasResume", zhaopinBean.getZpUserVo().isHasResume());//有无简历
        if (zhaopinBean.getZpCompanyInfoVo() != null)
            spUtil.setValue("hasJob", zhaopinBean.getZpCompanyInfoVo().isHasJob());
        if (zhaopinBean.getZpUserVo() != null) {
            spUtil.setValue("Career_Objective", "1");
            spUtil.setValue("hasResume", zhaopinBean.getZpUserVo().isHasResume());
        } else {
            spUtil.setValue("Career_Objective", "0");
        }
        int userType = zhaopinBean.getUserType();
        Map map = new HashMap();
        map.put("showTitle", "true");
        if (userType == 1) {
            PageRouter.openPageByUrl(getActivity(), "FLUTTER://zhaopinPage", map);
        } else {
            PageRouter.openPageByUrl(getActivity(), "FLUTTER://ResumeListPage", map);
        }
    }

    @Override
    public void getUserInfoError(String s) {

    }

    @Override
    public void getAdsSuccess(String key, List<Ads> ads) {
        // initData asks for two keys. app_index_banner refills the carousel, and any other key
        // takes the branch that feeds the single ad image. An empty carousel result leaves the
        // previous images in place.
        if (key == "app_index_banner") {
            if (ads != null && ads.size() > 0) {
                mBannerAdsList.clear();
                mBannerAdsList.addAll(ads);
                mBannerImages.clear();
                for (int i = 0; i < ads.size(); i++) {
                    mBannerImages.add(ads.get(i).getImg());
                }
                // Passes the new images and restarts the carousel so they are shown.
                banner.setImages(mBannerImages);
                banner.start();
            }
        } else {
            // Only the first ad of the list is shown. With no ads, the whole rlBanner block is
            // hidden.
            if (ads != null && ads.size() > 0) {
                rlBanner.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.default_rectangle_min);
                Glide.with(mContext).load(ads.get(0).getImg()).apply(options).into(imageVideo);
            } else {
                rlBanner.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getAdsError(String err) {
        // Shows the error text through showMsg.
        showMsg(err);
    }

    @Override
    public void getCourseMainPageSuccess(String key, ArrayList<CouCourseMain> couCourseMain) {
        // Whichever of the three course responses arrives first stops the refresh spinner.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        if (couCourseMain != null) {
            if (key == "FREE") {
                llFree.setVisibility(View.VISIBLE);
                if (couCourseMain.size() >= 0) {
                    // Page 1 replaces the grid, and later pages append to it.
                    if (page == 1) mCouCourseMains.clear();
                    mCouCourseMains.addAll(couCourseMain);
                    // A page with fewer than 6 items counts as the last one, so loadMoreEnd stops
                    // further requests. Otherwise loadMoreComplete allows the next page. For
                    // example, page 3 returning 4 items ends paging.
                    if (couCourseMain.size() < 6) {
                        mCourseListAdapter.loadMoreEnd();
                    } else {
                        mCourseListAdapter.loadMoreComplete();
                    }
                }
                mCourseListAdapter.notifyDataSetChanged();
            } else if (key == "RECOMMEND") {
                llRecommend.setVisibility(View.VISIBLE);
                mRecommendCourseMains.clear();
                // Caps the strip at ten cards, so a result of 14 shows the first 10 and the dot
                // row is rebuilt to match.
                if (couCourseMain.size() > 10) {
                    mRecommendCourseMains.addAll(couCourseMain.subList(0, 10));
                } else {
                    mRecommendCourseMains.addAll(couCourseMain);
                }
                recommedAdapter.notifyDataSetChanged();

                // Rebuilds the dots for the new list, keeping the blue dot at the current card.
                addView(mCurrentItemPos);
            } else {
                // Any key other than FREE or RECOMMEND lands here, which from initData means
                // LATEST. That list is capped at four items.
                llNew.setVisibility(View.VISIBLE);
                mLatestCourseMains.clear();
                if (couCourseMain.size() >= 4) {
                    mLatestCourseMains.addAll(couCourseMain.subList(0, 4));
                } else {
                    mLatestCourseMains.addAll(couCourseMain);
                }
                mLatestCourseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getCourseMainPageError(String err) {
        // A failed course request also stops the refresh spinner before showing the message.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        showMsg(err);
    }

    @Override
    public void getCourseTypeSuccess(List<CourseTypeBean> typeBean) {
        // A null or empty response keeps the previous full list, and the grid below is still
        // rebuilt from it.
        if (typeBean != null && typeBean.size() > 0) {
            mCourseTypeBeans.clear();
            mCourseTypeBeans.addAll(typeBean);
        }
        courseTypeBeans.clear();

        // Nine or more types give the first nine plus a "more" tile that has only a name, ten
        // tiles in all. For example, 12 types become 9 + 1, while 7 types show all 7 with no tile,
        // so position 9 is never tapped.
        if (mCourseTypeBeans.size() >= 9) {
            courseTypeBeans.addAll(mCourseTypeBeans.subList(0, 9));
            CourseTypeBean moreTile = new CourseTypeBean();
            moreTile.setName("更多");
            courseTypeBeans.add(moreTile);
        } else {
            courseTypeBeans.addAll(mCourseTypeBeans);
        }
        mCourseTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCourseTypeError(String err) {
        // Reports the failure with a toast and leaves the current grid unchanged.
        toast(err);
    }

    /**
     * Ids that have no case in the switch fall to default and do nothing.
     */
    @OnClick({R.id.ll_tab_course, R.id.ll_tab_exam, R.id.zhaopin, R.id.ll_tab_audio, 2131296595, 2131296931})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_course:
                Map maps = new HashMap();
                maps.put("showAppbar", "true");
                PageRouter.openPageByUrl(mContext, "FLUTTER://CourseTypePage", maps);
                break;
            case R.id.ll_tab_exam:
                PageRouter.openPageByUrl(getActivity(), "FLUTTER://examInfoPage");
                break;
            case R.id.zhaopin:
                // Fetches the user info first. The page to open is chosen later in
                // getUserInfoSuccess.
                presenter.getUserInfo();
                break;
            case R.id.ll_tab_audio:
                PageRouter.openPageByUrl(getActivity(), "FLUTTER://shopHomePage");
                break;
            default:
                break;
        }

    }

    /**
     * Tapping the search title opens the Flutter search page with no arguments.
     */
    @OnClick(R.id.title_serch)
    public void onViewClicked() {
        PageRouter.openPageByUrl(getActivity(), "FLUTTER://SearchCoursePage");
    }
}
