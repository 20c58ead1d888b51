/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads;

/** Load and show events of banners, interstitials and native ads. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int code) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeave() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
