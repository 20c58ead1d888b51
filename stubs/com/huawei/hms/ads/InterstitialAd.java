/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

/** An interstitial: showing it reports opened, impression and closed. */
public class InterstitialAd {
    public String adId;
    public AdListener listener = new AdListener();
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        HwAds.answer(adId, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, listener);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        listener.onAdOpened();
        listener.onAdImpression();
        listener.onAdClosed();
    }
}
