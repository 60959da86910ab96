/*
 * Binds SeclectQaFragment's single RecyclerView field by ID and fails if the view is missing or of
 * another type; unbind nulls the field and throws if called a second time.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class SeclectQaFragment_ViewBinding implements Unbinder {
  private SeclectQaFragment target;

  public SeclectQaFragment_ViewBinding(SeclectQaFragment target, View source) {
    this.target = target;

    target.rclCommon = Utils.findRequiredViewAsType(source, R.id.rcl_common, "field 'rclCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeclectQaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCommon = null;
  }
}
