/*
 * ButterKnife binder for BigImageActivity. It looks up photoview in the decor view, or in a given
 * source view, and writes it into the activity's package-private field. unbind clears that field.
 */
package dratenia.app.com.ui.activity.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;

import dratenia.app.com.R;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target) {
    // With no source view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    this.target = target;

    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoview = null;
  }
}
