// Stand-in for the Flutter engine's FlutterView (the real engine is not served): only its RenderMode enum is used.
package io.flutter.embedding.android;

public class FlutterView {
    public enum RenderMode { texture }
}
