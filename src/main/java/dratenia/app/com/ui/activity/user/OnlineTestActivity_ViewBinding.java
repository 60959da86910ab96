/*
 * Assigns OnlineTestActivity's two bound views by id from a source view, which defaults to the
 * window's decor view. unbind nulls both fields and drops its own target reference.
 */
package dratenia.app.com.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class OnlineTestActivity_ViewBinding implements Unbinder {
  private OnlineTestActivity target;

  public OnlineTestActivity_ViewBinding(OnlineTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineTestActivity_ViewBinding(OnlineTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, and the
    // quoted field name goes into that error.
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OnlineTestActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
    target.actionBtn = null;
  }
}
