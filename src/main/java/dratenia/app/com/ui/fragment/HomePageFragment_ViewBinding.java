/*
 * Connects views in a fragment's layout to that fragment's fields, and routes clicks on seven of
 * those views to its onViewClicked handler. The constructor finds each view in the source
 * hierarchy, casts it, stores it on the target and attaches listeners. unbind reverses this by
 * clearing the fields and detaching the listeners. The constructor must run before unbind, and
 * unbind may run only once per instance.
 */
package dratenia.app.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dratenia.app.com.R;
import dratenia.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private HomePageFragment target;

  /**
   * Kept only for clickable views, so unbind can remove their listeners after the target's own
   * fields have been cleared.
   */
  private View llTabCourseView;
  private View llTabAudioView;
  private View zhaopinView;
  private View llTabExamView;
  private View imageVideoView;
  private View titleSerchView;
  private View rlBannerView;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not a Banner; the description string is used in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Looked up as a plain View first because the same reference is needed for the field cast, for
    // storage in llTabCourseView and for the listener.
    view = Utils.findRequiredView(source, R.id.ll_tab_course, "field 'llTabCourse' and method 'onViewClicked'");
    target.llTabCourse = Utils.castView(view, R.id.ll_tab_course, "field 'llTabCourse'", LinearLayout.class);
    llTabCourseView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls
    // onViewClicked once; the clicked view is passed on so one handler can tell the tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_audio, "field 'llTabAudio' and method 'onViewClicked'");
    target.llTabAudio = Utils.castView(view, R.id.ll_tab_audio, "field 'llTabAudio'", LinearLayout.class);
    llTabAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // zhaopin is wired the same way as the tabs; its field is cast to LinearLayout, so a layout
    // declaring another view type for this id fails here.
    view = Utils.findRequiredView(source, R.id.zhaopin, "field 'zhaopin' and method 'onViewClicked'");
    target.zhaopin = Utils.castView(view, R.id.zhaopin, "field 'zhaopin'", LinearLayout.class);
    zhaopinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_exam, "field 'llTabExam' and method 'onViewClicked'");
    target.llTabExam = Utils.castView(view, R.id.ll_tab_exam, "field 'llTabExam'", LinearLayout.class);
    llTabExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imageVideo is cast to ImageView, not a layout, but shares the single onViewClicked(View)
    // handler with the layouts.
    view = Utils.findRequiredView(source, R.id.image_video, "field 'imageVideo' and method 'onViewClicked'");
    target.imageVideo = Utils.castView(view, R.id.image_video, "field 'imageVideo'", ImageView.class);
    imageVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are bound directly, with lookup and cast in one call, and are
    // not kept in this class.
    target.rclCourse = Utils.findRequiredViewAsType(source, R.id.rcl_course, "field 'rclCourse'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.title_serch, "field 'titleSerch' and method 'onViewClicked'");
    target.titleSerch = Utils.castView(view, R.id.title_serch, "field 'titleSerch'", TextView.class);
    titleSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other listeners, this calls the no-argument onViewClicked overload, so that
        // handler receives no view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_banner, "field 'rlBanner' and method 'onViewClicked'");
    target.rlBanner = Utils.castView(view, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    rlBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every remaining lookup is required as well, so any of these ids missing from the layout
    // stops the constructor with an exception.
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.rclCourseRecommend = Utils.findRequiredViewAsType(source, R.id.rcl_course_recommend, "field 'rclCourseRecommend'", RecyclerView.class);
    target.rclCourseNew = Utils.findRequiredViewAsType(source, R.id.rcl_course_new, "field 'rclCourseNew'", RecyclerView.class);
    target.reclType = Utils.findRequiredViewAsType(source, R.id.recl_type, "field 'reclType'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'llFree'", LinearLayout.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call finds target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a later call fails at the check above.
    this.target = null;

    // Nulling the target's fields leaves it holding no view references once this unbind returns.
    target.banner = null;
    target.llTabCourse = null;
    target.llTabAudio = null;
    target.zhaopin = null;
    target.llTabExam = null;
    target.imageVideo = null;
    target.rclCourse = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.titleSerch = null;
    target.rlBanner = null;
    target.subtitle = null;
    target.title1 = null;
    target.rclCourseRecommend = null;
    target.rclCourseNew = null;
    target.reclType = null;
    target.llRecommend = null;
    target.llNew = null;
    target.llFree = null;
    target.imgLayout = null;

    // Each listener captures the target, so it is removed to stop the view keeping the fragment
    // reachable; the stored view is then dropped too.
    llTabCourseView.setOnClickListener(null);
    llTabCourseView = null;
    llTabAudioView.setOnClickListener(null);
    llTabAudioView = null;
    zhaopinView.setOnClickListener(null);
    zhaopinView = null;
    llTabExamView.setOnClickListener(null);
    llTabExamView = null;
    imageVideoView.setOnClickListener(null);
    imageVideoView = null;
    titleSerchView.setOnClickListener(null);
    titleSerchView = null;
    rlBannerView.setOnClickListener(null);
    rlBannerView = null;
  }
}
