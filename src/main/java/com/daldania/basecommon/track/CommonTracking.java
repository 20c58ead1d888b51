package com.daldania.basecommon.track;

import android.content.Context;

import java.util.Map;

/**
 * Analytics events of the base libraries, forwarded to the Umeng tracking the app registers.
 */
public class CommonTracking {

    private static OnEventUmeng umeng;

    public static void registerUmengTracking(OnEventUmeng listener) {
        umeng = listener;
    }

    public static void onUmEventObject(Context context, String eventName, Map<String, Object> properties) {
        if (umeng != null) {
            umeng.onEventObject(context, eventName, properties);
        }
    }

    public static void onEvent(String eventName) {
        if (umeng != null) {
            umeng.onEvent(eventName);
        }
    }

    public interface OnEventUmeng {
        void generateCustomLog(Exception e, String s);

        void onEvent(String eventName);

        void onEventObject(Context context, String eventName, Map<String, Object> properties);

        void reportError(Context context, String error);

        void generateCustomLog(String e, String s);
    }
}
