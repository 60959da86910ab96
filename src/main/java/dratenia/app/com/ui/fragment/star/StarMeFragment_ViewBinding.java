/*
 * Looks up three views in the fragment's layout (the planet list, the scroll view and the refresh
 * layout), casts each to its expected type and stores it in the fragment. unbind() nulls those
 * fields and may be called only once.
 */
package dratenia.app.com.ui.fragment.star;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;
import dratenia.app.com.widget.VpSwipeRefreshLayout;

public class StarMeFragment_ViewBinding implements Unbinder {
  private StarMeFragment target;

  public StarMeFragment_ViewBinding(StarMeFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has another type.
    target.rclStarMe = Utils.findRequiredViewAsType(source, R.id.rcl_star_me, "field 'rclStarMe'",
        RecyclerView.class);
    target.parallaxScrollView = Utils.findRequiredViewAsType(source, R.id.parallax_scroll_view, "field 'parallaxScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StarMeFragment target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclStarMe = null;
    target.parallaxScrollView = null;
    target.swipeRefreshLayout = null;
  }
}
