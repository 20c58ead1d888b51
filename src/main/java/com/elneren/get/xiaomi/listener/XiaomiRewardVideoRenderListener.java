/*
 * Maps Xiaomi reward video events onto the full-screen video render listener. Present, failure,
 * click and dismiss map to rendering success, render failure, click and close. Completion, skip
 * and reward are reported through the base class's adComplete, adSkip and onRewardVerify.
 */
package com.elneren.get.xiaomi.listener;

import com.elneren.get.common.listener.IsvrFullScreenVideoAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

public class XiaomiRewardVideoRenderListener extends IsvrFullScreenVideoAdRenderListener implements RewardVideoAd.RewardVideoInteractionListener {
    public XiaomiRewardVideoRenderListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        super(parameters, aggregation, adData);
    }

    @Override
    public void onAdPresent() {
        adRenderingSuccess();
    }

    @Override
    public void onAdFailed(String s) {
        String msg = "---onAdFailed--"+s;
        // The failure message from the SDK is not passed on; only the fact of the failure is
        // reported.
        adRenderFail();
    }

    @Override
    public void onAdClick() {
        adClick();
    }

    @Override
    public void onAdDismissed() {
        adClose();
    }

    /**
     * Start, pause and picture-end callbacks are ignored, so only completion and skip describe how
     * playback ended.
     */
    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {
        adComplete();
    }

    @Override
    public void onVideoSkip() {
        adSkip();
    }

    @Override
    public void onPicAdEnd() {

    }

    @Override
    public void onReward() {
        // Each SDK reward callback is reported as verified with true; there is no separate check
        // here.
        onRewardVerify(true);
    }
}
