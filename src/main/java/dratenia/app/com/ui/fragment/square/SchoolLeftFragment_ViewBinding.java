/*
 * Binds eight views of SchoolLeftFragment for ButterKnife: the constructor looks up each one by id
 * as a required view of the given type and stores it in the matching fragment field, and unbind
 * sets every one of them back to null. findRequiredViewAsType throws if an id is absent from the
 * inflated view or the view has another type, so the layout passed in must contain all eight ids.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;
import dratenia.youth.banner.Banner;

public class SchoolLeftFragment_ViewBinding implements Unbinder {
  private SchoolLeftFragment target;

  public SchoolLeftFragment_ViewBinding(SchoolLeftFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.parallaxScrollView = Utils.findRequiredViewAsType(source, R.id.parallax_scroll_view, "field 'parallaxScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rclProfession = Utils.findRequiredViewAsType(source, R.id.rcl_profession, "field 'rclProfession'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rclTeacher = Utils.findRequiredViewAsType(source, R.id.rcl_teacher, "field 'rclTeacher'", RecyclerView.class);
    target.rlCourseTitle = Utils.findRequiredViewAsType(source, R.id.rl_course_title, "field 'rlCourseTitle'", RelativeLayout.class);
    target.tvTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_title, "field 'tvTeacherTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolLeftFragment target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind throws
    // IllegalStateException rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.parallaxScrollView = null;
    target.swipeRefreshLayout = null;
    target.rclProfession = null;
    target.tvMore = null;
    target.rclTeacher = null;
    target.rlCourseTitle = null;
    target.tvTeacherTitle = null;
  }
}
