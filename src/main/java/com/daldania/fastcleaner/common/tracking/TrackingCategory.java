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

    /** An event of the outside-app guide card, with the card's kind. */
    public static void onDesktopGuideEvent(String event, String type) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), event, properties);
    }

    /** A walking-course event, with the course's type. */
    public static void onCourseEventType(String event, Integer type) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), event, properties);
    }

    /** An event of the home page. */
    public static void onHomeEvent(String event) {
        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), event, new HashMap<>());
    }

    /** An event of the home page, with the kind of what was tapped. */
    public static void onHomeEventType(String event, int type) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), event, properties);
    }

    /** An event of the home page's new-user guide. */
    public static void onHomepageEvent(String event) {
        onHomeEvent(event);
    }
}
