package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng analytics (no analytics service here): keeps the names of the events it was
 * given, in order, in place of sending them.
 */
public class MobclickAgent {

    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        events.add(eventId);
    }

    public static void reportError(Context context, String error) {
        events.add("error:" + error);
    }

    /** The events received so far. */
    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
