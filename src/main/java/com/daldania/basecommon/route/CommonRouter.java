package com.daldania.basecommon.route;

import android.content.Context;
import android.content.Intent;

/**
 * Starts pages for the base libraries through the launcher the app registers.
 */
public class CommonRouter {

    private static OnEvocative onEvocative;

    public static void registerOnEvocative(OnEvocative listener) {
        onEvocative = listener;
    }

    public static void evocative(Context context, Intent intent, boolean usingServer) {
        if (onEvocative != null) {
            onEvocative.evocative(context, intent, usingServer);
        } else {
            context.startActivity(intent);
        }
    }

    public static void evocative(Context context, Intent intent) {
        if (onEvocative != null) {
            onEvocative.evocative(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void openLauncherToApp(String content) {
        if (onEvocative != null) {
            onEvocative.openLauncherToApp(content);
        }
    }

    public interface OnEvocative {
        void evocative(Context context, Intent intent, boolean usingServer);

        void evocative(Context context, Intent intent);

        void openLauncherToApp(String content);
    }
}
