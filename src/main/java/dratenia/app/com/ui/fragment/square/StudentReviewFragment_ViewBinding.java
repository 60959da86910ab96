/*
 * Connects StudentReviewFragment's list field and empty-state text field to the views with ids
 * rcl_student_review and no_comment; Utils.findRequiredViewAsType fails if either is missing or of
 * the wrong type. unbind nulls both fields and the target reference. Because the target is cleared
 * first, calling unbind again throws IllegalStateException.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class StudentReviewFragment_ViewBinding implements Unbinder {
  private StudentReviewFragment target;

  public StudentReviewFragment_ViewBinding(StudentReviewFragment target, View source) {
    this.target = target;

    target.rclStudentReview = Utils.findRequiredViewAsType(source, R.id.rcl_student_review, "field 'rclStudentReview'", RecyclerView.class);
    target.noComment = Utils.findRequiredViewAsType(source, R.id.no_comment, "field 'noComment'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclStudentReview = null;
    target.noComment = null;
  }
}
