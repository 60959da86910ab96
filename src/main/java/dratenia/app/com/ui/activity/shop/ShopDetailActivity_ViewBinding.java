/*
 * ButterKnife binder for ShopDetailActivity. The constructor resolves every bound view from the
 * source view and assigns it into the activity's fields. It also routes clicks on the back and buy
 * views to onViewClicked. unbind nulls those fields and detaches both click listeners, and it may
 * run only once.
 */
package dratenia.app.com.ui.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dratenia.app.com.R;
import dratenia.youth.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View tvBack1View;
  private View btnCommonBuyView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and the message names both the field and the click method that need
    // it.
    view = Utils.findRequiredView(source, R.id.tv_back1, "field 'tvBack1' and method 'onViewClicked'");
    target.tvBack1 = Utils.castView(view, R.id.tv_back1, "field 'tvBack1'", TextView.class);
    tvBack1View = view;
    // The debouncing listener filters rapid repeated taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are looked up and cast in one step. A missing id or wrong type fails
    // immediately at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'goodsDesc'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The buy button is wired the same way as the back view, sharing the onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.btn_common_buy, "field 'btnCommonBuy' and method 'onViewClicked'");
    target.btnCommonBuy = Utils.castView(view, R.id.btn_common_buy, "field 'btnCommonBuy'", TextView.class);
    btnCommonBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Guards against a double unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack1 = null;
    target.title = null;
    target.banner = null;
    target.goodsDesc = null;
    target.tvUnit = null;
    target.tvGoodsPrice = null;
    target.tvDescription = null;
    target.webView = null;
    target.scrollView = null;
    target.btnCommonBuy = null;
    target.tvStock = null;

    // Removing the listeners drops their reference to the activity held through the captured
    // target.
    tvBack1View.setOnClickListener(null);
    tvBack1View = null;
    btnCommonBuyView.setOnClickListener(null);
    btnCommonBuyView = null;
  }
}
