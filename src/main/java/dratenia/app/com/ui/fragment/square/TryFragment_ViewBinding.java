/*
 * Wires TryFragment's four text views and their click handler. For each id, the constructor finds
 * the required view and casts it into the fragment's TextView field. It also keeps its own
 * reference to the view and attaches a DebouncingOnClickListener that forwards the clicked view to
 * onViewClicked. unbind reverses this: it clears the target, nulls the fragment's fields, then
 * detaches and drops each listener, and it throws IllegalStateException if called twice.
 */
package dratenia.app.com.ui.fragment.square;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dratenia.app.com.R;

public class TryFragment_ViewBinding implements Unbinder {
  private TryFragment target;

  /**
   * Kept here because unbind nulls the fragment's fields before removing the listeners, and these
   * references are needed to remove them.
   */
  private View editClickView;
  private View entryClickView;
  private View taskClickView;
  private View awardClickView;

  public TryFragment_ViewBinding(final TryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editClickView = view;
    // DebouncingOnClickListener ignores further clicks until the next main-loop pass, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Entry, "field 'tvEntry' and method 'onViewClicked'");
    target.tvEntry = Utils.castView(view, R.id.tv_Entry, "field 'tvEntry'", TextView.class);
    entryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onViewClicked'");
    target.tvTask = Utils.castView(view, R.id.tv_task, "field 'tvTask'", TextView.class);
    taskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_award, "field 'tvAward' and method 'onViewClicked'");
    target.tvAward = Utils.castView(view, R.id.tv_award, "field 'tvAward'", TextView.class);
    awardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvEntry = null;
    target.tvTask = null;
    target.tvAward = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    editClickView.setOnClickListener(null);
    editClickView = null;
    entryClickView.setOnClickListener(null);
    entryClickView = null;
    taskClickView.setOnClickListener(null);
    taskClickView = null;
    awardClickView.setOnClickListener(null);
    awardClickView = null;
  }
}
