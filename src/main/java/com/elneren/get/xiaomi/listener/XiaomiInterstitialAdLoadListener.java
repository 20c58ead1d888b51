/*
 * Reports the result of an interstitial load, which LbXiaomi uses for both full video and
 * interstitial template. On success it fetches the InterstitialAd stored in XmConfig under
 * position plus sid and passes it to adFill. A missing entry gives code 0 and "empty", while an
 * SDK failure keeps the SDK's code and message.
 */
package com.elneren.get.xiaomi.listener;

import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.xiaomi.utils.XmConfig;
import com.miui.zeus.mimo.sdk.InterstitialAd;

public class XiaomiInterstitialAdLoadListener extends IsvrLbAdListener implements InterstitialAd.InterstitialAdLoadListener {
    public XiaomiInterstitialAdLoadListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        super(parameters, aggregation, adData, listener);
    }

    /**
     * Request success is not reported; only onAdLoadSuccess counts as a fill.
     */
    @Override
    public void onAdRequestSuccess() {

    }

    @Override
    public void onAdLoadSuccess() {
        String key = mParameters.position+mAdData.sid;
        if (XmConfig.mapInterstitialAd.containsKey(key)){
            InterstitialAd itAd = XmConfig.mapInterstitialAd.get(key);
            adFill(itAd);
        }else{
            // The key is absent if nothing was stored under it before the SDK reported success.
            adFillFail(0,"empty");
        }
    }

    @Override
    public void onAdLoadFailed(int i, String s) {
        // Unlike the template listener, the SDK's own code and message are passed through.
        adFillFail(i,s);
    }
}
