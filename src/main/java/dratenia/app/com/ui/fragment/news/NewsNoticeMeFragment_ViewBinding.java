/*
 * ButterKnife binding for NewsNoticeMeFragment. The constructor looks up three required views by
 * id, the list, the scroll view and the refresh layout, and assigns them to the fragment's fields.
 * unbind clears them and throws if called twice. A missing view, or one of the wrong type, throws
 * naming the field.
 */
package dratenia.app.com.ui.fragment.news;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;
import dratenia.app.com.widget.VpSwipeRefreshLayout;

public class NewsNoticeMeFragment_ViewBinding implements Unbinder {
  private NewsNoticeMeFragment target;

  public NewsNoticeMeFragment_ViewBinding(NewsNoticeMeFragment target, View source) {
    this.target = target;

    target.rclNewsNotice = Utils.findRequiredViewAsType(source, R.id.rcl_news_notice, "field 'rclNewsNotice'", RecyclerView.class);
    target.parallaxScrollView = Utils.findRequiredViewAsType(source, R.id.parallax_scroll_view, "field 'parallaxScrollView'", NestedScrollView.class);
    // The refresh layout must be a VpSwipeRefreshLayout, because the fragment's field has that
    // type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsNoticeMeFragment target = this.target;
    // target is cleared on the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.rclNewsNotice = null;
    target.parallaxScrollView = null;
    target.swipeRefreshLayout = null;
  }
}
