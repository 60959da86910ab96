/*
 * Decides whether an update is needed and starts it. compareVersion orders version strings. A
 * forced update opens DownloadDialogActivity, while an optional one asks first and then starts
 * DownloadingService. The downloaded APK goes to getCacheDir and is handed to the package
 * installer through the app's FileProvider.
 */
package dratenia.app.com.ui.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class UpdateUtils {

    private static final String AUTHORITY = "dratenia.app.com.fileprovider";

    /**
     * Compares dotted versions part by part as numbers: negative when a is older than b.
     */
    public static int compareVersion(String a, String b) {
        // The dot is escaped because split takes a regular expression, in which a bare dot matches
        // any character.
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        // A missing part counts as 0, so "1.2" equals "1.2.0". Parts compare as numbers, so "1.10"
        // against "1.9" gives 10 - 9 = 1, which means newer.
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int diff = part(partsA, i) - part(partsB, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        // Integer.parseInt throws NumberFormatException on a part that isn't a plain integer, such
        // as "2-beta".
        return i < parts.length ? Integer.parseInt(parts[i]) : 0;
    }

    /**
     * force: the download screen that cannot be left; otherwise a dialog that may start the
     * download in the background.
     */
    public static void showForceAlert(Activity activity, String apkUrl, String description, boolean force, String versionName) {
        if (force) {
            // Only the url goes to the forced screen; the description and versionName appear only
            // in the dialog.
            Intent intent = new Intent(activity, DownloadDialogActivity.class);
            intent.putExtra("url", apkUrl);
            activity.startActivity(intent);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionName)
                .setMessage(description)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    Intent intent = new Intent(activity, DownloadingService.class);
                    intent.putExtra("action", 0);
                    intent.putExtra("url", apkUrl);
                    activity.startService(intent);
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /**
     * Outside the cache dir, which AppManager.AppExit clears; covered by res/xml/file_paths.xml.
     */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "download");
        // mkdirs does nothing when the folder already exists, so its result isn't checked.
        dir.mkdirs();
        return dir;
    }

    public static void installApk(Context context, File file) {
        // getUriForFile throws IllegalArgumentException unless the authority matches a declared
        // provider and the file lies under one of its paths.
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static String HumanReadableFilesize(float bytes) {
        // Divides twice by 1024: 5242880 bytes gives "5.0M". Locale.US keeps the decimal point a
        // dot.
        return String.format(Locale.US, "%.1fM", bytes / 1024 / 1024);
    }
}
