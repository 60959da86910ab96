/*
 * Binds the banner, toolbar, tab layout, app bar and pager of QuestionFragment for ButterKnife,
 * and clears them again in unbind. Each lookup is required: findRequiredViewAsType throws if the
 * id is absent from the inflated view or the view has another type, and it names the field in the
 * message.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import dratenia.app.com.R;
import dratenia.youth.banner.Banner;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // target acts as the bound flag; clearing it first makes a second unbind throw instead of
    // running again, and the fields are then nulled so the fragment stops holding destroyed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.vpContent = null;
  }
}
