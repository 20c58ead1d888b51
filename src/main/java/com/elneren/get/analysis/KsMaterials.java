package com.elneren.get.analysis;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a loaded Kuaishou ad is, kept with the ad's report (AdData.materials): the format, the
 * kind of ad ("a" full-screen video, "b" rewarded video) and its price.
 */
public class KsMaterials {

    private static final KsMaterials INSTANCE = new KsMaterials();

    public static KsMaterials getInstance() {
        return INSTANCE;
    }

    public String grabOriginJString(int type, String tag, Object ad) {
        int ecpm = 0;
        if (ad instanceof KsFullScreenVideoAd) {
            ecpm = ((KsFullScreenVideoAd) ad).getECPM();
        } else if (ad instanceof KsRewardVideoAd) {
            ecpm = ((KsRewardVideoAd) ad).getECPM();
        }
        try {
            return new JSONObject().put("type", type).put("kind", tag).put("ecpm", ecpm).toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
