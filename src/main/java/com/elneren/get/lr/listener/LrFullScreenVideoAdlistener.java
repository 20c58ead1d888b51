package com.elneren.get.lr.listener;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IFullScreenProvider;
import com.ad.adlistener.IFullScreenAdListener;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrFullScreenVideoAdRenderListener;
import com.elneren.get.lr.utils.LrConfig;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

public class LrFullScreenVideoAdlistener extends IsvrFullScreenVideoAdRenderListener implements IFullScreenAdListener {

    public LrFullScreenVideoAdlistener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        super(parameters, aggregation, adData, cvsaOnAdResponseListener);
    }

    @Override
    public void onAdLoad(IFullScreenProvider iFullScreenProvider) {
        // A null provider is reported as a fill failure with code 0 and a descriptive message
        // rather than being dereferenced.
        if (iFullScreenProvider != null) {
            mAdData.bid = LubanCommonLbAdConfig.covertBid(iFullScreenProvider.getEcpmLevel());
            int platform = iFullScreenProvider.getPlatform();
            mAdData.ad_aggregate_pid = LrConfig.covertPid(platform);
            mAdData.ad_aggregate_sid = iFullScreenProvider.getPosId();
            adFill(iFullScreenProvider);
        } else {
            adFillFail(0, "iFullScreenProvider is null");
        }
    }

    @Override
    public void onFullScreenVideoComplete() {
        adComplete();
    }

    @Override
    public void onAdError(LoadAdError loadAdError) {
        String message = "onAdError,code:" + loadAdError.getCode() + ",msg:" + loadAdError.getMessage();
        // Load errors are reported as fill failures, passing the SDK's error code and message
        // through unchanged.
        adFillFail(loadAdError.code, loadAdError.getMessage());
    }

    @Override
    public void onSkippedVideo() {
        // Skipping is reported through the no-argument adSkip. The interstitial and splash
        // listeners instead pass their Parameters, Aggregation and AdData.
        adSkip();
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
