/*
 * Connects the ad SDK's reward video callbacks to the full-screen video base listener. Load
 * success fetches the RewardVideoAd stored in OppoAdConfig.mapRewardVideoAd under position plus
 * sid and reports it as a fill, or as a code-0 failure if it is absent. Playback start,
 * completion, error, close and click map to the base's rendering, completion, render-failure,
 * close and click reports.
 */
package com.elneren.get.oppo.listener;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrFullScreenVideoAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.oppo.utils.OppoAdConfig;

public class OppoRewardVideoAdListener extends IsvrFullScreenVideoAdRenderListener implements IRewardVideoAdListener {
    public OppoRewardVideoAdListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener adResponseListener) {
        super(parameters, aggregation, adData, adResponseListener);
    }
    @Override
    public void onAdSuccess() {
        // The key is plain concatenation: position "video" with sid "7" looks up "video7".
        String key = mParameters.position + mAdData.sid;
        if (OppoAdConfig.mapRewardVideoAd.containsKey(key)) {
            RewardVideoAd rewardVideoAd = OppoAdConfig.mapRewardVideoAd.get(key);
            adFill(rewardVideoAd);
        } else {
            adFillFail(0, "empty");
        }
    }

    @Override
    public void onVideoPlayStart() {
        adRenderingSuccess();
    }

    @Override
    public void onVideoPlayComplete() {
        adComplete();
    }

    @Override
    public void onVideoPlayError(String s) {
        String log = "-----onVideoPlayError------s:" + s;
        adRenderFail();
    }

    @Override
    public void onVideoPlayClose(long l) {
        // The duration passed by the SDK is not used; every close reports adClose.
        adClose();
    }

    @Override
    public void onLandingPageOpen() {

    }

    @Override
    public void onLandingPageClose() {
    }

    @Override
    public void onAdClick(long l) {
        adClick();
    }

    @Override
    public void onReward(Object... objects) {
        // The SDK's arguments are not inspected, so every reward callback reports a verified
        // reward.
        onRewardVerify(true);
    }

    @Override
    public void onAdFailed(String s) {
        String log = "-----onAdFailed------s:" + s;
    }

    @Override
    public void onAdFailed(int code, String msg) {
        String log = "-----onAdFailed------code:" + code + ",msg:" + msg;
        adFillFail(code, msg);
    }
}
