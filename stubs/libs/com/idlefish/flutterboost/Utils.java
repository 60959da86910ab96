// Stand-in for FlutterBoost's Utils (not served): assembleUrl() joins a url and its params into a query.
package com.idlefish.flutterboost;

import java.util.Map;

public class Utils {
    public static String assembleUrl(String url, Map<String, Object> urlParams) {
        if (urlParams == null || urlParams.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url);
        char sep = '?';
        for (Map.Entry<String, Object> e : urlParams.entrySet()) {
            sb.append(sep).append(e.getKey()).append('=').append(e.getValue());
            sep = '&';
        }
        return sb.toString();
    }
}
