package dratenia.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image (whatever the caller's list holds: a URL, a resource id...) into a page.
 */
public abstract class ImageLoader {
    /**
     * Called each time the pager creates a page, so it runs again for a recreated page.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
