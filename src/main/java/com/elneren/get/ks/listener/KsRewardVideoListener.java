/*
 * Turns the load callbacks for a reward video into the fill results of IsvrLbAdListener. When a
 * load returns at least one ad, the first ad's materials are written to mAdData and adFill then
 * reports that ad. An empty or null list, a null first ad, and onError all end in adFillFail.
 * onRewardVideoResult does nothing, so the fill depends only on onRewardVideoAdLoad.
 */
package com.elneren.get.ks.listener;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.elneren.get.analysis.KsMaterials;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.daldania.basecommon.utils.ThreadManager;

import java.util.List;

public class KsRewardVideoListener extends IsvrLbAdListener implements KsLoadManager.RewardVideoAdListener {

    public KsRewardVideoListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        super(parameters, aggregation, adData, cvsaOnAdResponseListener);
    }

    @Override
    public void onError(int i, String s) {
        // The SDK's code and message are passed through unchanged.
        adFillFail(i, s);
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        if (list != null && list.size() != 0) {

            // Only the first ad is used, and any others in the list are ignored.
            final KsRewardVideoAd ksRewardVideoAd = list.get(0);
            if (ksRewardVideoAd != null) {
                // Material extraction runs off the callback thread before the fill is reported
                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        // This follows the same order as the full-screen listener: materials are
                        // set before adFill. The tag passed to grabOriginJString here is "b",
                        // where the full-screen listener passes "a".
                        mAdData.materials = KsMaterials.getInstance().grabOriginJString(mAdData.type, "b", ksRewardVideoAd);
                        adFill(ksRewardVideoAd);
                    }
                });
            } else {
                // Code 0 marks failures detected locally, as opposed to the code that onError
                // forwards from the SDK.
                adFillFail(0, "KsRewardVideoListener ksRewardVideoAd 为空");
            }
        } else {
            adFillFail(0, "KsRewardVideoListener list 为空");
        }
    }

}
