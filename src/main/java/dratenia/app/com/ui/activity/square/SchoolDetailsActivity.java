/*
 * Shows one course, identified by the "course_id" extra: header text, a cover image that gives way
 * to a video player, join and collect buttons, and four tab fragments. loadData requests the
 * course, its counts and the user's enrollment. The first selectByIdSuccess builds the fragments
 * and posts a sticky RefreshCourseDetail carrying the course. OnItemEvent selects the lesson being
 * played and PlayVideoEvent starts playback. The playing lesson's progress and study time are
 * uploaded when the lesson changes or when the screen pauses during playback.
 */
package dratenia.app.com.ui.activity.square;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dratenia.app.com.R;
import dratenia.app.com.aliyun.view.more.AliyunShowCouserValue;
import dratenia.app.com.aliyun.view.more.CourseListView;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.square.CouCourseListDetail;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.CouMainCount;
import dratenia.app.com.bean.square.VideoInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.couser.SchoolDetailsActivityContract;
import dratenia.app.com.event.OnItemEvent;
import dratenia.app.com.event.PlayVideoEvent;
import dratenia.app.com.event.RefreshCourseDetail;
import dratenia.app.com.presenter.couser.SchoolDetailsActivityPresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.ui.fragment.square.CommonProblemFragment;
import dratenia.app.com.ui.fragment.square.CourseIntroductionFragment;
import dratenia.app.com.ui.fragment.square.CourseListFragment;
import dratenia.app.com.ui.fragment.square.StudentReviewFragment;

/**
 * 课程详情: head, player, join and collect, and the four tabs. Opened with the extra "course_id".
 */
public class SchoolDetailsActivity extends BaseActivity2 implements SchoolDetailsActivityContract.View {

    /**
     * createPresenter reuses this instance if it is called again.
     */
    private SchoolDetailsActivityPresenter presenter;
    private String mCourseId;
    private CouCourseMain mCouCourseMain;
    /**
     * Lesson currently selected; null until the first OnItemEvent, and while it is null
     * savePlayRecord and showCourseList return without doing anything.
     */
    private CouCourseListDetail mPlayingDetail;
    private CourseListFragment courseListFragment;
    /**
     * Null until the first selectByIdSuccess; showTab ignores tab changes until then, and the null
     * check ensures the fragments are built only once.
     */
    private Fragment[] mFragments;
    /**
     * True when getAccountCourseInfo answered with code 0; it is passed on to CourseListFragment
     * and decides the join button's state.
     */
    private boolean isPlay;
    /**
     * Starts false, so the first tap always requests an add; only the collect success callbacks
     * change it.
     */
    private boolean isCollect;

    private ImageView ivCover;
    private VideoView videoView;
    private TextView tvCourseList, tvCourseTitle, tvPrice, tvIntroduction, tvStudyNum, tvCollectNum, tvCollect, tvJoin;
    private TabLayout tabLayout;

    @Override
    public IPresenter createPresenter() {
        if (presenter == null)
            presenter = new SchoolDetailsActivityPresenter();
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.school_details_activity;
    }

    @Override
    protected int getCurrentTitle() {
        return R.string.course_detail_title;
    }

    /**
     * Returns the id read in initView; it is null before initView or if the extra is absent.
     */
    public String getCourseId() {
        return mCourseId;
    }

    @Override
    public void initView() {
        mCourseId = getIntent().getStringExtra("course_id");
        // A course opened earlier may have left its sticky detail behind.
        EventBus.getDefault().removeStickyEvent(RefreshCourseDetail.class);
        ivCover = findViewById(R.id.iv_cover);
        videoView = findViewById(R.id.video_view);
        tvCourseList = findViewById(R.id.tv_course_list);
        tvCourseTitle = findViewById(R.id.tv_course_title);
        tvPrice = findViewById(R.id.tv_price);
        tvIntroduction = findViewById(R.id.tv_course_introduction);
        tvStudyNum = findViewById(R.id.tv_study_num);
        tvCollectNum = findViewById(R.id.tv_collect_num);
        tvCollect = findViewById(R.id.tv_collect);
        tvJoin = findViewById(R.id.tv_join);
        tabLayout = findViewById(R.id.tab_layout);
        // This tab order must match the order of mFragments, because showTab and initFragments
        // both index mFragments by tab position.
        for (int title : new int[]{R.string.course_tab_introduction, R.string.course_tab_list, R.string.course_tab_review, R.string.course_tab_problem}) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // isCollect changes only in the success callbacks, so taps made before a reply arrives
        // send the same request again.
        tvCollect.setOnClickListener(v -> {
            if (isCollect) presenter.courseCancelCollect(mCourseId);
            else presenter.courseAddCollect(mCourseId);
        });
        tvJoin.setOnClickListener(v -> presenter.studentAddCourse(mCourseId));
        // The lesson-list dialog opens only after a lesson has been selected.
        tvCourseList.setOnClickListener(v -> showCourseList());
    }

    @Override
    public void loadData() {
        // The enrollment query passes 0 here, and studentAddCourseSuccess repeats it with 1;
        // getAccountCourseInfoSuccess ignores that value.
        presenter.selectById(mCourseId);
        presenter.selectNum(mCourseId);
        presenter.getAccountCourseInfo(mCourseId, 0);
    }

    private void initFragments() {
        courseListFragment = new CourseListFragment();
        // The enrollment reply may arrive before this fragment exists, so the current isPlay is
        // applied here. Later replies reach it through the null check in
        // getAccountCourseInfoSuccess.
        courseListFragment.setIsPlay(isPlay);
        CommonProblemFragment problemFragment = new CommonProblemFragment();
        Bundle bundle = new Bundle();
        // The problem fragment receives the course through its arguments, so mCouCourseMain must
        // already be set; selectByIdSuccess sets it before calling this.
        bundle.putSerializable("couCourseMain", mCouCourseMain);
        problemFragment.setArguments(bundle);
        mFragments = new Fragment[]{new CourseIntroductionFragment(), courseListFragment, new StudentReviewFragment(), problemFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All four fragments are added hidden in one transaction so that switching tabs only
        // toggles visibility and each fragment keeps its state.
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.fl_course_content, fragment).hide(fragment);
        }
        // The first tab added becomes selected, so this shows tab 0 unless the user picked another
        // tab earlier. commitNow attaches the fragments synchronously, before the post below runs.
        transaction.show(mFragments[tabLayout.getSelectedTabPosition()]).commitNow();
        // The introduction handles the sticky event with its views, which exist once the screen is attached.
        tabLayout.post(() -> EventBus.getDefault().postSticky(new RefreshCourseDetail(mCouCourseMain)));
    }

    private void showTab(int position) {
        // Before the fragments exist, a tab selection only moves the indicator; initFragments
        // later shows whichever tab is selected.
        if (mFragments == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == position) transaction.show(mFragments[i]);
            else transaction.hide(mFragments[i]);
        }
        transaction.commit();
    }

    private void showCourseList() {
        if (mPlayingDetail == null) return;
        Dialog dialog = new Dialog(this);
        // The view is built from the course id, the playing lesson's list id and the lesson's own
        // id.
        CourseListView courseListView = new CourseListView(this, new AliyunShowCouserValue(mCourseId, mPlayingDetail.getCourseListId(), mPlayingDetail.getId()));
        courseListView.setOnBackDialogListener(dialog::dismiss);
        dialog.setContentView(courseListView);
        dialog.show();
        // The window layout is set after show so the dialog spans the full width and wraps its
        // height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 上传当前课节的播放进度和学习时长
     */
    private void savePlayRecord() {
        if (mPlayingDetail == null) return;
        // getCurrentPosition is in milliseconds, so dividing by 1000 gives whole seconds; for
        // example, 95500 ms is sent as 95.
        presenter.addStudentPlayRecord(mPlayingDetail.getCourseDetailId(), videoView.getCurrentPosition() / 1000);
        presenter.addStudentStudyTime(mPlayingDetail.getCourseDetailId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnItemEvent event) {
        // The outgoing lesson is saved before mPlayingDetail is reassigned; reversing the order
        // would file the record under the new lesson.
        savePlayRecord();
        if (mPlayingDetail != null) mPlayingDetail.setPlaying(false);
        mPlayingDetail = event.getCouCourseListDetail();
        // The event must carry a non-null detail, which is marked as playing in place of the
        // previous lesson.
        mPlayingDetail.setPlaying(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayVideoEvent event) {
        // Swaps the cover for the player and reveals the lesson-list button, which showCourseList
        // needs.
        ivCover.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        tvCourseList.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(event.getUrl()));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress is uploaded only if the video was actually playing; a paused or never-started
        // video uploads nothing.
        if (videoView.isPlaying()) {
            videoView.pause();
            savePlayRecord();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().removeStickyEvent(RefreshCourseDetail.class);
        super.onDestroy();
    }

    @Override
    public void selectByIdSuccess(CouCourseMain couCourseMain) {
        mCouCourseMain = couCourseMain;
        tvCourseTitle.setText(couCourseMain.getTitle());
        tvIntroduction.setText(couCourseMain.getIntroduction());
        // playType 2 shows the price after a yuan sign, for example "￥99"; any other type shows
        // the free label.
        tvPrice.setText(couCourseMain.getPlayType() == 2 ? "￥" + couCourseMain.getPrice() : getString(R.string.course_free));
        Glide.with(this).load(couCourseMain.getCoverImage()).into(ivCover);
        // Only the first success builds the fragments; a later reload updates the header, but the
        // fragments and the sticky event keep the original course.
        if (mFragments == null) initFragments();
    }

    @Override
    public void selectByIdError(String error) {
        showMsg(error);
    }

    @Override
    public void getDetailByIdSuccess(CouCourseListDetail couCourseListDetail) {
    }

    @Override
    public void getDetailByIdError(String error) {
    }

    @Override
    public void selectNumSuccess(CouMainCount couMainCount) {
        // Each count is followed by a fixed suffix.
        tvStudyNum.setText(couMainCount.getStudyNum() + "人学习");
        tvCollectNum.setText(couMainCount.getCollectNum() + "人收藏");
    }

    @Override
    public void selectNumError(String error) {
    }

    @Override
    public void studentAddCourseSuccess(BaseBean baseBean) {
        showMsg(R.string.course_join_success);
        // After joining, enrollment and counts are queried again so the join button and study
        // count update.
        presenter.getAccountCourseInfo(mCourseId, 1);
        presenter.selectNum(mCourseId);
    }

    @Override
    public void studentAddCourseError(String error) {
        showMsg(error);
    }

    @Override
    public void getAccountCourseInfoSuccess(BaseBean baseBean, int position) {
        // Code 0 means enrolled and any other code means not enrolled; once enrolled, the join
        // button is disabled.
        isPlay = baseBean.code == 0;
        if (courseListFragment != null) courseListFragment.setIsPlay(isPlay);
        tvJoin.setText(isPlay ? R.string.course_joined : R.string.course_join);
        tvJoin.setEnabled(!isPlay);
    }

    @Override
    public void getAccountCourseInfoError(String error) {
    }

    @Override
    public void addStudentStudyTimeSuccess(BaseBean baseBean) {
    }

    @Override
    public void addStudentStudyTimeError(String error) {
    }

    @Override
    public void addStudentPlayRecordSuccess(BaseBean baseBean) {
    }

    @Override
    public void addStudentPlayRecordError(String error) {
    }

    @Override
    public void loadSuccess(List<VideoInfo> infos) {
    }

    @Override
    public void loadError(String error) {
    }

    @Override
    public void courseAddCollectSuccess(BaseBean baseBean) {
        isCollect = true;
        tvCollect.setText(R.string.course_collected);
        // The counts are queried again so the collect number reflects the change; the cancel path
        // does the same.
        presenter.selectNum(mCourseId);
    }

    @Override
    public void courseAddCollectError(String error) {
        showMsg(error);
    }

    @Override
    public void courseCancelCollectSuccess(BaseBean baseBean) {
        isCollect = false;
        tvCollect.setText(R.string.course_collect);
        presenter.selectNum(mCourseId);
    }

    @Override
    public void courseCancelCollectError(String error) {
        showMsg(error);
    }
}
