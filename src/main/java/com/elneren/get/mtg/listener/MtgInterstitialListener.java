/*
 * Turns interstitial SDK callbacks into calls on the inherited render listener methods. Show maps
 * to render success, show failure to render failure, and click and close are passed straight on.
 * The result of resource loading decides between fill and fill failure. On a successful load, the
 * handler is looked up in the shared static map in MtgConfig, keyed by placement position joined
 * with the ad's sid. The handler must therefore be stored under that same key before loading
 * finishes.
 */
package com.elneren.get.mtg.listener;

import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.mtg.utils.MtgConfig;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Bridges the interstitial SDK callbacks to the shared render listener. Show, show failure, click,
 * close and resource load results are forwarded; the other callbacks do nothing.
 */
public class MtgInterstitialListener extends LbIsvrAdRenderListener implements NewInterstitialListener {
    public MtgInterstitialListener(final Parameters mParameters,
                                   final Aggregation mAggregation,
                                   final AdData mAdData,
                                   final CvsaOnAdResponseListener mAdResponseListener) {
        super(mParameters, mAggregation, mAdData, mAdResponseListener);
    }

    /**
     * 广告渲染成功
     */
    @Override
    public void onAdShow(final MBridgeIds units) {
        adRenderingSuccess();
    }

    /**
     * 广告渲染失败
     */
    @Override
    public void onShowFail(final MBridgeIds ids, final String reason) {
        adRenderFail();
    }

    /**
     * click 是广告点击事件
     */
    @Override
    public void onAdClicked(final MBridgeIds units) {
        adClick();
    }

    /**
     * 广告关闭事件
     */
    @Override
    public void onAdClose(final MBridgeIds mBridgeIds, final RewardInfo rewardInfo) {
        adClose();
    }

    @Override
    public void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }

    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {

    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        // The key is plain string concatenation with no separator, so position 5 and sid "42" give
        // "542".
        final String key = mParameters.position + mAdData.sid;
        // A missing entry is reported as a fill failure with code 0 instead of calling adFill
        // without a handler.
        if (MtgConfig.mapMBInterstitialHandler.containsKey(key)) {
            final MBNewInterstitialHandler mInterstitialHandler = MtgConfig.mapMBInterstitialHandler.get(key);
            adFill(mInterstitialHandler);
        } else {
            adFillFail(0, "MBInterstitialHandler is null");
        }
    }

    @Override
    public void onResourceLoadFail(MBridgeIds mBridgeIds, String s) {
        // The SDK's failure text is passed on as the message, with code 0 as in the
        // missing-handler case.
        adFillFail(0, s);
    }
}
