/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad layer calls. */
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

/** The shared rewarded-video player; showing reports close to its listener. */
public class WindRewardedVideoAd {
    public static final WindRewardedVideoAd instance = new WindRewardedVideoAd();
    public WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return instance;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, WindRewardAdRequest request) {
        if (listener != null && request != null) {
            listener.onVideoAdClosed(request.placementId);
        }
    }
}
