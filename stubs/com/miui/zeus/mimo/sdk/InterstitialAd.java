/* Stand-in for the Xiaomi Mimo ad SDK (com.miui.zeus.mimo.sdk), not rebuilt here: only the members the ad adapters call. */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

/**
 * An interstitial (also the full video): loads on the main looper; shown once, it reports show,
 * video start, video end and close in that order.
 */
public class InterstitialAd {

    public interface InterstitialAdLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);
    }

    public interface InterstitialAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoEnd();

        void onRenderFail(int code, String msg);
    }

    private boolean ready;

    public void loadAd(final String tagId, final InterstitialAdLoadListener listener) {
        MimoSdk.main.post(() -> {
            Object[] error = MimoSdk.loadError(tagId);
            if (error != null) {
                listener.onAdLoadFailed((Integer) error[0], (String) error[1]);
                return;
            }
            listener.onAdRequestSuccess();
            ready = true;
            listener.onAdLoadSuccess();
        });
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        if (!ready || activity == null) {
            listener.onRenderFail(-300, "ad not ready");
            return;
        }
        ready = false;
        listener.onAdShow();
        listener.onVideoStart();
        listener.onVideoEnd();
        listener.onAdClosed();
    }
}
