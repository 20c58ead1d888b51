package com.daldania.fastcleaner.common.tracking;

import com.daldania.basecommon.track.CommonTracking;

/**
 * Named analytics events of the app's screens, sent through the Umeng tracking the app registers.
 */
public class TrackingCategory {

    /** Events of the launch: agreement, permissions, splash. */
    public static void onSplashEvent(String eventName) {
        CommonTracking.onEvent(eventName);
    }
}
