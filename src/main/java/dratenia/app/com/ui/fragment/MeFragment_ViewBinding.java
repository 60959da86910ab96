/*
 * Binds MeFragment's view fields to views found by id in a source view and routes clicks on
 * sixteen of them to target.onViewClicked through debouncing listeners. The constructor does all
 * lookups and wiring and also keeps each clickable view in a field of its own. unbind nulls every
 * bound field in the target, detaches the sixteen listeners and clears the kept views. After
 * unbind the fragment's fields are null and must not be used.
 */
package dratenia.app.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import dratenia.app.com.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private MeFragment target;

  /**
   * Each of these fields keeps a clickable view so that unbind can still remove its listener after
   * the target's matching field has been nulled.
   */
  private View meTvIssueView;

  private View llHeadView;

  private View tvMeResumeView;

  private View tvMeCertificationFileView;

  private View tvMeCommentView;

  private View tvMeOrderView;

  private View tvHelpView;

  private View tvMeDataView;

  private View tvMePurseView;

  private View tvMeDeliveryView;

  private View tvMeCollectionView;

  private View tvMeClassView;

  private View tvAboutView;

  private View contactUsView;

  private View tvLoginOutView;

  private View redemptionCodeView;

  /**
   * Every id must exist in source; a required lookup that fails throws an exception naming the
   * field, and fields bound before that point stay set.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable binding.
    View view;
    // findRequiredViewAsType finds and casts in one step; a view of the wrong type raises an
    // exception naming the field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.parallaxScrollView = Utils.findRequiredViewAsType(source, R.id.parallax_scroll_view, "field 'parallaxScrollView'", NestedScrollView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    target.fanNum = Utils.findRequiredViewAsType(source, R.id.fan_num, "field 'fanNum'", TextView.class);
    target.tvOpenFace = Utils.findRequiredViewAsType(source, R.id.tv_open_face, "field 'tvOpenFace'", TextView.class);
    target.tvFaceLogin = Utils.findRequiredViewAsType(source, R.id.tv_face_login, "field 'tvFaceLogin'", TextView.class);
    target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    // Clickable views are found first and then cast, so the same View object serves both as the
    // field value and as the listener holder; the description names both the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.me_tv_issue, "field 'meTvIssue' and method 'onViewClicked'");
    target.meTvIssue = Utils.castView(view, R.id.me_tv_issue, "field 'meTvIssue'", TextView.class);
    meTvIssueView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly. Its enabled flag
    // is shared by all instances, so one click briefly blocks the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All sixteen handlers pass the clicked view to the one onViewClicked, which has to tell
        // them apart, for example by id.
        target.onViewClicked(clickedView);
      }
    });
    // The head container is bound as a clickable view as well, with the same handler.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_resume, "field 'tvMeResume' and method 'onViewClicked'");
    target.tvMeResume = Utils.castView(view, R.id.tv_me_resume, "field 'tvMeResume'", TextView.class);
    tvMeResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_certification_file, "field 'tvMeCertificationFile' and method 'onViewClicked'");
    target.tvMeCertificationFile = Utils.castView(view, R.id.tv_me_certification_file, "field 'tvMeCertificationFile'", TextView.class);
    tvMeCertificationFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivFaceRight is bound without a click handler.
    target.ivFaceRight = Utils.findRequiredViewAsType(source, R.id.iv_face_right, "field 'ivFaceRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_me_comment, "field 'tvMeComment' and method 'onViewClicked'");
    target.tvMeComment = Utils.castView(view, R.id.tv_me_comment, "field 'tvMeComment'", TextView.class);
    tvMeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_order, "field 'tvMeOrder' and method 'onViewClicked'");
    target.tvMeOrder = Utils.castView(view, R.id.tv_me_order, "field 'tvMeOrder'", TextView.class);
    tvMeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_data, "field 'tvMeData' and method 'onViewClicked'");
    target.tvMeData = Utils.castView(view, R.id.tv_me_data, "field 'tvMeData'", TextView.class);
    tvMeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_purse, "field 'tvMePurse' and method 'onViewClicked'");
    target.tvMePurse = Utils.castView(view, R.id.tv_me_purse, "field 'tvMePurse'", TextView.class);
    tvMePurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_delivery, "field 'tvMeDelivery' and method 'onViewClicked'");
    target.tvMeDelivery = Utils.castView(view, R.id.tv_me_delivery, "field 'tvMeDelivery'", TextView.class);
    tvMeDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_collection, "field 'tvMeCollection' and method 'onViewClicked'");
    target.tvMeCollection = Utils.castView(view, R.id.tv_me_collection, "field 'tvMeCollection'", TextView.class);
    tvMeCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_class, "field 'tvMeClass' and method 'onViewClicked'");
    target.tvMeClass = Utils.castView(view, R.id.tv_me_class, "field 'tvMeClass'", TextView.class);
    tvMeClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound the same way; its clicks also arrive at onViewClicked.
    view = Utils.findRequiredView(source, R.id.contact_us, "field 'contactUs' and method 'onViewClicked'");
    target.contactUs = Utils.castView(view, R.id.contact_us, "field 'contactUs'", TextView.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last clickable binding; if this lookup failed, every earlier field would already be set.
    view = Utils.findRequiredView(source, R.id.redemption_code, "field 'redemptionCode' and method 'onViewClicked'");
    target.redemptionCode = Utils.castView(view, R.id.redemption_code, "field 'redemptionCode'", TextView.class);
    redemptionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local variable before the field is nulled, so a second unbind
    // throws IllegalStateException instead of running again.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-seven bound fields so the fragment keeps no references into the released
    // view hierarchy.
    target.swipeRefreshLayout = null;
    target.parallaxScrollView = null;
    target.head = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.followNum = null;
    target.fanNum = null;
    target.tvOpenFace = null;
    target.tvFaceLogin = null;
    target.llFace = null;
    target.meTvIssue = null;
    target.llHead = null;
    target.tvMeResume = null;
    target.tvMeCertificationFile = null;
    target.ivFaceRight = null;
    target.tvMeComment = null;
    target.tvMeOrder = null;
    target.tvHelp = null;
    target.tvMeData = null;
    target.tvMePurse = null;
    target.tvMeDelivery = null;
    target.tvMeCollection = null;
    target.tvMeClass = null;
    target.tvAbout = null;
    target.contactUs = null;
    target.tvLoginOut = null;
    target.redemptionCode = null;

    // Listeners are removed through the kept views because the target's fields are already null;
    // each listener holds the target, so detaching drops that reference.
    meTvIssueView.setOnClickListener(null);
    meTvIssueView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    tvMeResumeView.setOnClickListener(null);
    tvMeResumeView = null;
    tvMeCertificationFileView.setOnClickListener(null);
    tvMeCertificationFileView = null;
    tvMeCommentView.setOnClickListener(null);
    tvMeCommentView = null;
    tvMeOrderView.setOnClickListener(null);
    tvMeOrderView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvMeDataView.setOnClickListener(null);
    tvMeDataView = null;
    tvMePurseView.setOnClickListener(null);
    tvMePurseView = null;
    tvMeDeliveryView.setOnClickListener(null);
    tvMeDeliveryView = null;
    tvMeCollectionView.setOnClickListener(null);
    tvMeCollectionView = null;
    tvMeClassView.setOnClickListener(null);
    tvMeClassView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    // The last kept view is cleared, leaving this binding with no references to views or to the
    // fragment.
    redemptionCodeView.setOnClickListener(null);
    redemptionCodeView = null;
  }
}
