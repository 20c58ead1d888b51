/*
 * Receives the SDK's reward-video load results for one request. A load error is reported as a fill
 * failure with the SDK's code and message. A loaded ad is reported as filled after its materials
 * are extracted off the calling thread. Both cache callbacks are empty, so filling does not wait
 * for the video to be cached.
 */
package com.elneren.get.pangolin.listener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elneren.get.analysis.PangolinMaterials;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.daldania.basecommon.utils.ThreadManager;

/**
 * 激励视频-加载，广告素材缓存
 */
public class CsjRewardVideoListener extends IsvrLbAdListener implements TTAdNative.RewardVideoAdListener {

    public CsjRewardVideoListener(Parameters position, Aggregation aggregation,
                                  AdData adData, CvsaOnAdResponseListener adResponseListener) {
        super(position, aggregation, adData, adResponseListener);
    }

    @Override
    public void onError(int i, String s) {
        adFillFail(i, s);
    }

    @Override
    public void onRewardVideoCached() {

    }

    /**
     * 视频素材加载完成时触发，并回调广告对象，视频加载完成才允许展示
     */
    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

    }

    /**
     * 广告素材加载完毕时触发，并回调广告对象
     */
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

        // Material extraction runs on the shared executor, and adFill is called from that same
        // worker, so the fill is reported after materials are stored.
        ThreadManager.getInstance().setExecutors(new Runnable() {
            @Override
            public void run() {
                String material = PangolinMaterials.getInstance().grabRewardVideoAd(ad);
                // Written into the shared AdData before adFill, so whatever adFill triggers
                // already sees the materials.
                CsjRewardVideoListener.this.mAdData.materials = material;
                adFill(ad);
            }
        });
    }
}
