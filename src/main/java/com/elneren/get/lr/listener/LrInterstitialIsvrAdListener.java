package com.elneren.get.lr.listener;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdListener;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.lr.utils.LrConfig;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

public class LrInterstitialIsvrAdListener extends LbIsvrAdRenderListener implements IInterstitialAdListener {
    public LrInterstitialIsvrAdListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        super(parameters, aggregation, adData, cvsaOnAdResponseListener);
    }

    @Override
    public void onAdError(LoadAdError loadAdError) {
        adFillFail(loadAdError.code, loadAdError.getMessage());
    }

    @Override
    public void onAdLoad(IInterstitialProvider iInterstitialProvider) {
        // The three AdData fields are written before adFill so that the fill report carries the
        // values from this provider.
        mAdData.bid = LubanCommonLbAdConfig.covertBid(iInterstitialProvider.getEcpmLevel());
        int platform = iInterstitialProvider.getPlatform();
        mAdData.ad_aggregate_pid = LrConfig.covertPid(platform);
        mAdData.ad_aggregate_sid = iInterstitialProvider.getPosId();
        adFill(iInterstitialProvider);
    }

    @Override
    public void onAdExpose() {
        adRenderingSuccess();
    }


    @Override
    public void onAdVideoComplete() {

    }

    @Override
    public void onAdSkip() {
        // Skip is reported through the three-argument adSkip, passing the parameters, aggregation
        // and ad data this listener inherited from its constructor.
        adSkip(mParameters, mAggregation, mAdData);
    }

    @Override
    public void onAdClose() {
        adClose();
    }

    @Override
    public void onAdClick() {
        adClick();
    }
}
