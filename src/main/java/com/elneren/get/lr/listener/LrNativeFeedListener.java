package com.elneren.get.lr.listener;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IAdProvider;
import com.ad.adSource.INativeProvider;
import com.ad.adlistener.INativeAdListener;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.lr.utils.LrConfig;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

import java.util.List;

public class LrNativeFeedListener extends IsvrLbAdListener implements INativeAdListener {
    public LrNativeFeedListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        super(parameters, aggregation, adData, cvsaOnAdResponseListener);
    }

    @Override
    public void onAdError(LoadAdError loadAdError) {
        adFillFail(loadAdError.code, loadAdError.getMessage());
    }

    @Override
    public void onAdLoadList(List<INativeProvider> list) {
        // A fill requires a non-null, non-empty list whose element 0 is non-null. Otherwise
        // failure is reported with code 0 and an empty message, so a list whose first entry is
        // null fails even when later entries exist.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            IAdProvider iNativeProvider = list.get(0);
            // The bid and both ids must be set before adFill below, because the shared AdData is
            // what the inherited fill report works with.
            mAdData.bid = LubanCommonLbAdConfig.covertBid(iNativeProvider.getEcpmLevel());
            int platform = iNativeProvider.getPlatform();
            mAdData.ad_aggregate_pid = LrConfig.covertPid(platform);
            mAdData.ad_aggregate_sid = iNativeProvider.getPosId();
            String dataMessage = "onAdLoadList：" + mAdData;
            String ecpmMessage = "onAdLoadList，ecpm:" + iNativeProvider.getEcpmLevel() + ",posID:" + iNativeProvider.getPosId();
            adFill(iNativeProvider);
        } else {
            adFillFail(0, "");
        }
    }
}
