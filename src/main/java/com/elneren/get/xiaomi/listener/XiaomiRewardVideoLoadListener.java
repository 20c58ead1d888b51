/*
 * Reports a reward video load to the shared pipeline. On load success it fetches the RewardVideoAd
 * that LbXiaomi stored under position plus sid and passes it to adFill, which makes it the data
 * that onAdRenderReward shows. A missing entry gives code 0 and "empty", while an SDK failure
 * keeps the SDK's code and message.
 */
package com.elneren.get.xiaomi.listener;

import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.xiaomi.utils.XmConfig;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

public class XiaomiRewardVideoLoadListener extends IsvrLbAdListener implements RewardVideoAd.RewardVideoLoadListener {
    public XiaomiRewardVideoLoadListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        super(parameters, aggregation, adData, listener);
    }

    /**
     * Request success alone is not reported; only onAdLoadSuccess counts as a fill.
     */
    @Override
    public void onAdRequestSuccess() {

    }

    @Override
    public void onAdLoadSuccess() {
        String key = mParameters.position + mAdData.sid;
        // The key matches the one LbXiaomi.onAdLoadReward used when it stored the ad.
        if (XmConfig.mapRewardVideoAd.containsKey(key)) {
            RewardVideoAd rewardVideoAd = XmConfig.mapRewardVideoAd.get(key);
            adFill(rewardVideoAd);
        } else {
            adFillFail(0, "empty");
        }
    }

    @Override
    public void onAdLoadFailed(int i, String s) {
        String msg = "onAdLoadFailed,code:" + i + ",msg:" + s;
        // The SDK's code and message are passed on unchanged.
        adFillFail(i, s);
    }
}
