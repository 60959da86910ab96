/*
 * Binds the eight view fields of CourseIntroductionFragment for ButterKnife: the constructor looks
 * up four RecyclerViews and four TextViews by id in the given root view and assigns them to the
 * fragment, and unbind sets the same fields back to null. A binding can be cleared only once.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class CourseIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind uses it to reject
   * a second call.
   */
  private CourseIntroductionFragment target;

  @UiThread
  public CourseIntroductionFragment_ViewBinding(CourseIntroductionFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source or the view has a different
    // class, so the layout must contain all eight ids.
    target.rclCertificate = Utils.findRequiredViewAsType(source, R.id.rcl_certificate, "field 'rclCertificate'", RecyclerView.class);
    target.rclTeacher = Utils.findRequiredViewAsType(source, R.id.rcl_teacher, "field 'rclTeacher'", RecyclerView.class);
    target.rclStudentCase = Utils.findRequiredViewAsType(source, R.id.rcl_student_case, "field 'rclStudentCase'", RecyclerView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvStudentCase = Utils.findRequiredViewAsType(source, R.id.tv_student_case, "field 'tvStudentCase'", TextView.class);
    target.tvCommonProblem = Utils.findRequiredViewAsType(source, R.id.tv_common_problem, "field 'tvCommonProblem'", TextView.class);
    target.rclCommonProblem = Utils.findRequiredViewAsType(source, R.id.rcl_common_problem, "field 'rclCommonProblem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCertificate = null;
    target.rclTeacher = null;
    target.rclStudentCase = null;
    target.tvIntroduction = null;
    target.tvTeacher = null;
    target.tvStudentCase = null;
    target.tvCommonProblem = null;
    target.rclCommonProblem = null;
  }
}
