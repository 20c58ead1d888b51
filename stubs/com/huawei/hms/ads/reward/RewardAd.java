/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

/** A rewarded video: showing it reports opened, started, rewarded, completed and closed in that order. */
public class RewardAd {
    public final String adId;
    public RewardAdListener listener;
    public boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void setRewardAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param, final RewardAdLoadListener loadListener) {
        HwAds.main.post(() -> {
            if (adId == null || adId.isEmpty()) {
                loadListener.onRewardAdFailedToLoad(3);
            } else {
                loaded = true;
                loadListener.onRewardedLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onRewardAdOpened();
            listener.onRewardAdStarted();
            listener.onRewarded(new Reward(adId, 1));
            listener.onRewardAdCompleted();
            listener.onRewardAdClosed();
        }
    }

    public void destroy() {
        listener = null;
    }
}
