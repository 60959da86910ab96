// Stand-in for FlutterBoost's INativeRouter (not served): the app's handler for routes that Flutter pages open.
package com.idlefish.flutterboost.interfaces;

import android.content.Context;

import java.util.Map;

public interface INativeRouter {
    void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode, Map<String, Object> exts);
}
