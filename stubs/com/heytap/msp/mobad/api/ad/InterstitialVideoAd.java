/* Stand-in for the OPPO (HeyTap) mobad SDK (com.heytap.msp.mobad.api), not rebuilt here: only the members the ad adapter calls. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/** An interstitial video: loads on the main looper; shown once, it reports show, play end, close. */
public class InterstitialVideoAd {

    private final String posId;
    private final IInterstitialVideoAdListener listener;
    private boolean ready;
    public boolean destroyed;

    public InterstitialVideoAd(Context context, String posId, IInterstitialVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.main.post(() -> {
            String error = MobAdManager.loadError(posId);
            if (error != null) {
                listener.onAdFailed(-1, error);
                return;
            }
            ready = true;
            listener.onAdReady();
        });
    }

    public void showAd() {
        if (!ready || destroyed) {
            listener.onAdFailed(-2, "ad not ready");
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onVideoPlayComplete();
        listener.onAdClose();
    }

    public void destroyAd() {
        destroyed = true;
    }
}
