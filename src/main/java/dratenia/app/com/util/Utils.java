/*
 * Helpers that need a Context or a Bitmap: dp-to-pixel rounding, reading the installed
 * versionName, and PNG-encoding a bitmap to bytes.
 */
package dratenia.app.com.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Utils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 1dp at density 1.5 gives 1.5 +
        // 0.5 = 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns the versionName, which UpdateUtils.compareVersion compares with the server's.
     */
    public static String getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package isn't found.
            return "";
        }
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress, because a recycled bitmap's pixels can no longer be
        // read.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
