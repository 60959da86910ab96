/*
 * Binds RegisterActivity's views into its fields and forwards clicks on nine of them to the
 * activity's click handlers. The constructor must run once the activity's layout is in place,
 * since each required lookup fails when an id is missing from the source view. unbind reverses it:
 * it nulls every bound field, removes the nine listeners and drops the target, and it may run only
 * once.
 */
package dratenia.app.com.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its null state is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Each listener view is kept here, separate from the typed field, so unbind can remove its
   * listener after the field is cleared.
   */
  private View textView6View;

  private View tvNextView;

  private View clearLoginPhoneView;

  private View closeView;

  private View tvWechatView;

  private View tvFaceView;

  private View tvUseAgreementView;

  private View privacyAgreementView;

  private View tvUserAgreementView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks views up in the window's decor view, which holds the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView6, "field 'textView6' and method 'onViewClicked'");
    // textView6 is stored as a plain View, so no cast is made.
    target.textView6 = view;
    textView6View = view;
    // DebouncingOnClickListener drops clicks that arrive before a reset it posts to the main
    // thread has run, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws otherwise.
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_login_phone, "field 'clearLoginPhone' and method 'onViewClicked'");
    target.clearLoginPhone = Utils.castView(view, R.id.clear_login_phone, "field 'clearLoginPhone'", ImageView.class);
    clearLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are only found and cast.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tv_face, "field 'tvFace'", TextView.class);
    tvFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The agreement checkbox is bound as a CheckBox, so it must be one in the layout.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_use_Agreement, "field 'tvUseAgreement' and method 'onViewClicked'");
    target.tvUseAgreement = Utils.castView(view, R.id.tv_use_Agreement, "field 'tvUseAgreement'", TextView.class);
    tvUseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_agreement, "field 'privacyAgreement' and method 'onViewClicked'");
    target.privacyAgreement = Utils.castView(view, R.id.privacy_agreement, "field 'privacyAgreement'", TextView.class);
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two line views are kept as plain Views with no cast.
    target.phoneLine = Utils.findRequiredView(source, R.id.phone_line, "field 'phoneLine'");
    target.passwordLine = Utils.findRequiredView(source, R.id.password_line, "field 'passwordLine'");
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike the other eight, this calls the no-argument onViewClicked, so the clicked view is
        // not passed.
        target.onViewClicked();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws here instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call even if a step below throws.
    this.target = null;

    // Nulling the fields lets the activity's references to its views go.
    target.tvGetcode = null;
    target.etCode = null;
    target.textView6 = null;
    target.tvNext = null;
    target.clearLoginPhone = null;
    target.close = null;
    target.etLoginPhone = null;
    target.tvWechat = null;
    target.tvFace = null;
    target.tvAgree = null;
    target.tvUseAgreement = null;
    target.privacyAgreement = null;
    target.phoneLine = null;
    target.passwordLine = null;
    target.tvUserAgreement = null;
    target.textView = null;
    target.textView5 = null;
    target.constraintLayout = null;
    target.constraintLayout2 = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener.
    textView6View.setOnClickListener(null);
    textView6View = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    clearLoginPhoneView.setOnClickListener(null);
    clearLoginPhoneView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvFaceView.setOnClickListener(null);
    tvFaceView = null;
    tvUseAgreementView.setOnClickListener(null);
    tvUseAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
  }
}
