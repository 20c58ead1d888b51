/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad layer calls. */
package com.sigmob.windad.interstitial;

import android.app.Activity;

/** A full-screen interstitial; records what it was shown for. */
public class WindInterstitialAd {
    public WindInterstitialAdRequest shownRequest;

    public void show(Activity activity, WindInterstitialAdRequest request) {
        shownRequest = request;
    }
}
