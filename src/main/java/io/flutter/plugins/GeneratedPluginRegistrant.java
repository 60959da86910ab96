package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

// Generated part of the app (Flutter's tool writes it): attaches the app's plugins to an engine.
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        // A new plugin instance is made for each engine registered.
        flutterEngine.getPlugins().add(new com.custom.CustomPlugin());
    }
}
