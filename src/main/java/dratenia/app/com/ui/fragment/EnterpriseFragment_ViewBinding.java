/*
 * Connects an EnterpriseFragment to the views of its inflated layout and sends clicks on fifteen
 * of those views to the fragment's one onViewClicked handler. The constructor looks up each view
 * by resource id under source, casts it and stores it in the matching fragment field. For each
 * clickable view it also keeps the raw View in a private field of this binder, so that unbind can
 * detach the listener later. unbind is meant to run once after construction: it nulls the
 * fragment's fields, removes the listeners and drops the binder's own references, and a second
 * call throws.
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

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object and release every
 * binding it made through a single unbind call.
 */
public class EnterpriseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a later unbind call detects
   * that it already ran.
   */
  private EnterpriseFragment target;

  /**
   * This and the other private View fields hold the clickable views apart from the fragment's
   * typed fields, because unbind nulls the fragment's fields before it removes the listeners.
   */
  private View llHeadView;

  private View tvMeCompanyView;

  private View tvMeClassView;

  private View tvMeCollectionView;

  private View tvMePurseView;

  private View tvMeOrderView;

  private View tvMeCertificationFileView;

  private View redemptionCodeView;

  private View contactUsView;

  private View tvLoginOutView;

  private View tvMeCommentView;

  private View meTvIssueView;

  private View tvHelpView;

  private View tvAboutView;

  private View tvMeDataView;

  /**
   * source is the root view to search; findRequiredView and findRequiredViewAsType throw
   * IllegalStateException, with the quoted description in the message, when an id is missing or
   * its view has the wrong type, so layout and fragment fields must stay in step.
   */
  public EnterpriseFragment_ViewBinding(final EnterpriseFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view in turn so it can be both cast into a
    // fragment field and kept here for unbind.
    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    target.fanNum = Utils.findRequiredViewAsType(source, R.id.fan_num, "field 'fanNum'", TextView.class);
    // Clickable views are found untyped first and then cast, because the same View instance must
    // also be stored in llHeadView and receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", RelativeLayout.class);
    llHeadView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked only once; the anonymous class captures
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same handler with itself as the argument, so
        // onViewClicked must tell the views apart, for example by getId.
        target.onViewClicked(clickedView);
      }
    });
    // The company entry follows the same find, cast, keep and listen steps as the header; the
    // other clickable entries below repeat them.
    view = Utils.findRequiredView(source, R.id.tv_me_company, "field 'tvMeCompany' and method 'onViewClicked'");
    target.tvMeCompany = Utils.castView(view, R.id.tv_me_company, "field 'tvMeCompany'", TextView.class);
    tvMeCompanyView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_me_collection, "field 'tvMeCollection' and method 'onViewClicked'");
    target.tvMeCollection = Utils.castView(view, R.id.tv_me_collection, "field 'tvMeCollection'", TextView.class);
    tvMeCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The purse entry is bound the same way as the entries above and also calls the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_me_purse, "field 'tvMePurse' and method 'onViewClicked'");
    target.tvMePurse = Utils.castView(view, R.id.tv_me_purse, "field 'tvMePurse'", TextView.class);
    tvMePurseView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_me_certification_file, "field 'tvMeCertificationFile' and method 'onViewClicked'");
    target.tvMeCertificationFile = Utils.castView(view, R.id.tv_me_certification_file, "field 'tvMeCertificationFile'", TextView.class);
    tvMeCertificationFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The redemption code entry is also wired to the shared click handler.
    view = Utils.findRequiredView(source, R.id.redemption_code, "field 'redemptionCode' and method 'onViewClicked'");
    target.redemptionCode = Utils.castView(view, R.id.redemption_code, "field 'redemptionCode'", TextView.class);
    redemptionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // inviteFriends is bound without a listener, so clicks on it never reach onViewClicked through
    // this binder.
    target.inviteFriends = Utils.findRequiredViewAsType(source, R.id.invite_friends, "field 'inviteFriends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_us, "field 'contactUs' and method 'onViewClicked'");
    target.contactUs = Utils.castView(view, R.id.contact_us, "field 'contactUs'", TextView.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tvLoginOut entry gets the same debounced listener, so a rapid second tap on it is
    // dropped like on any other entry.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_comment, "field 'tvMeComment' and method 'onViewClicked'");
    target.tvMeComment = Utils.castView(view, R.id.tv_me_comment, "field 'tvMeComment'", TextView.class);
    tvMeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_issue, "field 'meTvIssue' and method 'onViewClicked'");
    target.meTvIssue = Utils.castView(view, R.id.me_tv_issue, "field 'meTvIssue'", TextView.class);
    meTvIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four face related views are only looked up and cast; none of them gets a listener here.
    target.tvFaceLogin = Utils.findRequiredViewAsType(source, R.id.tv_face_login, "field 'tvFaceLogin'", TextView.class);
    target.tvOpenFace = Utils.findRequiredViewAsType(source, R.id.tv_open_face, "field 'tvOpenFace'", TextView.class);
    target.ivFaceRight = Utils.findRequiredViewAsType(source, R.id.iv_face_right, "field 'ivFaceRight'", ImageView.class);
    target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    // The help entry is bound and made clickable like the entries above.
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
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
    // tvMeData is the last clickable view bound, and its listener is the last one unbind removes.
    view = Utils.findRequiredView(source, R.id.tv_me_data, "field 'tvMeData' and method 'onViewClicked'");
    target.tvMeData = Utils.castView(view, R.id.tv_me_data, "field 'tvMeData'", TextView.class);
    tvMeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The scroll container and the refresh layout are bound by type only; any listeners on them
    // must be attached by the fragment itself.
    target.parallaxScrollView = Utils.findRequiredViewAsType(source, R.id.parallax_scroll_view, "field 'parallaxScrollView'", NestedScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Releases every binding the constructor made, so the fragment no longer points at a view
   * hierarchy that may already be destroyed.
   */
  @Override
  public void unbind() {
    EnterpriseFragment target = this.target;
    // A second call finds target already null and throws instead of failing later on the nulled
    // View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so any later unbind call hits the check
    // above.
    this.target = null;

    // Nulls each field the constructor assigned, including inviteFriends and the face views, which
    // have no listener to remove.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.head = null;
    target.jifen = null;
    target.followNum = null;
    target.fanNum = null;
    target.llHead = null;
    target.tvMeCompany = null;
    target.tvMeClass = null;
    target.tvMeCollection = null;
    target.tvMePurse = null;
    target.tvMeOrder = null;
    target.tvMeCertificationFile = null;
    target.redemptionCode = null;
    target.inviteFriends = null;
    target.contactUs = null;
    target.tvLoginOut = null;
    target.tvMeComment = null;
    target.meTvIssue = null;
    target.tvFaceLogin = null;
    target.tvOpenFace = null;
    target.ivFaceRight = null;
    target.llFace = null;
    target.tvHelp = null;
    target.tvAbout = null;
    target.tvMeData = null;
    target.parallaxScrollView = null;
    target.swipeRefreshLayout = null;

    // Removing each listener breaks the link from the view through the anonymous listener back to
    // the fragment it captured; nulling the binder's field then drops the binder's own reference.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    tvMeCompanyView.setOnClickListener(null);
    tvMeCompanyView = null;
    tvMeClassView.setOnClickListener(null);
    tvMeClassView = null;
    tvMeCollectionView.setOnClickListener(null);
    tvMeCollectionView = null;
    tvMePurseView.setOnClickListener(null);
    tvMePurseView = null;
    tvMeOrderView.setOnClickListener(null);
    tvMeOrderView = null;
    tvMeCertificationFileView.setOnClickListener(null);
    tvMeCertificationFileView = null;
    redemptionCodeView.setOnClickListener(null);
    redemptionCodeView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    tvMeCommentView.setOnClickListener(null);
    tvMeCommentView = null;
    meTvIssueView.setOnClickListener(null);
    meTvIssueView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    // As with every other clickable view, the listener is cleared before the stored reference is
    // dropped, since clearing it needs that reference.
    tvMeDataView.setOnClickListener(null);
    tvMeDataView = null;
  }
}
