/*
 * Binds the fragment's rcl_common RecyclerView from the inflated layout into its rclCommon field,
 * and clears that field again on unbind; the binding can be cleared only once.
 */
package dratenia.app.com.ui.fragment.star;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class StarFollowNewFragment_ViewBinding implements Unbinder {
  private StarFollowNewFragment target;

  public StarFollowNewFragment_ViewBinding(StarFollowNewFragment target, View source) {
    this.target = target;

    target.rclCommon = Utils.findRequiredViewAsType(source, R.id.rcl_common, "field 'rclCommon'",
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    StarFollowNewFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCommon = null;
  }
}
