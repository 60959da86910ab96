// Stand-in for BaseRecyclerViewAdapterHelper 2.x OnItemChildClickListener: a tap on a child registered
// with BaseViewHolder.addOnClickListener is reported here instead of as an item click.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {
    private float downX, downY;

    /**
     * This is the only callback here; the library's listener also has item-click, long-press and
     * child-long-press callbacks, which it leaves empty.
     */
    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            return false;
        }
        if (e.getActionMasked() != MotionEvent.ACTION_UP) return false;
        int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
        if (Math.abs(e.getX() - downX) > slop || Math.abs(e.getY() - downY) > slop) return false;
        View item = rv.findChildViewUnder(e.getX(), e.getY());
        if (item == null || !(rv.getChildViewHolder(item) instanceof BaseViewHolder)) return false;
        BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(item);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (!child.isShown()) continue;
            Rect rect = new Rect();
            child.getDrawingRect(rect);
            rv.offsetDescendantRectToMyCoords(child, rect);
            if (rect.contains((int) e.getX(), (int) e.getY())) {
                onSimpleItemChildClick(adapter, child, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
