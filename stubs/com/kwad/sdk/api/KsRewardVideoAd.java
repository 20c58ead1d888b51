/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

import android.app.Activity;

/** A rewarded video: showing it reports start, reward, end and dismiss in that order. */
public class KsRewardVideoAd extends KsAd {

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();

        default void onVideoSkipToEnd(long playedMs) {
        }

        default void onExtraRewardVerify(int extraRewardType) {
        }

        default void onRewardStepVerify(int taskType, int currentTaskStatus) {
        }
    }

    public RewardAdInteractionListener listener;
    public boolean shown;

    public KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    @Override
    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onRewardVerify();
            listener.onVideoPlayEnd();
            listener.onPageDismiss();
        }
    }
}
