// Stand-in for FlutterBoost's Platform (not served): the built configuration.
package com.idlefish.flutterboost;

import android.app.Application;

import com.idlefish.flutterboost.interfaces.INativeRouter;

public class Platform {
    final Application app;
    final INativeRouter router;
    final FlutterBoost.BoostLifecycleListener lifecycleListener;

    Platform(Application app, INativeRouter router, FlutterBoost.BoostLifecycleListener lifecycleListener) {
        this.app = app;
        this.router = router;
        this.lifecycleListener = lifecycleListener;
    }
}
