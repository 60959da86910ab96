// Stand-in for FlutterBoost (not served): init() keeps the config, creates the stand-in engine and calls the lifecycle listener; openNative() routes through the app's INativeRouter.
package com.idlefish.flutterboost;

import android.app.Application;
import android.content.Context;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost sInstance = new FlutterBoost();
    private final FlutterBoostPlugin plugin = new FlutterBoostPlugin();
    private Platform platform;
    private FlutterEngine engine;

    public static FlutterBoost instance() {
        return sInstance;
    }

    public void init(Platform platform) {
        this.platform = platform;
        // The engine is made at this point on every init, whatever whenEngineStart says; the
        // library starts it at the time that setting chooses.
        platform.lifecycleListener.beforeCreateEngine();
        engine = new FlutterEngine();
        platform.lifecycleListener.onEngineCreated();
        platform.lifecycleListener.onPluginsRegistered();
    }

    public FlutterEngine engine() {
        return engine;
    }

    public FlutterBoostPlugin channel() {
        return plugin;
    }

    public void openNative(Context context, String url, Map<String, Object> urlParams, int requestCode) {
        platform.router.openContainer(context, url, urlParams, requestCode, new HashMap<String, Object>());
    }

    public interface BoostLifecycleListener {
        void beforeCreateEngine();

        void onEngineCreated();

        void onPluginsRegistered();

        void onEngineDestroy();
    }

    public static class ConfigBuilder {
        public static final int IMMEDIATELY = 0;
        private final INativeRouter router;
        private BoostLifecycleListener lifecycleListener;

        public ConfigBuilder(Application app, INativeRouter router) {
            this.router = router;
        }

        /**
         * isDebug, whenEngineStart and renderMode only return the builder here; the library uses
         * them for debug logging, for when the engine starts and for how Flutter renders.
         */
        public ConfigBuilder isDebug(boolean isDebug) {
            return this;
        }

        public ConfigBuilder whenEngineStart(int whenEngineStart) {
            return this;
        }

        public ConfigBuilder renderMode(FlutterView.RenderMode renderMode) {
            return this;
        }

        public ConfigBuilder lifecycleListener(BoostLifecycleListener lifecycleListener) {
            this.lifecycleListener = lifecycleListener;
            return this;
        }

        public Platform build() {
            return new Platform(router, lifecycleListener);
        }
    }
}
