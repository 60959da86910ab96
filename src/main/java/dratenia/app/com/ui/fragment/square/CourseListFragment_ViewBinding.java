/*
 * ButterKnife binding for CourseListFragment: the constructor looks up its three RecyclerViews by
 * id and assigns them to the fragment's fields, and unbind clears them.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the id or the view has another type.
    target.rclCourseList = Utils.findRequiredViewAsType(source, R.id.rcl_course_list, "field 'rclCourseList'", RecyclerView.class);
    target.rclRecommendCourse = Utils.findRequiredViewAsType(source, R.id.rcl_recommend_course, "field 'rclRecommendCourse'", RecyclerView.class);
    target.rclDownloadList = Utils.findRequiredViewAsType(source, R.id.rcl_download_list, "field 'rclDownloadList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCourseList = null;
    target.rclRecommendCourse = null;
    target.rclDownloadList = null;
  }
}
