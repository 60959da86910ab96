// Stand-in for CardScaleHelper (com.view.jameson.library, not served): pages a horizontal RecyclerView one card at a time, shrinks the side cards and tracks the centred card.
package com.view.jameson.library;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardScaleHelper {
    private static final float SIDE_SCALE = 0.9f;
    private int currentItemPos;
    private RecyclerView recyclerView;
    private PagerSnapHelper snapHelper;

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    /** Read off the list when asked: RecyclerView calls the scroll listeners added later first. */
    public int getCurrentItemPos() {
        View centred = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (centred != null) currentItemPos = recyclerView.getLayoutManager().getPosition(centred);
        return currentItemPos;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                float centre = rv.getWidth() / 2f;
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View card = rv.getChildAt(i);
                    float off = Math.abs((card.getLeft() + card.getRight()) / 2f - centre) / Math.max(1, card.getWidth());
                    float s = 1f - (1f - SIDE_SCALE) * Math.min(1f, off);
                    card.setScaleX(s);
                    card.setScaleY(s);
                }
            }
        });
        recyclerView.scrollToPosition(currentItemPos);
    }
}
