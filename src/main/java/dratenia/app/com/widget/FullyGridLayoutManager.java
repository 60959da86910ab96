/*
 * A GridLayoutManager that only passes its four-argument constructor through; it adds no layout
 * behaviour of its own.
 */
package dratenia.app.com.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
