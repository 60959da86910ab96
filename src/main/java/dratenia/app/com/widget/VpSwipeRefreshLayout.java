/*
 * Decides for each gesture whether the refresh layout may take it. DOWN records the start point
 * and clears pagerDragging. On MOVE, once horizontal travel passes the touch slop and is greater
 * than vertical travel, the gesture belongs to the pager until the next DOWN. Otherwise
 * SwipeRefreshLayout's own logic decides.
 */
package dratenia.app.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Leaves mostly-horizontal drags to the ViewPager inside.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The system distance, in pixels, a finger must move before it counts as a drag.
     */
    private final int touchSlop;
    private float startX, startY;
    private boolean pagerDragging;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                pagerDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the pager has the gesture, the refresh layout never takes it back within
                // the same touch.
                if (pagerDragging) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // With a slop of 24, dx 30 and dy 10 go to the pager, while dx 30 and dy 40 go on
                // to super as a possible pull to refresh.
                if (dx > touchSlop && dx > dy) {
                    pagerDragging = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
