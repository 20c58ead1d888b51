/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** An express interstitial: show reports exposed, then close. */
public class ExpressInterstitialAd extends BaiduAd {
    public ExpressInterstitialListener listener;
    public boolean destroyed;

    public ExpressInterstitialAd(Context context, String codeId) {
        super(codeId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDialogFrame(boolean frame) {
    }

    public void load() {
        BDAdConfig.main.post(() -> {
            if (BDAdConfig.hasAd(codeId)) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            } else {
                listener.onNoAd(3040021, "no ad");
            }
        });
    }

    public void show() {
        listener.onADExposed();
        listener.onAdClose();
    }

    public void destroy() {
        destroyed = true;
    }
}
