/*
 * Adapts the SDK's reward-video interaction callbacks to the shared full-screen render listener.
 * Show, bar click, close, video completion, video error and skip each forward to one base-class
 * event method, and reward verification passes on only its first flag.
 */
package com.elneren.get.pangolin.listener;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrFullScreenVideoAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

/**
 * 激励视频
 */
public class CsjRewardVideoAdRenderListener extends IsvrFullScreenVideoAdRenderListener
    implements TTRewardVideoAd.RewardAdInteractionListener {

    public CsjRewardVideoAdRenderListener(Parameters mPosition, Aggregation mAggregation, AdData mAdData) {
        super(mPosition, mAggregation, mAdData);
    }

    /**
     * Private and not called in this class; unlike the public constructor, it also hands a
     * response listener to the base class.
     */
    private CsjRewardVideoAdRenderListener(Parameters position, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener adResponseListener) {
        super(position, aggregation, adData, adResponseListener);
    }


    @Override
    public void onAdShow() {
        adRenderingSuccess();
    }

    /**
     * 广告栏点击回调
     */
    @Override
    public void onAdVideoBarClick() {
        adClick();
    }

    @Override
    public void onAdClose() {
        adClose();
    }

    @Override
    public void onVideoComplete() {
        adComplete();
    }

    @Override
    public void onVideoError() {
        adRenderFail();
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
        // Only the boolean is forwarded; the int and string values the SDK supplies are dropped
        // here.
        onRewardVerify(b);
    }

    @Override
    public void onSkippedVideo() {
        adSkip();
    }
}
