/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

import android.app.Activity;

/** An interstitial ad: showing it reports show, video start and end, then close. */
public class KsInterstitialAd extends KsAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdClosed();

        void onAdShow();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    public AdInteractionListener listener;

    public KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onAdClosed();
            listener.onPageDismiss();
        }
    }
}
