/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

import android.app.Activity;

/** A full-screen video ad: showing it plays start, end and dismiss in that order. */
public class KsFullScreenVideoAd extends KsAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    public FullScreenVideoAdInteractionListener listener;
    public boolean shown;

    public KsFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    @Override
    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        }
    }
}
