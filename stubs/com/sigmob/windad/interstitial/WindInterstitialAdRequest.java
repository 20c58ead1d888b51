/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad layer calls. */
package com.sigmob.windad.interstitial;

import java.util.Map;

/** One interstitial request: its placement (and the adapters' user and scene options). */
public class WindInterstitialAdRequest {
    public final String placementId;
    public String userId;
    public Map<String, Object> options;

    public WindInterstitialAdRequest(String placementId) {
        this.placementId = placementId;
    }

    public WindInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this(placementId);
        this.userId = userId;
        this.options = options;
    }
}
