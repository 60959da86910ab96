/*
 * App-level helpers: screen width in pixels, opening a URL in the in-app web view screen, and a
 * network check for callers.
 */
package dratenia.app.com.util;

import android.content.Context;
import android.content.Intent;

import dratenia.app.com.ui.activity.EmptyWebViewActivity;
import dratenia.app.com.widget.ToastCustom;

public class AppUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void openUrl(Context context, String title, String url, String type) {
        // A null context opens nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, EmptyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * False, after a toast, when there is no connected network, so the caller can skip its
     * request.
     */
    public static boolean networkFilter(Context context) {
        if (!NetUtil.isNetworkAvailable()) {
            ToastCustom.getInstance(context).show("网络不可用，请检查网络", 3000);
            return false;
        }
        return true;
    }
}
