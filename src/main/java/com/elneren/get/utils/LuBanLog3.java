/*
 * Sends error-level messages to a single registered listener rather than to a log output.
 */
package com.elneren.get.utils;

import com.elneren.get.listener.OnLoadActiveEventChangeListener;
import com.daldania.basecommon.utils.CommonLog;

public class LuBanLog3 extends CommonLog {

    public static void d(String msg) {

    }

    public static void v(String msg) {

    }

    public static void i(String msg) {

    }

    /**
     * Holds only one listener at a time. Registering again replaces it, and registering null stops
     * forwarding.
     */
    private static OnLoadActiveEventChangeListener listener;

    public static void e(String msg) {
        // Reading the field once into a local means the null check and the call always use the
        // same listener.
        OnLoadActiveEventChangeListener current = listener;
        if (current != null) {
            current.printLog(msg);
        }
    }

    public static void registerOnLoadActiveEventChangeListener(OnLoadActiveEventChangeListener eventListener) {
        listener = eventListener;
    }
}
