package com.elneren.get.lr.listener;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IAdProvider;
import com.ad.adSource.IExpressProvider;
import com.ad.adlistener.IExpressAdListener;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.lr.utils.LrConfig;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

import java.util.List;

public class LrFeedListener extends IsvrLbAdListener implements IExpressAdListener {

    public LrFeedListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        super(parameters, aggregation, adData, cvsaOnAdResponseListener);
    }

    @Override
    public void onAdError(LoadAdError loadAdError) {
        adFillFail(loadAdError.code, loadAdError.getMessage());
    }

    @Override
    public void onAdLoadList(List<IExpressProvider> list) {
        // The provider is typed as IAdProvider because only the shared eCPM, platform and position
        // getters are needed here.
        IAdProvider iExpressProvider;
        // Only element 0 is used. A null list, an empty list or a null first element is reported
        // as no fill with code 0 and a null message. For example, a list of three providers fills
        // with element 0 and leaves the other two untouched.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            iExpressProvider = list.get(0);
            mAdData.bid = LubanCommonLbAdConfig.covertBid(iExpressProvider.getEcpmLevel());
            int platform = iExpressProvider.getPlatform();
            mAdData.ad_aggregate_pid = LrConfig.covertPid(platform);
            mAdData.ad_aggregate_sid = iExpressProvider.getPosId();
            adFill(iExpressProvider);
        } else {
            adFillFail(0, null);
        }
    }
}
