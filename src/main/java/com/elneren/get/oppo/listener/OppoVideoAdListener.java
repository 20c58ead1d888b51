/*
 * Adapts interstitial video callbacks from the ad SDK to the shared render-listener base. It works
 * like the plain interstitial listener but reads from OppoAdConfig.mapInterstitialVideoAd.
 * Readiness turns the stored InterstitialVideoAd into a fill, or into a code-0 fill failure when
 * no entry exists for position plus sid.
 */
package com.elneren.get.oppo.listener;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.oppo.utils.OppoAdConfig;

public class OppoVideoAdListener extends LbIsvrAdRenderListener implements IInterstitialVideoAdListener {
    public OppoVideoAdListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener adResponseListener) {
        super(parameters, aggregation, adData, adResponseListener);
    }

    @Override
    public void onAdReady() {
        // Concatenation means position "popup" with sid "9" looks up "popup9".
        String key = mParameters.position + mAdData.sid;
        if (OppoAdConfig.mapInterstitialVideoAd.containsKey(key)) {
            InterstitialVideoAd interstitialVideoAd = OppoAdConfig.mapInterstitialVideoAd.get(key);
            adFill(interstitialVideoAd);
        } else {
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

    /**
     * Video completion reports nothing here, whereas the reward video listener reports it through
     * adComplete.
     */
    @Override
    public void onVideoPlayComplete() {

    }

    @Override
    public void onAdClose() {
        adClose();
    }
}
