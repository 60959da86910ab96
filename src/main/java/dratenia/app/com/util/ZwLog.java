/*
 * Thin wrappers over android.util.Log. The "" + msg turns a null message into the text "null", and
 * e(msg) logs under the tag ZwLog.
 */
package dratenia.app.com.util;

import android.util.Log;

public class ZwLog {

    private static final String TAG = "ZwLog";

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
