// Stand-in for the Flutter engine's BinaryMessenger (the real engine is not served): method calls go by channel name, without a codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result result);
}
