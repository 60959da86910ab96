/*
 * A LinearLayout that shows the lesson tree of one course and starts playback of a chosen lesson.
 * Building it inflates the layout and immediately requests the course's lists through
 * CourseInteractor. A successful load fills the RecyclerView and fetches lessons for the list
 * matching the current list id. Lessons are attached as sub-items and that row is expanded.
 * Tapping a lesson requests its play info and posts an OnItemEvent, and getPlayInfoSuccess then
 * posts a PlayVideoEvent. The list callbacks and the click handler share mCouCourseLists.
 */
package dratenia.app.com.aliyun.view.more;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import dratenia.app.com.R;
import dratenia.app.com.aliyun.AliyunCourseListAdapter;
import dratenia.app.com.bean.course.StudentCourseListListBean;
import dratenia.app.com.bean.course.UserCourseListDetailBean;
import dratenia.app.com.bean.square.CouCourseList;
import dratenia.app.com.bean.square.CouCourseListDetail;
import dratenia.app.com.bean.square.VideoInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.event.OnItemEvent;
import dratenia.app.com.event.PlayVideoEvent;
import dratenia.app.com.interactor.CourseInteractor;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.widget.ToastCustom;

public class CourseListView extends LinearLayout {

    private Context context;

    private RecyclerView rclCourseList;

    private int mWidth;

    // 课程数据
    private ArrayList<CouCourseList> mCouCourseLists;

    /**
     * Created once, on the first non-empty list load, and kept for later loads.
     */
    private AliyunCourseListAdapter mCourseListAdapter;

    private ArrayList<MultiItemEntity> multiItemEntities;
    /**
     * Supplies the course main id for the first request, the list id to open automatically, and
     * the lesson id to mark as playing.
     */
    private AliyunShowCouserValue couserValue;

    /**
     * May stay null, so it is checked before each call.
     */
    private OnBackDialogListener mOnCancleDialogListener;

    // 交互类
   private CourseInteractor interactor;

    /**
     * Fields are assigned before init() because init() starts the network request, which needs
     * couserValue and interactor.
     */
    public CourseListView(SchoolDetailsActivity context, AliyunShowCouserValue couserValue) {
        super(context);
        this.context = context;
        this.couserValue = couserValue;
        mCouCourseLists = new ArrayList<>();
        interactor = new CourseInteractor();
        init();
    }

    private void init() {
        // With attachToRoot true, the layout is added under this view and rootview is this view
        // itself.
        View rootview = LayoutInflater.from(context).inflate(R.layout.alivc_dialog_course_list, this, true);
        rclCourseList = rootview.findViewById(R.id.rcl_course_list);
        configViews();
        selectCourse();
    }

    private void configViews() {
        if(couserValue == null){
            return;
        }
    }
    /**
     * 选择课程列表
     */
    private void selectCourse() {
        // beforeRequest is left empty, so no loading state is shown.
        interactor.selectCourse(couserValue.getCourseMainId(), new RequestCallBack<StudentCourseListListBean>() {
            @Override
            public void onSuccess(StudentCourseListListBean result) {
                selectCourseSuccess(result);
            }

            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String msg) {
                selectCourseError(msg);
            }
        });
    }

    /**
     * 用户查询课程详情
     */
    private void selectCourseDetail(int postion, String id) {
        // postion is passed through so the row that asked for details is the one expanded on
        // success.
        interactor.selectCourseDetail(id, new RequestCallBack<UserCourseListDetailBean>() {
            @Override
            public void onSuccess(UserCourseListDetailBean result) {
                selectCourseDetailSuccess(postion, result);
            }

            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String msg) {
                selectCourseError(msg);
            }
        });
    }
    /**
     * 获取播放地址
     */
    public void getPlayInfo(String id) {
        interactor.getPlayInfo(id, new RequestCallBack<List<VideoInfo>>() {
            @Override
            public void onSuccess(List<VideoInfo> result) {
                getPlayInfoSuccess(result);
            }

            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String msg) {
                getPlayInfoError(msg);
            }
        });
    }

    /**
     * 查询课程成功
     */
    public void selectCourseSuccess(StudentCourseListListBean result) {
        // An empty result changes nothing: no adapter is built and no click handler is set.
        if (result.getStudentCourseListList().size() > 0) {
            multiItemEntities = new ArrayList<>();
            mCouCourseLists.clear();
            mCouCourseLists.addAll(result.getStudentCourseListList());
            multiItemEntities.clear();
            multiItemEntities.addAll(mCouCourseLists);
            if (mCourseListAdapter == null) {
                mCourseListAdapter = new AliyunCourseListAdapter(multiItemEntities);
                rclCourseList.setAdapter(mCourseListAdapter);
                rclCourseList.setLayoutManager(new LinearLayoutManager(context));
            }
            // Every list whose id equals the preset list id triggers its own detail request,
            // opening the current chapter automatically.
            for (int i = 0; i < mCouCourseLists.size(); i++) {
                if (mCouCourseLists.get(i).getId().equals(couserValue.getCourseListId())) {
                    selectCourseDetail(i, couserValue.getCourseListId());
                }
            }
            mCourseListAdapter.setOnItemClickListener((adapter, view, position) -> {
                MultiItemEntity data = (MultiItemEntity) adapter.getData().get(position);
                // Type 0 rows are list headers (CouCourseList); any other type is treated as a
                // lesson (CouCourseListDetail).
                if (data.getItemType() == 0) {
                    CouCourseList couCourseList = (CouCourseList) data;
                    if (couCourseList.isExpanded()) {
                        adapter.collapse(position);
                    } else {
                        // Expansion is not done here; selectCourseDetailSuccess expands the row
                        // once its lessons arrive.
                        selectCourseDetail(position, couCourseList.getId());
                    }
                } else {
                    CouCourseListDetail couCourseListDetail = (CouCourseListDetail) data;
                    // The play-info request is asynchronous, so the OnItemEvent and the listener
                    // call run before any PlayVideoEvent.
                    getPlayInfo(couCourseListDetail.getId());
                    EventBus.getDefault().post(new OnItemEvent(couCourseListDetail));
                    if (mOnCancleDialogListener != null) {
                        mOnCancleDialogListener.onBackClick();
                    }
                }
            });
        }
    }

    /**
     * 查询课程详情成功
     */
    public  void selectCourseDetailSuccess(int postion, UserCourseListDetailBean result) {
        if (result != null) {
            // An empty record list leaves the tree and adapter untouched.
            if(result.getUserCourseListDetailRecords().size() >= 1){
                for (int i = 0; i < mCouCourseLists.size(); i++) {
                    // Only lists without sub-items receive records, so reopening a list does not
                    // duplicate its lessons.
                    if (!mCouCourseLists.get(i).hasSubItem()) {
                        for (int j = 0; j < result.getUserCourseListDetailRecords().size(); j++) {
                            // Each record goes under the list whose id equals its courseListId.
                            // For example, records with list ids A, A, B fill lists A and B from
                            // one response.
                            if (mCouCourseLists.get(i).getId().equals(result.getUserCourseListDetailRecords().get(j).getCourseListId())) {
                                // Only index 0 of the whole response is flagged, and only when it
                                // matches the list being filled.
                                if (j == 0) {
                                    result.getUserCourseListDetailRecords().get(j).setFist(true);
                                }
                                mCouCourseLists.get(i).addSubItem(result.getUserCourseListDetailRecords().get(j));
                                // Marks the lesson whose id equals the current lesson id as
                                // playing, so the adapter can highlight it.
                                if(couserValue.getId().equals(result.getUserCourseListDetailRecords().get(j).getId())){
                                    result.getUserCourseListDetailRecords().get(j).setPlaying(true);
                                }
                            }
                        }
                    }
                }
                // The adapter is refreshed before expanding so the new sub-items are known when
                // position postion opens.
                mCourseListAdapter.notifyDataSetChanged();
                mCourseListAdapter.expand(postion);
            }
        }
    }

    public void selectCourseError(String msg) {
        // Errors from both the list request and the detail request end up here and are shown for
        // 3000 ms.
        ToastCustom.getInstance(context).show(msg, 3000);
    }

    public void selectCourseDetailError(String msg) {
    }

    public void getPlayInfoSuccess(List<VideoInfo> videoInfos) {
        // For example, with two entries where the second URL is empty, the first URL is posted. If
        // both are empty, or the list is empty, no event is sent.
        if (videoInfos.size() > 0) {
            // 优先使用第二个地址，为空时退回第一个
            if (videoInfos.size() > 1 && !TextUtils.isEmpty(videoInfos.get(1).getPlayURL())) {
                EventBus.getDefault().post(new PlayVideoEvent(videoInfos.get(1).getPlayURL()));
            } else {
                if (!TextUtils.isEmpty(videoInfos.get(0).getPlayURL())) {
                    EventBus.getDefault().post(new PlayVideoEvent(videoInfos.get(0).getPlayURL()));
                }
            }
        }
    }

    public void getPlayInfoError(String msg) {
    }

    /**
     * Replaces any earlier listener; passing null stops the callback.
     */
    public void setOnBackDialogListener(OnBackDialogListener onCanleDialogListene) {
        this.mOnCancleDialogListener = onCanleDialogListene;
    }

    /**
     * Notified after a lesson is tapped.
     */
    public interface OnBackDialogListener {
        void onBackClick();
    }
}
