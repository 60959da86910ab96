/*
 * Shows the timetable of one course as a two-level expandable list inside SchoolDetailsActivity,
 * and turns row clicks into playback requests. onAttach reads the course id from the host
 * activity, and initViews calls initData, which asks the presenter for the top-level course lists.
 * selectCourseSuccess fills mCouCourseLists, builds the adapter once and requests the details of
 * position 0. selectCourseDetailSuccess attaches matching detail records to their lists and
 * expands the requested position on the UI thread. A click on a detail row posts an OnItemEvent,
 * requests play info and records study time, and getPlayInfoSuccess then posts a PlayVideoEvent
 * carrying a play URL.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.vodplayer.media.AliyunMediaInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import dratenia.app.com.R;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.course.StudentCourseListListBean;
import dratenia.app.com.bean.course.UserCourseListDetailBean;
import dratenia.app.com.bean.square.CouCourseList;
import dratenia.app.com.bean.square.CouCourseListDetail;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.VideoInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.couser.CourseListFragmentContract;
import dratenia.app.com.event.OnItemEvent;
import dratenia.app.com.event.PlayVideoEvent;
import dratenia.app.com.presenter.couser.CourseListFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.ui.adapter.square.CourseListAdapter;
import dratenia.app.com.ui.adapter.square.CourseMainAdapter;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.NetUtil;
import dratenia.luck.picture.lib.tools.DateUtils;

/**
 * <p>
 * 课表列表 fragment
 */
public class CourseListFragment extends BaseFragment implements CourseListFragmentContract.View {


    /**
     * Bound by ButterKnife in onCreateView and set back to null when onDestroyView unbinds.
     */
    @BindView(R.id.rcl_course_list)
    RecyclerView rclCourseList;
    @BindView(R.id.rcl_recommend_course)
    RecyclerView rclRecommendCourse;
    @BindView(R.id.rcl_download_list)
    RecyclerView rclDownloadList;
    /**
     * Backing list of the recommended-course grid; getCourseMainPageSuccess refills it in place so
     * the adapter built in setData sees the change.
     */
    private ArrayList<CouCourseMain> mCouCourseMains;
    private CourseMainAdapter mRecommendCourseAdapter;
    /**
     * Top-level course lists; the same objects are placed in multiItemEntities, so sub-items added
     * here show up in the adapter after a notify.
     */
    private ArrayList<CouCourseList> mCouCourseLists;
    private CourseListFragmentPresenter presenter;
    private int mWidth;
    private CourseListAdapter mCourseListAdapter;
    /**
     * Stays null when the fragment is attached to any other activity; used as the Context for
     * layout managers and for skip in setData.
     */
    SchoolDetailsActivity context;
    List<CouCourseListDetail> couCourseListDetails;
    AliyunMediaInfo mAliyunMediaInfo;
    private boolean isFree;
    Unbinder unbinder;

    public void setParam(boolean param) {
        this.isFree = param;
    }

    /**
     * When true, every detail row may play; when false, only rows whose play type is 1 may play.
     * Set by setIsPlay or by the account-course callbacks.
     */
    private boolean isPlay;
    private ArrayList<MultiItemEntity> multiItemEntities;
    private String mCourseId;//当前课程ID

    public void setIsPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SchoolDetailsActivity) {
            this.context = (SchoolDetailsActivity) context;
        }
        // Requires the host to be a SchoolDetailsActivity, because the cast is made even when the
        // instanceof check above fails.
        mCourseId = ((SchoolDetailsActivity) this.getActivity()).getCourseId();//获取课程ID

    }

    @Override
    public IPresenter createPresenter() {
        // Created lazily, so repeated calls return the same presenter that initData and the click
        // handlers use.
        if (presenter == null) presenter = new CourseListFragmentPresenter();
        return presenter;
    }

    @Override
    public void initViews(View root) {
        // Lists are created before initData runs, so the presenter callbacks find them empty
        // rather than null.
        mCouCourseMains = new ArrayList<>();
        mCouCourseLists = new ArrayList<>();
        couCourseListDetails = new ArrayList<>();
        mWidth = AppUtils.getWidth(context);
        initData();
    }

    private void initData() {
        // With no network the error page is shown and no request is sent; reLoading retries
        // through this same path.
        if (!NetUtil.isNetworkAvailable()) {
            showNetErrorPage();
            return;
        }
        //获取 左侧菜单 数据
        presenter.selectCourse(mCourseId);

    }

    @Override
    public void selectCourseDetailSuccess(int position, UserCourseListDetailBean userCourseListDetailInfo) {
        // Clears the spinner that the row click showed before requesting the details.
        hideLoading();
        if (userCourseListDetailInfo == null) {
            return;
        }
        if (!userCourseListDetailInfo.getUserCourseListDetailRecords().isEmpty()) {
            userCourseListDetailInfo.getUserCourseListDetailRecords().get(0).getCourseListId();
        }

        // Each list that has no sub-items yet receives every record whose courseListId equals its
        // id; lists that already have sub-items are skipped, so opening a list again adds no
        // duplicates. Example: records [A(list 5), B(list 5)] and an empty list 5 give it the
        // sub-items A and B.
        for (int j = 0; j < mCouCourseLists.size(); j++) {
            if (!mCouCourseLists.get(j).hasSubItem()) {//判断是否已经添加二级列表项
                for (int k = 0; k < userCourseListDetailInfo.getUserCourseListDetailRecords().size(); k++) {
                    if (mCouCourseLists.get(j).getId().equals(userCourseListDetailInfo.getUserCourseListDetailRecords().get(k).getCourseListId())) {//判断课表和课程列表ID对应
                        // Only the record at index 0 of the response is flagged as first, and only
                        // when it matches some list.
                        if (k == 0) {
                            userCourseListDetailInfo.getUserCourseListDetailRecords().get(k).setFist(true);
                        }
                        mCouCourseLists.get(j).addSubItem(userCourseListDetailInfo.getUserCourseListDetailRecords().get(k));
                    }
                }
            }
        }
        // The expand position is the adapter position that was passed to selectCourseDetail: 0
        // on the first load, or the clicked row afterwards.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The notify comes before expand so the adapter knows the new sub-items it has to
                // insert below position.
                mCourseListAdapter.notifyDataSetChanged();
                mCourseListAdapter.expand(position);
            }
        });
    }

    @Override
    public void reLoading() {
        super.reLoading();
        // Shows the loading page first, then repeats the network check and the course-list
        // request.
        showLoadingPage();
        initData();
    }

    @Override
    public void selectCourseSuccess(StudentCourseListListBean userCourseListInfo) {
        hideLoadingPage();
        // An empty result leaves the page unchanged, with no adapter and no detail request.
        if (userCourseListInfo.getStudentCourseListList().size() > 0) {
            multiItemEntities = new ArrayList<>();
            // Clear followed by addAll replaces any earlier lists instead of appending to them.
            mCouCourseLists.clear();
            mCouCourseLists.addAll(userCourseListInfo.getStudentCourseListList());
            multiItemEntities.clear();
            multiItemEntities.addAll(mCouCourseLists);

            //加载第一个课表的课程详情
            presenter.selectCourseDetail(0, mCouCourseLists.get(0).getId());
            // The adapter and layout manager are created only on the first success; later
            // successes reuse them.
            if (mCourseListAdapter == null) {
                //更新左侧课程目录
                mCourseListAdapter = new CourseListAdapter(multiItemEntities);
                rclCourseList.setAdapter(mCourseListAdapter);
                rclCourseList.setLayoutManager(new LinearLayoutManager(context));
            }
            // The listener is registered again on every success, replacing the previous one.
            mCourseListAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {

                MultiItemEntity multiItemEntity = (MultiItemEntity) baseQuickAdapter.getData().get(position);
                // Item type 0 is a top-level CouCourseList; every other type is handled as a
                // CouCourseListDetail.
                if (multiItemEntity.getItemType() == 0) {
                    CouCourseList couCourseList = (CouCourseList) multiItemEntity;
                    // An expanded list collapses locally; a collapsed one is expanded only after
                    // its details load, because selectCourseDetailSuccess receives this position.
                    if (couCourseList.isExpanded()) {
                        baseQuickAdapter.collapse(position);
                    } else {
                        showLoading();
                        presenter.selectCourseDetail(position, couCourseList.getId());
                    }
                } else {
                    //当免费课程或者 用户有这节播放权限是才可以执行
                    if (((CouCourseListDetail) baseQuickAdapter.getData().get(position)).getPlayType() != 1 && !isPlay) {
                        showMsg("暂无该课程权限");
                    } else {
                        showLoading();
                        //获取播放信息
                        CouCourseListDetail detail = (CouCourseListDetail) multiItemEntity;
                        // The OnItemEvent is posted before the play info request, so listeners
                        // learn the selected detail before any PlayVideoEvent arrives.
                        EventBus.getDefault().post(new OnItemEvent(detail));
                        presenter.getPlayInfo(detail.getCourseDetailId());
                        //添加课程浏览时间
                        presenter.addCourseStudyTime(detail.getCourseDetailId(), DateUtils.getSecondTimestampTwo(new Date()));
                    }
                }
            });
        }
    }

    @Override
    public void selectCourseError(String message) {
        showMsg(message);
        // The code error page replaces the content after the message is shown.
        showCodeErrorPage();
    }

    @Override
    public void selectCourseDetailError(String message) {
        // Only the spinner is cleared; the list keeps its current state.
        hideLoading();
        showMsg(message);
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

    private void setData() {
        // Lays the recommended courses out in a two-column grid sized with mWidth; a click opens
        // SchoolDetailsActivity for that course through context.skip with a course_id extra.
        rclRecommendCourse.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        if (mCouCourseMains != null) {
            mRecommendCourseAdapter = new CourseMainAdapter(R.layout.schoole_left_item, mCouCourseMains, getActivity(), mWidth);
            rclRecommendCourse.setAdapter(mRecommendCourseAdapter);
            mRecommendCourseAdapter.setOnItemClickListener((adapter, view, position) -> {

                Intent intentIncome = new Intent();
                intentIncome.putExtra("course_id", mCouCourseMains.get(position).getId());
                intentIncome.setClass(context, SchoolDetailsActivity.class);
                context.skip(intentIncome);
            });
        }

    }


    @Override
    public void getCourseMainPageSuccess(ArrayList<CouCourseMain> couCourseMains) {
        // Needs mRecommendCourseAdapter to exist, so setData must have run before this callback.
        if (couCourseMains != null) {
            mCouCourseMains.clear();
            mCouCourseMains.addAll(couCourseMains);
            mRecommendCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCourseMainPageError(String msg) {
        showMsg(msg);
    }

    @Override
    public void getPlayInfoSuccess(List<VideoInfo> videoInfos) {
        hideLoading();
        // An empty list posts nothing. Example: with two entries where the second URL is empty,
        // the first URL is posted; with one entry, only its URL is checked.
        if (videoInfos.size() > 0) {
            //优先使用第二条播放地址，没有时使用第一条
            if (videoInfos.size() > 1 && !TextUtils.isEmpty(videoInfos.get(1).getPlayURL())) {
                EventBus.getDefault().post(new PlayVideoEvent(videoInfos.get(1).getPlayURL()));
            } else if (!TextUtils.isEmpty(videoInfos.get(0).getPlayURL())) {
                EventBus.getDefault().post(new PlayVideoEvent(videoInfos.get(0).getPlayURL()));
            }
        }
    }

    @Override
    public void getPlayInfoError(String msg) {
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void getAccountCourseInfoSuccess(BaseBean msg) {
        // Code 0 grants play access for restricted rows; any other code revokes it.
        if (msg.code != 0) {
            isPlay = false;
        } else {
            isPlay = true;
        }
    }

    @Override
    public void getAccountCourseInfoError(String msg) {
        // A failed check revokes play access, so only rows with play type 1 can play.
        isPlay = false;

    }

    @Override
    public void addCourseStudyTimeSuccess(BaseBean msg) {
        // Logs the server message returned after the study time is recorded.
        Log.e("首次行为id", msg.message);
    }

    @Override
    public void addCourseStudyTimeError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.course_list_fragment;
    }

}
