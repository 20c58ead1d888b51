package com.elrivel.net.red.vitro;

import com.daldania.basecommon.track.CommonTracking;

/**
 * Detail events of the outside-app offers, by name.
 */
public class DetailEventUtil {

    public static void sendEvent(String event) {
        CommonTracking.onEvent(event);
    }
}
