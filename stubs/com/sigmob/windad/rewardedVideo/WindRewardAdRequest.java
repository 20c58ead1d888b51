/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad layer calls. */
package com.sigmob.windad.rewardedVideo;

/** One rewarded-video request: its placement. */
public class WindRewardAdRequest {
    public final String placementId;

    public WindRewardAdRequest(String placementId) {
        this.placementId = placementId;
    }
}
