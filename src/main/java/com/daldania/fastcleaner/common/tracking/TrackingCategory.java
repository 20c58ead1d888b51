package com.daldania.fastcleaner.common.tracking;

import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.BaseCommonUtil;

import java.util.HashMap;

/**
 * Analytics events grouped by page.
 */
public class TrackingCategory {

    /** An event of the splash and agreement pages. */
    public static void onSplashEvent(String event) {
        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), event, new HashMap<>());
    }

    /** A walking-course event, with the course's type. */
    public static void onCourseEventType(String event, Integer type) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), event, properties);
    }
}
