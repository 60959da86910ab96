/*
 * Shows a paged list of courses for one section, chosen by the "local" extra; tapping a row opens
 * SchoolDetailsActivity for that course. The page field is shared by loadData, the load-more
 * listener and both callbacks. loadData resets it to 1, load-more increments it before requesting,
 * loadSuccess replaces the list only for page 1 and appends otherwise, and loadError rolls back a
 * failed later page.
 */
package dratenia.app.com.ui.activity.course;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.couser.AllCourseContract;
import dratenia.app.com.presenter.couser.AllCoursePresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.ui.adapter.square.CourseAdapter;
import dratenia.app.com.util.AppUtils;

/**
 * All courses of one school section (extra "local": top, middle or bottom), paged.
 */
public class AllCourseActivity extends BaseActivity2 implements AllCourseContract.View {
    /** The page size AllCoursePresenter sends. */
    private static final int PAGE_SIZE = 30;

    private AllCoursePresenter presenter;
    private final List<CouCourseMain> mCourses = new ArrayList<>();
    private CourseAdapter mAdapter;
    private String mLocal;
    private String mCourseType;
    /**
     * One-based number of the page last requested.
     */
    private int page = 1;

    @Override
    public IPresenter createPresenter() {
        presenter = new AllCoursePresenter();
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_course_activity;
    }

    @Override
    public void initView() {
        mLocal = getIntent().getStringExtra("local");
        // "top" maps to "2", "middle" to "4", and anything else, including a missing extra (null),
        // to "3"; for example "bottom" gives "3".
        mCourseType = "top".equals(mLocal) ? "2" : "middle".equals(mLocal) ? "4" : "3";
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        RecyclerView rclCourse = findViewById(R.id.rcl_course);
        rclCourse.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseAdapter(R.layout.item_course_list, mCourses, this, AppUtils.getWidth(this));
        rclCourse.setAdapter(mAdapter);
        // Passes the tapped course's id as "course_id", the extra that SchoolDetailsActivity
        // reads.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, SchoolDetailsActivity.class);
            intent.putExtra("course_id", mCourses.get(position).getId());
            skip(intent);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Incremented before the request so that page names the page being fetched; loadError
            // undoes this if the request fails.
            page++;
            presenter.getCourseMainPage(mLocal, page, mCourseType, 1, 2);
        }, rclCourse);
    }

    @Override
    public void loadData() {
        // Resetting to 1 makes loadSuccess treat the reply as a fresh first page and clear the old
        // rows.
        page = 1;
        showLoading();
        presenter.getCourseMainPage(mLocal, page, mCourseType, 1, 2);
    }

    @Override
    public void loadSuccess(ArrayList<CouCourseMain> couCourseMains, String flag) {
        hideLoading();
        if (page == 1) {
            mCourses.clear();
        }
        mCourses.addAll(couCourseMains);
        mAdapter.notifyDataSetChanged();
        // A page shorter than PAGE_SIZE is taken as the last page. For example, 30 rows call
        // loadMoreComplete and allow another request, while 12 rows call loadMoreEnd. An exact
        // final page of 30 costs one extra request that comes back short or empty.
        if (couCourseMains.size() < PAGE_SIZE) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadError(String error) {
        hideLoading();
        showMsg(error);
        // A failed first page leaves page at 1 and the load-more state unchanged. A failed later
        // page steps back so the next scroll retries the same page.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
