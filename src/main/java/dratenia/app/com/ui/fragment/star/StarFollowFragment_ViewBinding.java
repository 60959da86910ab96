/*
 * Binds StarFollowFragment's annotated view fields to views found in the inflated layout. It also
 * wires the more-planets link to onViewClicked through a debouncing listener. The constructor does
 * every lookup, and unbind reverses them by nulling each field and detaching the click listener.
 */
package dratenia.app.com.ui.fragment.star;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dratenia.app.com.R;
import dratenia.app.com.widget.VpSwipeRefreshLayout;

public class StarFollowFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private StarFollowFragment target;

  /**
   * Kept apart from the fragment field so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View tvMorePlanetView;

  public StarFollowFragment_ViewBinding(final StarFollowFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails at bind time.
    target.rclFollowStar = Utils.findRequiredViewAsType(source, R.id.rcl_follow_star, "field 'rclFollowStar'", RecyclerView.class);
    target.rclDynamic = Utils.findRequiredViewAsType(source, R.id.rcl_dynamic, "field 'rclDynamic'", RecyclerView.class);
    target.parallaxScrollView = Utils.findRequiredViewAsType(source, R.id.parallax_scroll_view, "field 'parallaxScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
    // Looked up untyped first because the same view is both stored in a field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_more_planet, "field 'tvMorePlanet' and method 'onViewClicked'");
    target.tvMorePlanet = Utils.castView(view, R.id.tv_more_planet, "field 'tvMorePlanet'", TextView.class);
    tvMorePlanetView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens AllPlanetActivity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDynamicName = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_name, "field 'tvDynamicName'", TextView.class);
    target.rlNoStar = Utils.findRequiredViewAsType(source, R.id.rl_no_star, "field 'rlNoStar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StarFollowFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclFollowStar = null;
    target.rclDynamic = null;
    target.parallaxScrollView = null;
    target.swipeRefreshLayout = null;
    target.tvMorePlanet = null;
    target.tvDynamicName = null;
    target.rlNoStar = null;

    tvMorePlanetView.setOnClickListener(null);
    tvMorePlanetView = null;
  }
}
