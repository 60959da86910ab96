/*
 * Finds the recommendation fragment's two RecyclerViews, its scroll view, its refresh layout and
 * its "more planets" text view, and assigns each to the matching fragment field. It also wires
 * that text view's clicks to onViewClicked. unbind() nulls the fields and detaches the click
 * listener; a second call throws.
 */
package dratenia.app.com.ui.fragment.star;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dratenia.app.com.R;
import dratenia.app.com.widget.VpSwipeRefreshLayout;

public class StarRecommendFragment_ViewBinding implements Unbinder {
  private StarRecommendFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the fragment's
   * field has been nulled.
   */
  private View tvMorePlanetView;

  public StarRecommendFragment_ViewBinding(final StarRecommendFragment target, View source) {
    this.target = target;

    target.rclFollowStar = Utils.findRequiredViewAsType(source, R.id.rcl_follow_star, "field 'rclFollowStar'",
        RecyclerView.class);
    target.rclDynamic = Utils.findRequiredViewAsType(source, R.id.rcl_dynamic, "field 'rclDynamic'",
        RecyclerView.class);
    target.parallaxScrollView = Utils.findRequiredViewAsType(source, R.id.parallax_scroll_view, "field 'parallaxScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
    View view;
    // The view is looked up once without a type, then used both for the cast field and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_more_planet, "field 'tvMorePlanet' and method 'onViewClicked'");
    target.tvMorePlanet = Utils.castView(view, R.id.tv_more_planet, "field 'tvMorePlanet'", TextView.class);
    tvMorePlanetView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StarRecommendFragment target = this.target;
    // Throws on a second call, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclFollowStar = null;
    target.rclDynamic = null;
    target.parallaxScrollView = null;
    target.swipeRefreshLayout = null;
    target.tvMorePlanet = null;

    // Detaching the listener stops the view from calling onViewClicked on a fragment whose bound
    // views are now null.
    tvMorePlanetView.setOnClickListener(null);
    tvMorePlanetView = null;
  }
}
