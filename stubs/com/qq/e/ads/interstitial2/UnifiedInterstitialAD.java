/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** An interstitial: showing it reports opened, exposure, video complete and closed. */
public class UnifiedInterstitialAD {
    public final String posId;
    public final UnifiedInterstitialADListener listener;
    public boolean loaded;
    public boolean destroyed;
    public int ecpm;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        loadFullScreenAD();
    }

    public void loadFullScreenAD() {
        GDTAdSdk.main.post(() -> {
            if (GDTAdSdk.hasAd(posId)) {
                loaded = true;
                listener.onADReceive();
            } else {
                listener.onNoAD(AdError.NO_AD);
            }
        });
    }

    public boolean isValid() {
        return loaded && !destroyed;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpm > 0 ? String.valueOf(ecpm) : "";
    }

    public void show(Activity activity) {
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
        listener.onVideoComplete();
        close();
    }

    public void close() {
        listener.onADClosed();
    }

    public void destroy() {
        destroyed = true;
    }
}
