/*
 * Shows a course page made of an ad banner, a two-column course grid and a horizontal teacher
 * list, each filled through SchoolLeftFragmentPresenter. initDate sends the three requests on
 * first show and again on each pull-to-refresh, and the presenter answers through a success or
 * error callback for each one. Each callback refills a list field in place. The adapters are made
 * on the first successful load and keep pointing at those lists, so later loads need only
 * notifyDataSetChanged. Taps open SchoolDetailsActivity through MainTabActivity.skip, or an in-app
 * web page for a teacher.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.TeacherInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.couser.SchoolLeftFragmentContract;
import dratenia.app.com.presenter.couser.SchoolLeftFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.ui.adapter.square.CourseMainAdapter;
import dratenia.app.com.ui.adapter.square.SchoolLeftTeacherAdapter;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.GlideImageLoader;
import dratenia.app.com.util.UiUtils;
import dratenia.youth.banner.Banner;
import dratenia.youth.banner.listener.OnBannerListener;

public class SchoolLeftFragment extends BaseFragment implements SchoolLeftFragmentContract.View {

    @BindView(R.id.banner)
    Banner banner;
    Unbinder unbinder;
    private SchoolLeftFragmentPresenter presenter;
    @BindView(R.id.rcl_profession)
    RecyclerView rclProfession;
    private ArrayList<TeacherInfo> mTeacherInfos = new ArrayList<>();
    private SchoolLeftTeacherAdapter mSchoolLeftTeacherAdapter;
    /**
     * Set only when attached to MainTabActivity; the click handlers call skip on it, so they rely
     * on that host.
     */
    private MainTabActivity context;
    private int width;
    /**
     * mBannerImages and mBannerAdsList are filled together in getAdsSuccess, so banner position i
     * shows the image of ad i, and a click at i reads that same ad.
     */
    List<String> mBannerImages;
    private List<Ads> mBannerAdsList;
    @BindView(R.id.parallax_scroll_view)
    NestedScrollView parallaxScrollView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainTabActivity) {
            this.context = (MainTabActivity) context;
        }
    }

    @Override
    public IPresenter createPresenter() {
        // Creates the presenter once; initDate dereferences this field, so createPresenter must
        // have run before initViews.
        if (presenter == null) {
            presenter = new SchoolLeftFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void initViews(View view) {

        // The requests go out before the banner lists exist; the course and teacher adapters are
        // only built in their success callbacks, when data arrives.
        initDate();

        mBannerImages = new ArrayList<>();
        mBannerAdsList = new ArrayList<>();

        width = AppUtils.getWidth(context);
        // Pulling down re-sends all three requests; whichever of loadSuccess, loadError,
        // getAdsSuccess or getAdsError runs first stops the spinner.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDate();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color_green);

        // Banner height is 6/15 of the screen width in integer math; for example, a 1080 px wide
        // screen gives 1080 * 6 / 15 = 432 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 6 / 15);
        params.setMargins(0, UiUtils.dip2px(10), 0, 0);
        banner.setLayoutParams(params);
        //设置间距
        banner.setPageMargin(UiUtils.dip2px(20));
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(mBannerImages);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Clicks do nothing until ads have loaded; after that, the ad's url value is
                // passed to SchoolDetailsActivity as the course_id extra.
                if (mBannerImages.size() > 0) {
                    Intent intent = new Intent(context, SchoolDetailsActivity.class);
                    intent.putExtra("course_id", mBannerAdsList.get(position).getUrl());
                    context.skip(intent);
                }
            }
        });
        banner.start();


        // The course grid has two columns; its adapter is attached later, in loadSuccess.
        rclProfession.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        LinearLayoutManager mManager = new LinearLayoutManager(context);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclTeacher.setLayoutManager(mManager);


    }

    private void initDate() {

        presenter.getCourseMainPage("top", "", 1, 1);
        presenter.selectTeacherByType("2");
        presenter.getBanner("app_course_jgxy_banner");
    }


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcl_teacher)
    RecyclerView rclTeacher;
    @BindView(R.id.rl_course_title)
    RelativeLayout rlCourseTitle;
    @BindView(R.id.tv_teacher_title)
    TextView tvTeacherTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private CourseMainAdapter mCourseListAdapter;
    private List<CouCourseMain> mCouCourseMains = new ArrayList<>();

    @Override
    public void loadSuccess(ArrayList<CouCourseMain> datas, String num) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (datas != null) {
            mCouCourseMains.clear();
            mCouCourseMains.addAll(datas);
            // The more label appears only above 30 courses; for example, 31 shows it and 30 does
            // not.
            if (mCouCourseMains.size() > 30) {
                tvMore.setVisibility(View.VISIBLE);
            }
            // The adapter is created once around mCouCourseMains; later loads reuse it, because
            // clearing and refilling that same list is enough for notifyDataSetChanged.
            if (mCourseListAdapter == null) {
                mCourseListAdapter = new CourseMainAdapter(R.layout.schoole_left_item, mCouCourseMains, getActivity(), width);
                rclProfession.setAdapter(mCourseListAdapter);
            }
            // The listener is set again on each load; position indexes mCouCourseMains, the same
            // list the adapter shows.
            mCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("course_id", mCouCourseMains.get(position).getId());
                    intent.setClass(context, SchoolDetailsActivity.class);
                    context.skip(intent);
                }
            });
            mCourseListAdapter.notifyDataSetChanged();

        } else {
            // A null course result hides the course title row, while an empty non-null list keeps
            // the title and shows an empty grid.
            rlCourseTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadError(String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        showMsg(msg);
    }

    @Override
    public void selectTeacherByTypeSuccess(List<TeacherInfo> teacherInfoList) {
        // Follows the same pattern as loadSuccess: the teacher adapter is built once over
        // mTeacherInfos, and a null result hides the teacher title. This callback does not stop
        // the refresh spinner.
        if (teacherInfoList != null) {
            mTeacherInfos.clear();
            mTeacherInfos.addAll(teacherInfoList);
            if (mSchoolLeftTeacherAdapter == null) {
                mSchoolLeftTeacherAdapter = new SchoolLeftTeacherAdapter(R.layout.school_teacher_item, mTeacherInfos, context, width);
                rclTeacher.setAdapter(mSchoolLeftTeacherAdapter);
            }
            mSchoolLeftTeacherAdapter.notifyDataSetChanged();
            mSchoolLeftTeacherAdapter.setOnItemClickListener((adapter, view, position) -> {
                //跳H5
                AppUtils.openUrl(context, "导师详情", "https://m.edu-portal.example//course/daoshi_detail.html?id=" + mTeacherInfos.get(position).getId(),"");
            });

        } else {
            tvTeacherTitle.setVisibility(View.GONE);
        }
    }


    @Override
    public void selectTeacherByTypeError(String msg) {
        showMsg(msg);
    }

    @Override
    public void getAdsSuccess(String type, List<Ads> mBannerInfoList) {

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A null or empty ad result leaves the previous banner in place; otherwise both parallel
        // lists are replaced and the banner restarts with the new images.
        if (mBannerInfoList != null && mBannerInfoList.size() > 0) {
            mBannerAdsList.clear();
            mBannerAdsList.addAll(mBannerInfoList);
            mBannerImages.clear();
            for (int i = 0; i < mBannerInfoList.size(); i++) {
                mBannerImages.add(mBannerInfoList.get(i).getImg());
            }
            banner.setImages(mBannerImages);
            banner.start();
        }
    }

    @Override
    public void getAdsError(String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        showMsg(msg);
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
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.school_left_fragment;
    }
}
