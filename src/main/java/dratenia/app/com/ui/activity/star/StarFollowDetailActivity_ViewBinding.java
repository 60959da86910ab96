/*
 * Connects StarFollowDetailActivity to its layout. The constructor finds each bound view by id in
 * a source view, casts it to the field's type and assigns it to the activity. It also attaches
 * click listeners to the two tab buttons, the join label and the post button. unbind clears every
 * field and listener, and can run only once.
 */
package dratenia.app.com.ui.activity.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dratenia.app.com.R;

public class StarFollowDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private StarFollowDetailActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their click listeners.
   */
  private View rbHotView;
  private View rbNewsView;
  private View tvIsJoinView;
  private View fabPushView;

  public StarFollowDetailActivity_ViewBinding(StarFollowDetailActivity target) {
    // With no source given, lookups run against the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public StarFollowDetailActivity_ViewBinding(final StarFollowDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so a layout without one of these views fails here rather than later through a null
    // field.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    // Each clickable view is looked up once and serves both as the field and as the listener host;
    // the description names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.rb_hot, "field 'rbHot' and method 'onViewClicked'");
    target.rbHot = Utils.castView(view, R.id.rb_hot, "field 'rbHot'", RadioButton.class);
    rbHotView = view;
    // DebouncingOnClickListener drops a click that follows another before clicks are re-enabled on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_news, "field 'rbNews' and method 'onViewClicked'");
    target.rbNews = Utils.castView(view, R.id.rb_news, "field 'rbNews'", RadioButton.class);
    rbNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", ConstraintLayout.class);
    target.tvPlanetName = Utils.findRequiredViewAsType(source, R.id.tv_planet_name, "field 'tvPlanetName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_is_join, "field 'tvIsJoin' and method 'onViewClicked'");
    target.tvIsJoin = Utils.castView(view, R.id.tv_is_join, "field 'tvIsJoin'", TextView.class);
    tvIsJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlanetContent = Utils.findRequiredViewAsType(source, R.id.tv_planet_content, "field 'tvPlanetContent'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_followCount, "field 'tvFollowCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_push, "field 'fabPush' and method 'onViewClicked'");
    target.fabPush = Utils.castView(view, R.id.fab_push, "field 'fabPush'", FloatingActionButton.class);
    fabPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The post button calls the no-argument overload, which starts PushPlanetActivity.
        target.onViewClicked();
      }
    });
    target.userHead1 = Utils.findRequiredViewAsType(source, R.id.user_head_1, "field 'userHead1'", ImageView.class);
    target.userHead2 = Utils.findRequiredViewAsType(source, R.id.user_head_2, "field 'userHead2'", ImageView.class);
    target.userHead3 = Utils.findRequiredViewAsType(source, R.id.user_head_3, "field 'userHead3'", ImageView.class);
    target.userHead4 = Utils.findRequiredViewAsType(source, R.id.user_head_4, "field 'userHead4'", ImageView.class);
    target.userHead5 = Utils.findRequiredViewAsType(source, R.id.user_head_5, "field 'userHead5'", ImageView.class);
    target.ivStarAdd = Utils.findRequiredViewAsType(source, R.id.iv_star_add, "field 'ivStarAdd'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StarFollowDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches every later call.
    this.target = null;

    target.headIv = null;
    target.headLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.nsv = null;
    target.rootLayout = null;
    target.rbHot = null;
    target.rbNews = null;
    target.llTitle = null;
    target.flContent = null;
    target.tvPlanetName = null;
    target.tvIsJoin = null;
    target.tvPlanetContent = null;
    target.tvFollowCount = null;
    target.fabPush = null;
    target.userHead1 = null;
    target.userHead2 = null;
    target.userHead3 = null;
    target.userHead4 = null;
    target.userHead5 = null;
    target.ivStarAdd = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners drops their references to target, so the views no longer reach the
    // activity.
    rbHotView.setOnClickListener(null);
    rbHotView = null;
    rbNewsView.setOnClickListener(null);
    rbNewsView = null;
    tvIsJoinView.setOnClickListener(null);
    tvIsJoinView = null;
    fabPushView.setOnClickListener(null);
    fabPushView = null;
  }
}
