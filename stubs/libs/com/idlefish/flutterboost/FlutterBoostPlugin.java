// Stand-in for FlutterBoost's event channel (not served): sendEvent() delivers to the listeners added for that name.
package com.idlefish.flutterboost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoostPlugin {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public void addEventListener(String name, EventListener listener) {
        if (!listeners.containsKey(name)) listeners.put(name, new ArrayList<EventListener>());
        listeners.get(name).add(listener);
    }

    public void sendEvent(String name, Map args) {
        if (!listeners.containsKey(name)) return;
        for (EventListener listener : new ArrayList<>(listeners.get(name))) {
            listener.onEvent(name, args);
        }
    }

    public interface EventListener {
        void onEvent(String name, Map args);
    }
}
