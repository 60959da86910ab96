/*
 * Binds CourseIntroductionFragment... no, binds CommonProblemFragment's single RecyclerView field
 * by id from the root view, and unbind sets it back to null.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class CommonProblemFragment_ViewBinding implements Unbinder {
  private CommonProblemFragment target;

  @UiThread
  public CommonProblemFragment_ViewBinding(CommonProblemFragment target, View source) {
    this.target = target;

    target.rclCommonProblem = Utils.findRequiredViewAsType(source, R.id.rcl_common_problem, "field 'rclCommonProblem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemFragment target = this.target;
    // The target is nulled on the first unbind, so a second call on the same binding throws here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCommonProblem = null;
  }
}
