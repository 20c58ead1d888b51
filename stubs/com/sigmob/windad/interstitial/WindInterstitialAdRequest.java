/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad layer calls. */
package com.sigmob.windad.interstitial;

/** One interstitial request: its placement. */
public class WindInterstitialAdRequest {
    public final String placementId;

    public WindInterstitialAdRequest(String placementId) {
        this.placementId = placementId;
    }
}
