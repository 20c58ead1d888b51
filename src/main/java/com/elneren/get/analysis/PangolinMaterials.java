package com.elneren.get.analysis;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a loaded CSJ rewarded video is, kept with the ad's report (AdData.materials): its media
 * extras (the price among them) and how it interacts.
 */
public class PangolinMaterials {

    private static final PangolinMaterials INSTANCE = new PangolinMaterials();

    public static PangolinMaterials getInstance() {
        return INSTANCE;
    }

    public String grabRewardVideoAd(TTRewardVideoAd ad) {
        if (ad == null) {
            return null;
        }
        try {
            JSONObject material = ad.getMediaExtraInfo() == null ? new JSONObject() : new JSONObject(ad.getMediaExtraInfo());
            return material.put("interaction_type", ad.getInteractionType()).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
