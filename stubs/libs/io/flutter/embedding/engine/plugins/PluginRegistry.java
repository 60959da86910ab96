// Stand-in for the Flutter engine's plugin registry (the real engine is not served): add() attaches a plugin to the engine.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
