/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad layer calls. */
package com.sigmob.windad.rewardedVideo;

/** Rewarded-video events. */
public interface WindRewardedVideoAdListener {
    void onVideoAdClosed(String placementId);
}
