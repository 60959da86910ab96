/*
 * ButterKnife binding that assigns rclUser from the fragment's view, and unbind clears it; a
 * second unbind throws IllegalStateException.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class EncyclopediaUsersFragment_ViewBinding implements Unbinder {
  private EncyclopediaUsersFragment target;

  public EncyclopediaUsersFragment_ViewBinding(EncyclopediaUsersFragment target, View source) {
    this.target = target;

    target.rclUser = Utils.findRequiredViewAsType(source, R.id.rcl_user, "field 'rclUser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EncyclopediaUsersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclUser = null;
  }
}
