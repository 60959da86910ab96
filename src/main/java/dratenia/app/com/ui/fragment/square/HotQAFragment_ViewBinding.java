/*
 * ButterKnife binding that assigns rclCommon from the fragment's view, and unbind clears it; a
 * second unbind throws IllegalStateException.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class HotQAFragment_ViewBinding implements Unbinder {
  private HotQAFragment target;

  public HotQAFragment_ViewBinding(HotQAFragment target, View source) {
    this.target = target;

    target.rclCommon = Utils.findRequiredViewAsType(source, R.id.rcl_common, "field 'rclCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotQAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCommon = null;
  }
}
