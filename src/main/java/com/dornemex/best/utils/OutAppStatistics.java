package com.dornemex.best.utils;

import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.BaseCommonUtil;

import java.util.HashMap;

/**
 * Statistics of the outside-app offers.
 */
public class OutAppStatistics {

    /** One step of an offer, by its number. */
    public static void sendOfferEvent(int step) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("step", step);
        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "OutAppOffer", properties);
    }
}
