// Stand-in for FlutterBoost's event channel (not served): sendEvent() delivers to the listeners added for that name.
package com.idlefish.flutterboost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoostPlugin {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public void addEventListener(String name, EventListener listener) {
        listeners.computeIfAbsent(name, k -> new ArrayList<>()).add(listener);
    }

    /**
     * Delivers the event back to listeners added here, where FlutterBoost sends it to the Dart
     * side.
     */
    public void sendEvent(String name, Map args) {
        for (EventListener listener : listeners.getOrDefault(name, Collections.emptyList())) {
            listener.onEvent(name, args);
        }
    }

    public interface EventListener {
        void onEvent(String name, Map args);
    }
}
