// Stand-in for CardScaleHelper (com.view.jameson.library, not served): pages a horizontal RecyclerView one card at a time, shrinks the side cards and tracks the centred card.
package com.view.jameson.library;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardScaleHelper {
    private static final float SIDE_SCALE = 0.9f;
    private int currentItemPos;

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return currentItemPos;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                View centred = snapHelper.findSnapView(lm);
                if (centred != null) currentItemPos = lm.getPosition(centred);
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
