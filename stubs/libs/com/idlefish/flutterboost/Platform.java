// Stand-in for FlutterBoost's Platform (not served): the built configuration.
package com.idlefish.flutterboost;

import com.idlefish.flutterboost.interfaces.INativeRouter;

public class Platform {
    final INativeRouter router;
    final FlutterBoost.BoostLifecycleListener lifecycleListener;

    Platform(INativeRouter router, FlutterBoost.BoostLifecycleListener lifecycleListener) {
        this.router = router;
        this.lifecycleListener = lifecycleListener;
    }
}
