/*
 * Shows a list of images as swipeable pages in a ViewPager, with a row of dot views laid over the
 * bottom. The setters only store the loader, click listener, list and auto-play flag. Nothing is
 * drawn until start() copies the list, installs a new adapter and builds one dot per image. Every
 * page change, whether swiped or timed, goes through onPageSelected. It recolours the dots and
 * restarts the delay, so the timer counts from the latest change. Attaching to and detaching from
 * the window restart and cancel the same pending advance.
 */
package dratenia.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import dratenia.youth.banner.listener.OnBannerListener;
import dratenia.youth.banner.loader.ImageLoader;

/**
 * Image carousel: one page per image of the list given to setImages, shown by start(), with a row
 * of dots and auto-play (every DELAY ms, back to the first page after the last).
 */
public class Banner extends FrameLayout {
    private static final int DELAY = 3000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private List<?> images = new ArrayList<>();
    /**
     * Snapshot of the image list taken by start(). The adapter and dots read this copy, so later
     * changes to the caller's list show only after the next start().
     */
    private final List<Object> shown = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean autoPlay = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page: with 3 pages, index 2 gives (2 + 1) % 3 = 0. schedule()
            // only posts this when there are at least two pages, so the modulus is never zero.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % shown.size());
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Runs for swipes as well as for the timed advance, so a manual swipe also puts off the
        // next automatic one by a full delay.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
                schedule();
            }
        });
    }

    /** The dots are always shown (the callers' style 1). */
    public void setBannerStyle(int style) {
    }

    public void isAutoPlay(boolean autoPlay) {
        // Read only by schedule(), so a change takes effect at the next page change, start or
        // attach.
        this.autoPlay = autoPlay;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setPageMargin(int px) {
        pager.setPageMargin(px);
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /** Shows the list given to setImages as it is now, from its first image. */
    public void start() {
        shown.clear();
        shown.addAll(images);
        // A new adapter per call makes the pager rebuild every page from the fresh snapshot.
        pager.setAdapter(new Pages());
        indicator.removeAllViews();
        for (int i = 0; i < shown.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, lp);
        }
        showDot(0);
        schedule();
    }

    private void showDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others half-transparent white. A position
            // outside the dots leaves all of them dim.
            d.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private void schedule() {
        // Clearing first keeps at most one advance pending, however often pages change.
        removeCallbacks(next);
        if (autoPlay && shown.size() > 1) postDelayed(next, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the advance while off screen; onAttachedToWindow schedules it again.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, plus 0.5 truncates to 17.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object of each page is its own ImageView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The loader must be set before start(), since each page is filled through it when the
            // pager creates that page.
            imageLoader.displayImage(getContext(), shown.get(position), image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnBannerClick(position);
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
