/*
 * Connects StudentReviewFragment2's rclCommon to the view with id rcl_common in the inflated
 * layout; Utils.findRequiredViewAsType fails if that view is missing or is not a RecyclerView.
 * unbind clears the field and the stored target, so a second call throws IllegalStateException.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class StudentReviewFragment2_ViewBinding implements Unbinder {
  private StudentReviewFragment2 target;

  public StudentReviewFragment2_ViewBinding(StudentReviewFragment2 target, View source) {
    this.target = target;

    target.rclCommon = Utils.findRequiredViewAsType(source, R.id.rcl_common, "field 'rclCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentReviewFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCommon = null;
  }
}
