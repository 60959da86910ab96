/*
 * Binds the single list view of StarFollowHotFragment from the inflated layout and nulls it again
 * on unbind; a second unbind throws IllegalStateException.
 */
package dratenia.app.com.ui.fragment.star;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class StarFollowHotFragment_ViewBinding implements Unbinder {
  private StarFollowHotFragment target;

  public StarFollowHotFragment_ViewBinding(StarFollowHotFragment target, View source) {
    this.target = target;

    // Throws if rcl_common is absent or is not a RecyclerView.
    target.rclCommon = Utils.findRequiredViewAsType(source, R.id.rcl_common, "field 'rclCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarFollowHotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCommon = null;
  }
}
