/*
 * Shortcuts that use the application context, so callers need no Context: dp-to-pixel conversion
 * and string-array resources.
 */
package dratenia.app.com.util;

import dratenia.app.com.AppContext;

public class UiUtils {

    public static int dip2px(int dp) {
        return Utils.dip2px(AppContext.getAppContext(), dp);
    }

    public static String[] getStringArray(int arrayRes) {
        return AppContext.getAppContext().getResources().getStringArray(arrayRes);
    }
}
