/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad adapters call. */
package com.sigmob.windad.natives;

import java.util.Map;

/** One native request: its placement, user and scene options. */
public class WindNativeAdRequest {
    public final String placementId;
    public final String userId;
    public final Map<String, Object> options;

    public WindNativeAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
