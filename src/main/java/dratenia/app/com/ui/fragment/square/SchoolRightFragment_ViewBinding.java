/*
 * Connects SchoolRightFragment's view fields to the views in its layout by ID and routes clicks to
 * its two onViewClicked methods. The constructor looks up each view and fails if one is missing or
 * of the wrong type. The three more links and the back icon also get click listeners, and their
 * views are kept in fields. unbind reverses all of this: it clears the target, nulls every bound
 * field and detaches those listeners, and it may run only once.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dratenia.app.com.R;
import dratenia.youth.banner.Banner;

public class SchoolRightFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as cleared.
   */
  private SchoolRightFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvMore1View;

  private View tvMore2View;

  private View tvMore3View;

  private View ivBackView;

  /**
   * Takes the fragment and its root view; when it returns, every bound field of the target is set.
   */
  public SchoolRightFragment_ViewBinding(final SchoolRightFragment target, View source) {
    this.target = target;

    // Reused holder for views that need both a field and a click listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.parallaxScrollView = Utils.findRequiredViewAsType(source, R.id.parallax_scroll_view, "field 'parallaxScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rclBasis = Utils.findRequiredViewAsType(source, R.id.rcl_basis, "field 'rclBasis'", RecyclerView.class);
    target.rclSpecial = Utils.findRequiredViewAsType(source, R.id.rcl_special, "field 'rclSpecial'", RecyclerView.class);
    target.rclHigh = Utils.findRequiredViewAsType(source, R.id.rcl_high, "field 'rclHigh'", RecyclerView.class);
    // All three more links call onViewClicked(View), which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_more1, "field 'tvMore1' and method 'onViewClicked'");
    target.tvMore1 = Utils.castView(view, R.id.tv_more1, "field 'tvMore1'", TextView.class);
    tvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more2, "field 'tvMore2' and method 'onViewClicked'");
    target.tvMore2 = Utils.castView(view, R.id.tv_more2, "field 'tvMore2'", TextView.class);
    tvMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more3, "field 'tvMore3' and method 'onViewClicked'");
    target.tvMore3 = Utils.castView(view, R.id.tv_more3, "field 'tvMore3'", TextView.class);
    tvMore3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingErrorTip = Utils.findRequiredViewAsType(source, R.id.loading_error_tip, "field 'loadingErrorTip'", TextView.class);
    target.reLoadingHit = Utils.findRequiredViewAsType(source, R.id.reLoading_hit, "field 'reLoadingHit'", TextView.class);
    target.commonLoadingError = Utils.findRequiredViewAsType(source, R.id.common_loading_error, "field 'commonLoadingError'", ConstraintLayout.class);
    target.reLoading = Utils.findRequiredViewAsType(source, R.id.reLoading, "field 'reLoading'", TextView.class);
    target.loadingAnimation = Utils.findRequiredViewAsType(source, R.id.loading_animation, "field 'loadingAnimation'", ImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.commonLoading = Utils.findRequiredViewAsType(source, R.id.common_loading, "field 'commonLoading'", LinearLayout.class);
    target.commonPageState = Utils.findRequiredViewAsType(source, R.id.common_page_state, "field 'commonPageState'", ConstraintLayout.class);
    // The back icon calls the no-argument onViewClicked, so it is wired separately from the more
    // links.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolRightFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.parallaxScrollView = null;
    target.swipeRefreshLayout = null;
    target.rclBasis = null;
    target.rclSpecial = null;
    target.rclHigh = null;
    target.tvMore1 = null;
    target.tvMore2 = null;
    target.tvMore3 = null;
    target.loadingErrorTip = null;
    target.reLoadingHit = null;
    target.commonLoadingError = null;
    target.reLoading = null;
    target.loadingAnimation = null;
    target.tips = null;
    target.commonLoading = null;
    target.commonPageState = null;
    target.ivBack = null;

    // Removing the listeners stops these views from holding on to the fragment after unbinding.
    tvMore1View.setOnClickListener(null);
    tvMore1View = null;
    tvMore2View.setOnClickListener(null);
    tvMore2View = null;
    tvMore3View.setOnClickListener(null);
    tvMore3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
