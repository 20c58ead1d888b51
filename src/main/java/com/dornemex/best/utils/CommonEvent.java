package com.dornemex.best.utils;

import android.content.Context;

import com.daldania.basecommon.track.CommonTracking;

import java.util.Map;

public class CommonEvent {

    /** Sends an analytics event with its fields. */
    @SuppressWarnings("unchecked")
    public static void print(Context context, String eventName, Map params) {
        CommonTracking.onUmEventObject(context, eventName, params);
    }
}
