package com.elneren.get.lr.listener;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.ISplashProvider;
import com.ad.adlistener.ISplashAdListener;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.lr.utils.LrConfig;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

public class LrSplashListener extends LbIsvrAdRenderListener implements ISplashAdListener {

    public LrSplashListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        super(parameters, aggregation, adData, cvsaOnAdResponseListener);
    }

    @Override
    public void onAdLoad(ISplashProvider iSplashProvider) {
        // A null provider is reported with code 0 and a descriptive message instead of being
        // dereferenced.
        if (iSplashProvider != null) {
            mAdData.bid = LubanCommonLbAdConfig.covertBid(iSplashProvider.getEcpmLevel());
            int platform = iSplashProvider.getPlatform();
            mAdData.ad_aggregate_pid = LrConfig.covertPid(platform);
            mAdData.ad_aggregate_sid = iSplashProvider.getPosId();
            adFill(iSplashProvider);
        } else {
            adFillFail(0, "iSplashProvider is null");
        }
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

    @Override
    public void onSupportSplashAnim() {

    }

    @Override
    public void onAdClickSkip() {
        // A tap on the skip control is reported through the three-argument adSkip with this
        // listener's parameters, aggregation and ad data, the same form the interstitial listener
        // uses.
        adSkip(mParameters, mAggregation, mAdData);
    }

    @Override
    public void onCloseSplashFloat() {

    }
}
