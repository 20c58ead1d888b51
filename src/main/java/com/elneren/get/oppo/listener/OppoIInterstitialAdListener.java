/*
 * Adapts the ad SDK's interstitial callbacks to the shared render-listener base. Readiness looks
 * up the loaded InterstitialAd in OppoAdConfig.mapInterstitialAd and reports it as a fill, so the
 * ad must be stored there under the same key before the SDK signals ready. Show, click, close and
 * the coded failure go to the matching base-class reports.
 */
package com.elneren.get.oppo.listener;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.oppo.utils.OppoAdConfig;

public class OppoIInterstitialAdListener extends LbIsvrAdRenderListener implements IInterstitialAdListener {
    public OppoIInterstitialAdListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener adResponseListener) {
        super(parameters, aggregation, adData, adResponseListener);
    }

    @Override
    public void onAdReady() {
        // 广告对象以 position + sid 为 key 缓存在 OppoAdConfig 中
        String key = mParameters.position + mAdData.sid;
        if (OppoAdConfig.mapInterstitialAd.containsKey(key)) {
            InterstitialAd interstitialAd = OppoAdConfig.mapInterstitialAd.get(key);
            adFill(interstitialAd);
        } else {
            // With no stored entry, readiness becomes a fill failure with code 0.
            adFillFail(0, "empty");
        }
    }

    @Override
    public void onAdShow() {
        adRenderingSuccess();
    }

    @Override
    public void onAdFailed(int code, String s) {
        adFillFail(code, s);
    }

    @Override
    public void onAdFailed(String s) {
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
