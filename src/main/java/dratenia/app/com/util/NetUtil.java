/*
 * Checks connectivity through ConnectivityManager and turns a thrown error into a message for the
 * user.
 */
package dratenia.app.com.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import dratenia.app.com.AppContext;
import dratenia.app.com.util.exception.ApiException;

public class NetUtil {

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as unavailable.
        return info != null && info.isConnected();
    }

    public static String analyzeNetworkError(Throwable e) {
        // An ApiException carries the server's own text, an IOException gets a network message,
        // and anything else a generic server message.
        if (e instanceof ApiException) {
            return e.getMessage();
        } else if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return "服务器异常，请稍后重试";
    }
}
