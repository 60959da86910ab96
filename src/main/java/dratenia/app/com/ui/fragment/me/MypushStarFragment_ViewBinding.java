/*
 * ButterKnife binding for MypushStarFragment: the constructor assigns the required RecyclerView,
 * and unbind nulls it and refuses a second call.
 */
package dratenia.app.com.ui.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class MypushStarFragment_ViewBinding implements Unbinder {
  private MypushStarFragment target;

  public MypushStarFragment_ViewBinding(MypushStarFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.rclCommon = Utils.findRequiredViewAsType(source, R.id.rcl_common, "field 'rclCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MypushStarFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclCommon = null;
  }
}
