// Stand-in for the Flutter engine's v1 PluginRegistry (the real engine is not served): the Registrar that legacy plugins read their messenger from.
package io.flutter.plugin.common;

public interface PluginRegistry {
    interface Registrar {
        BinaryMessenger messenger();
    }
}
