/* Stand-in for the OPPO (HeyTap) mobad SDK (com.heytap.msp.mobad.api), not rebuilt here: only the members the ad adapter calls. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

/** An interstitial: loads on the main looper; shown once, it reports show, then close. */
public class InterstitialAd {

    private final String posId;
    private IInterstitialAdListener listener;
    private boolean ready;
    public boolean destroyed;

    public InterstitialAd(Activity activity, String posId) {
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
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
        listener.onAdClose();
    }

    public void destroyAd() {
        destroyed = true;
    }
}
