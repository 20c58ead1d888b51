/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad adapters call. */
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

/**
 * A rewarded video: loads (then caches) on the main looper; shown once, it reports play start,
 * reward, play end and close in that order.
 */
public class WindRewardVideoAd {

    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.main.post(() -> {
            WindAdError error = WindAds.loadError(request.placementId);
            if (error != null) {
                listener.onRewardAdLoadError(error, request.placementId);
                return;
            }
            listener.onRewardAdLoadSuccess(request.placementId);
            ready = true;
            listener.onRewardAdPreLoadSuccess(request.placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(HashMap<String, String> options) {
        String id = request.placementId;
        if (!ready) {
            listener.onRewardAdPlayError(new WindAdError(600200, "ad not ready"), id);
            return;
        }
        ready = false;
        listener.onRewardAdPlayStart(id);
        listener.onRewardAdRewarded(new WindRewardInfo(true), id);
        listener.onRewardAdPlayEnd(id);
        listener.onRewardAdClosed(id);
    }
}
