/*
 * Binds and releases the one RecyclerView of HotSearchTermFragment for ButterKnife. The
 * constructor looks up the required view by id and stores it in the fragment, and unbind clears it
 * again; a second unbind throws because the first one clears target.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class HotSearchTermFragment_ViewBinding implements Unbinder {
  private HotSearchTermFragment target;

  public HotSearchTermFragment_ViewBinding(HotSearchTermFragment target, View source) {
    this.target = target;

    target.rclHotSearch = Utils.findRequiredViewAsType(source, R.id.rcl_hot_search, "field 'rclHotSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotSearchTermFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclHotSearch = null;
  }
}
