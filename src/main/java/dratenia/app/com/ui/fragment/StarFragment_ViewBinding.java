/*
 * ButterKnife binding for StarFragment. The constructor looks up four required views by id and
 * assigns them to the fragment's fields, and unbind clears the same fields. A lookup that finds no
 * view, or a view of the wrong type, throws with the named field in the message.
 */
package dratenia.app.com.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import dratenia.app.com.R;

public class StarFragment_ViewBinding implements Unbinder {
  private StarFragment target;

  public StarFragment_ViewBinding(StarFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all four ids with these view types.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    StarFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.ivSearch = null;
    target.ivScan = null;
    target.vpContent = null;
    target.tabLayout = null;
  }
}
