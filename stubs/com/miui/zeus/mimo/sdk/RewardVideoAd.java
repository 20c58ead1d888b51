/* Stand-in for the Xiaomi Mimo ad SDK (com.miui.zeus.mimo.sdk), not rebuilt here: only the members the ad adapters call. */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

/**
 * A rewarded video: loads on the main looper; shown once, it reports present, video start, reward,
 * video complete and dismissal in that order.
 */
public class RewardVideoAd {

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String msg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdFailed(String msg);

        void onAdClick();

        void onAdDismissed();

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onVideoSkip();

        void onPicAdEnd();

        void onReward();
    }

    private boolean ready;

    public void loadAd(final String tagId, final RewardVideoLoadListener listener) {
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

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        if (!ready || activity == null) {
            listener.onAdFailed("ad not ready");
            return;
        }
        ready = false;
        listener.onAdPresent();
        listener.onVideoStart();
        listener.onReward();
        listener.onVideoComplete();
        listener.onAdDismissed();
    }
}
