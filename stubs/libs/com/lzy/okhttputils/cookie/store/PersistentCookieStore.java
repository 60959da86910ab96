// Stand-in for okhttputils' PersistentCookieStore (not served): an OkHttp cookie jar kept in SharedPreferences, so cookies outlive the process.
package com.lzy.okhttputils.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * This class is the OkHttp cookie jar itself here; the library's store is a separate cookie-store
 * type that its cookie jar wraps.
 */
public class PersistentCookieStore implements CookieJar {
    private final SharedPreferences prefs = OkHttpUtils.getContext().getSharedPreferences("okhttputils_cookie", Context.MODE_PRIVATE);

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(cookie.name() + "@" + cookie.domain() + cookie.path(), cookie.toString());
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            HttpUrl origin = HttpUrl.parse("https://" + key.substring(key.lastIndexOf('@') + 1));
            Cookie cookie = origin == null ? null : Cookie.parse(origin, (String) entry.getValue());
            if (cookie == null || cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(key);
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        editor.apply();
        return result;
    }
}
