package com.daldania.fastcleaner.common.tracking;

import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.network.request.RequestHelper;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Parameters;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Ad request outcomes (codes 10 to 14) posted to the API server's "track/ad".
 */
public class LDTracking {

    public static void setAdEvent(Parameters parameters, AdData adData, int code, JSONObject ext) {
        if (!CommonUtils.canDoSomething() || !RequestHelper.getInstance().isInit()) {
            return;
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("code", code);
        if (parameters != null) {
            fields.put("position", parameters.position);
        }
        if (adData != null) {
            fields.put("sid", adData.sid);
        }
        if (ext != null) {
            Iterator<String> keys = ext.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                fields.put(key, ext.opt(key));
            }
        }
        RequestHelper.getInstance().post("track/ad", fields, Object.class, 0, null);
    }
}
