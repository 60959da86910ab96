/*
 * Connects NewsPrivateMessageFragment to its layout for ButterKnife. The constructor finds the
 * message list, the nested scroll container and the swipe-refresh view inside the fragment's root
 * view and stores them in the fragment's fields. unbind clears those fields again, so the fragment
 * no longer holds views once its view is gone.
 */
package dratenia.app.com.ui.fragment.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;
import dratenia.app.com.widget.VpSwipeRefreshLayout;

public class NewsPrivateMessageFragment_ViewBinding implements Unbinder {
  private NewsPrivateMessageFragment target;

  @UiThread
  public NewsPrivateMessageFragment_ViewBinding(NewsPrivateMessageFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source or the view is not of the
    // requested class, so the layout must contain all three views.
    target.rclNewsProvite = Utils.findRequiredViewAsType(source, R.id.rcl_news_provite, "field 'rclNewsProvite'", RecyclerView.class);
    target.parallaxScrollView = Utils.findRequiredViewAsType(source, R.id.parallax_scroll_view, "field 'parallaxScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPrivateMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclNewsProvite = null;
    target.parallaxScrollView = null;
    target.swipeRefreshLayout = null;
  }
}
