/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad layer calls. */
package com.sigmob.windad.interstitial;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

/**
 * A full-screen interstitial; records what it was shown for. Made from a request with a listener
 * (the adapters' way), it loads on the main looper and, shown once, reports play start, play end
 * and close in that order.
 */
public class WindInterstitialAd {
    public WindInterstitialAdRequest shownRequest;
    private WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd() {
    }

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.main.post(() -> {
            WindAdError error = WindAds.loadError(request.placementId);
            if (error != null) {
                listener.onInterstitialAdLoadError(error, request.placementId);
                return;
            }
            ready = true;
            listener.onInterstitialAdLoadSuccess(request.placementId);
        });
    }

    public void show(HashMap<String, String> options) {
        String id = request.placementId;
        if (!ready) {
            listener.onInterstitialAdPlayError(new WindAdError(600200, "ad not ready"), id);
            return;
        }
        ready = false;
        listener.onInterstitialAdPlayStart(id);
        listener.onInterstitialAdPlayEnd(id);
        listener.onInterstitialAdClosed(id);
    }

    public void show(Activity activity, WindInterstitialAdRequest request) {
        shownRequest = request;
    }
}
