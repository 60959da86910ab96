/*
 * Shows a course home screen with an ad banner and three course sections, each a RecyclerView
 * filled with results from the presenter. initViews sets up the banner and lists, then calls
 * initDate, which asks the presenter for course types. getCourseTypeSuccess then requests three
 * course pages tagged "top", "middle" and "bottom". loadSuccess uses that tag to put each result
 * into its section and cuts it to five rows. Swipe-to-refresh and reLoading rerun the same chain,
 * and each section's "more" link opens the full list for its tag.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import dratenia.app.com.R;
import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.CouCourseType;
import dratenia.app.com.bean.square.SchoolTeacherListInfo;
import dratenia.app.com.bean.square.SchooleListInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.couser.SchoolRightFragmentContract;
import dratenia.app.com.event.BackEvent;
import dratenia.app.com.presenter.couser.SchoolRightFragmentPresenter;
import dratenia.app.com.ui.BaseActivity;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.activity.course.AllCourseActivity;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.ui.adapter.square.CourseAdapter;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.GlideImageLoader;
import dratenia.app.com.util.NetUtil;
import dratenia.app.com.util.UiUtils;
import dratenia.youth.banner.Banner;
import dratenia.youth.banner.listener.OnBannerListener;

public class SchoolRightFragment extends BaseFragment implements SchoolRightFragmentContract.View {

    @BindView(R.id.parallax_scroll_view)
    NestedScrollView parallaxScrollView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loading_error_tip)
    TextView loadingErrorTip;
    @BindView(R.id.reLoading_hit)
    TextView reLoadingHit;
    @BindView(R.id.common_loading_error)
    ConstraintLayout commonLoadingError;
    @BindView(R.id.reLoading)
    TextView reLoading;
    @BindView(R.id.loading_animation)
    ImageView loadingAnimation;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.common_loading)
    LinearLayout commonLoading;
    @BindView(R.id.common_page_state)
    ConstraintLayout commonPageState;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rcl_basis)
    RecyclerView rclBasis;
    @BindView(R.id.rcl_special)
    RecyclerView rclSpecial;
    @BindView(R.id.rcl_high)
    RecyclerView rclHigh;
    @BindView(R.id.tv_more1)
    TextView tvMore1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.tv_more3)
    TextView tvMore3;
    /**
     * Assigned only in createPresenter; initDate dereferences it, so createPresenter must have run
     * before initViews.
     */
    private SchoolRightFragmentPresenter presenter;

    private ArrayList<SchooleListInfo> mSchooleListInfos = new ArrayList<>();
    private CourseAdapter mCourseListTopAdapter;
    private CourseAdapter mCourseListMiddleAdapter;
    private CourseAdapter mCourseListBottomAdapter;
    private ArrayList<SchoolTeacherListInfo> mSchoolTeacherListInfos = new ArrayList<>();
    /**
     * Host activity cast in onAttach; detail screens are launched through its skip method.
     */
    private BaseActivity context;
    Unbinder unbinder;
    /**
     * Ads from the last non-empty getAdsSuccess, in the same order as the banner positions, so a
     * click at position n sends the nth ad's URL value as course_id.
     */
    private List<Ads> mBannerAdsList;
    /**
     * Filled from each ad's image in the same order as the ad list; banner clicks are acted on
     * only while it is non-empty.
     */
    List<String> mBannerImages;//图像地址集合
    /**
     * Empty list handed to the banner before any ads arrive.
     */
    List<Integer> bannerlist;

    /**
     * Lists behind the three sections; loadSuccess clears and refills them with at most five
     * entries each.
     */
    private List<CouCourseMain> mCouCourseTopList=new ArrayList<>();
    private List<CouCourseMain> mCouCourseMiddleList=new ArrayList<>();
    private List<CouCourseMain> mCouCourseBottomList=new ArrayList<>();

    /**
     * Screen width from AppUtils, used for the banner height and passed to every adapter.
     */
    private int width;
    /**
     * Set through isShow() and read only in initViews, so it must be set before the view is built
     * to change the back icon.
     */
    private boolean isShow;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity.
        this.context = (BaseActivity)context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.school_right_fragment;
    }

    public void isShow(boolean isShow){
        this.isShow=isShow;
    }

    @Override
    public IPresenter createPresenter() {
        // Creates the presenter once; later calls return the same instance.
        if(presenter==null){
            presenter = new SchoolRightFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void reLoading() {
        super.reLoading();
        showLoadingPage();
        initDate();
    }

    @Override
    public void initViews(View view) {
        // The back icon appears only when isShow(true) was called earlier.
        if(isShow){
            ivBack.setVisibility(View.VISIBLE);
        }else {
            ivBack.setVisibility(View.GONE);
        }

        bannerlist = new ArrayList<Integer>();
        mBannerAdsList = new ArrayList<>();
        mBannerImages = new ArrayList<>();

        width = AppUtils.getWidth(context);

        // Pulling down reruns initDate; loadSuccess, loadError and getCourseTypeError are what
        // stop the spinner.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() { // 刷新数据
            @Override
            public void onRefresh() {
                initDate();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color_green);

        // Banner height is 6/15 of the screen width in integer math, e.g. 1080 px wide gives
        // 1080*6/15 = 432 px, with a 10 dp top margin.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width*6/15);
        linearParams.setMargins(0, UiUtils.dip2px(10), 0, 0);// 括号：（左上右下）
        banner.setLayoutParams(linearParams);  //使设置好的布局参数应用到控件banner
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerlist);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks are ignored until ads have loaded, since the banner first shows the empty
                // placeholder list.
                if (mBannerImages.size() > 0) {
                    Intent intent = new Intent(context, SchoolDetailsActivity.class);
                    intent.putExtra("course_id",mBannerAdsList.get(position).getUrl());
                    context.skip(intent);
                }
            }
        });
        banner.start();

        rclBasis.setLayoutManager(new LinearLayoutManager(getContext()));
        rclSpecial.setLayoutManager(new LinearLayoutManager(getContext()));
        rclHigh.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each adapter is built only while its field is still null; a row click sends that row's
        // id as course_id to the details screen.
        if (mCourseListTopAdapter == null) {
            mCourseListTopAdapter = new CourseAdapter(R.layout.item_course_list, mCouCourseTopList,getActivity(),width);
            rclBasis.setAdapter(mCourseListTopAdapter);
        }

        mCourseListTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("course_id", mCouCourseTopList.get(position).getId());
                intent.setClass(context, SchoolDetailsActivity.class);
                context.skip(intent);
            }
        });

        // Same pattern for the middle section, bound to rclSpecial.
        if (mCourseListMiddleAdapter == null) {
            mCourseListMiddleAdapter= new CourseAdapter(R.layout.item_course_list, mCouCourseMiddleList,getActivity(),width);
            rclSpecial.setAdapter(mCourseListMiddleAdapter);
        }

        mCourseListMiddleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("course_id", mCouCourseMiddleList.get(position).getId());
                intent.setClass(context, SchoolDetailsActivity.class);
                context.skip(intent);
            }
        });

        // Same pattern for the bottom section, bound to rclHigh.
        if (mCourseListBottomAdapter == null) {
            mCourseListBottomAdapter= new CourseAdapter(R.layout.item_course_list, mCouCourseBottomList,getActivity(),width);
            rclHigh.setAdapter(mCourseListBottomAdapter);
        }

        mCourseListBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("course_id", mCouCourseBottomList.get(position).getId());
                intent.setClass(context, SchoolDetailsActivity.class);
                context.skip(intent);
            }
        });

        initDate();
    }

    /**
     * Sends the course-type request first. With no network it then shows the network error page
     * and disables pull-to-refresh until a later call finds the network again.
     */
    private void initDate() {
        //大节点课程列表
        presenter.getCourseType(1);

        if (!NetUtil.isNetworkAvailable()) {
            showNetErrorPage();
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void getCourseTypeSuccess(List<CouCourseType> list) {
        // The returned types are not read; success only triggers the three section requests. Their
        // first argument is the tag loadSuccess routes on, and the other arguments are passed on
        // as given.
        presenter.getCourseMainPage("top", "2", 1, 2);
        presenter.getCourseMainPage("middle", "4", 1, 2);
        presenter.getCourseMainPage("bottom", "3", 1, 2);
    }

    @Override
    public void loadSuccess(ArrayList<CouCourseMain> list,String local) {
        hideLoadingPage();
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        if (list == null) {
        } else {
                if(local.equals("top")){
                   mCouCourseTopList.clear();
                    if (list.size() > 5) {
                        tvMore1.setVisibility(View.VISIBLE);
                        mCouCourseTopList.addAll(list.subList(0, 5));
                    }else {
                        tvMore1.setVisibility(View.GONE);
                        mCouCourseTopList.addAll(list);
                    }
                    mCourseListTopAdapter.notifyDataSetChanged();
                }else if(local.equals("middle")){
                    mCouCourseMiddleList.clear();
                    if (list.size() > 5) {
                        tvMore2.setVisibility(View.VISIBLE);
                        mCouCourseMiddleList.addAll(list.subList(0, 5));
                    }else {
                        tvMore2.setVisibility(View.GONE);
                        mCouCourseMiddleList.addAll(list);
                    }
                    mCourseListMiddleAdapter.notifyDataSetChanged();
                }else {
                    mCouCourseBottomList.clear();
                    if (list.size() > 5) {
                        tvMore3.setVisibility(View.VISIBLE);
                        mCouCourseBottomList.addAll(list.subList(0, 5));
                    }else {
                        tvMore3.setVisibility(View.GONE);
                        mCouCourseBottomList.addAll(list);
                    }
                    mCourseListBottomAdapter.notifyDataSetChanged();
                }
            }
        }


    @Override
    public void loadError(String msg) {
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }

        showMsg(msg);
    }

    @Override
    public void getAdsSuccess(String type, List<Ads> lists) {
        if ((lists != null) && (lists.size() > 0)) {
            mBannerAdsList.clear();
            mBannerAdsList.addAll(lists);
            //转换图片
            mBannerImages.clear();
            for (int i = 0; i < lists.size(); i++) {
                mBannerImages.add(lists.get(i).getImg());
            }
            //展示图片
            banner.setImages(mBannerImages);
            banner.start();
        }
    }

    @Override
    public void getAdsError(String msg) {
        showMsg(msg);
    }

    @Override
    public void getCourseTypeError(String msg) {
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        showMsg(msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound view field, so no view may be touched after this.
        super.onDestroyView();
        unbinder.unbind();
    }



    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        EventBus.getDefault().post(new BackEvent());
    }

    @OnClick({R.id.tv_more1, R.id.tv_more2, R.id.tv_more3})
    public void onViewClicked(View view) {
        Intent intent=new Intent(getContext(), AllCourseActivity.class);
        switch (view.getId()) {
            case R.id.tv_more1:
                intent.putExtra("title","能源动力实操");
                intent.putExtra("local","top");
                break;
            case R.id.tv_more2:
                intent.putExtra("title","健康管理及其他");
                intent.putExtra("local","middle");
                break;
            case R.id.tv_more3:
                intent.putExtra("title","计算机通信与机电维修技能");
                intent.putExtra("local","bottom");
                break;
        }
        context.startActivity(intent);
    }
}
