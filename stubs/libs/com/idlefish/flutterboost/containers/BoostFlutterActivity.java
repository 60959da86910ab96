// Stand-in for FlutterBoost's BoostFlutterActivity (not served): a plain page naming its Flutter route and params; while shown it answers the page's "openPage" calls on channel "flutter_boost" through the app's router.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BoostFlutterActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PARAMS = "params";

    public enum BackgroundMode { opaque }

    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page only shows its route url and params as text; the library's activity renders the
        // Flutter page instead.
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        Serializable params = getIntent().getSerializableExtra(EXTRA_PARAMS);
        tv.setText(getIntent().getStringExtra(EXTRA_URL) + (params == null ? "" : "\n" + params));
        setContentView(tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FlutterBoost.instance().engine().getDartExecutor().setMessageHandler("flutter_boost", (call, result) -> {
            if ("openPage".equals(call.method)) {
                Map<String, Object> args = (Map<String, Object>) call.arguments;
                FlutterBoost.instance().openNative(this, (String) args.get("url"), (Map<String, Object>) args.get("urlParams"), 0);
                result.success(null);
            } else {
                result.notImplemented();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        FlutterBoost.instance().engine().getDartExecutor().setMessageHandler("flutter_boost", null);
    }

    public static class NewEngineIntentBuilder {
        private String url;
        private Map params;

        public NewEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineIntentBuilder params(Map params) {
            this.params = params;
            return this;
        }

        /**
         * The background mode is ignored here; the library uses it to choose an opaque or a
         * transparent window.
         */
        public NewEngineIntentBuilder backgroundMode(BackgroundMode backgroundMode) {
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, BoostFlutterActivity.class).putExtra(EXTRA_URL, url);
            if (params != null) intent.putExtra(EXTRA_PARAMS, new HashMap<>(params));
            return intent;
        }
    }
}
