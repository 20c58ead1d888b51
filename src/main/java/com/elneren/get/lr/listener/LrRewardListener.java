package com.elneren.get.lr.listener;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdListener;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrFullScreenVideoAdRenderListener;
import com.elneren.get.lr.utils.LrConfig;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

public class LrRewardListener extends IsvrFullScreenVideoAdRenderListener implements IRewardAdListener {

    public LrRewardListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        super(parameters, aggregation, adData, cvsaOnAdResponseListener);
    }

    @Override
    public void onAdLoad(IRewardVideoProvider iRewardVideoProvider) {
        // Only AdData is updated here, and adFill waits for onVideoCached. The stored values are
        // in place for the fill report as long as the SDK calls these two callbacks in that order.
        mAdData.bid = LubanCommonLbAdConfig.covertBid(iRewardVideoProvider.getEcpmLevel());
        int platform = iRewardVideoProvider.getPlatform();
        mAdData.ad_aggregate_pid = LrConfig.covertPid(platform);
        mAdData.ad_aggregate_sid = iRewardVideoProvider.getPosId();
    }

    @Override
    public void onVideoCached(IRewardVideoProvider iRewardVideoProvider) {
        adFill(iRewardVideoProvider);
    }

    @Override
    public void onReward() {
        // The reward callback carries no data, so verification is always reported as passed.
        onRewardVerify(true);
    }

    @Override
    public void onVideoComplete() {
        adComplete();
    }

    @Override
    public void onAdError(LoadAdError loadAdError) {
        adFillFail(loadAdError.code, loadAdError.getMessage());
    }

    @Override
    public void onAdExpose() {
        adRenderingSuccess();
    }

    @Override
    public void onAdClick() {
        adClick();
    }

    @Override
    public void onAdClose() {
        adClose();
    }
}
