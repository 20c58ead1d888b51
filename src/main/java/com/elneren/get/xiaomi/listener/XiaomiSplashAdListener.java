/*
 * Handles every stage of a splash ad with one listener, because SplashAd.loadAndShow both loads
 * and shows. A load becomes a fill reported through the static AvsBaseAdEventHelper, and the show,
 * render-failure, click and dismiss events go to the base render listener. A load failure passes
 * on the SDK's code and message.
 */
package com.elneren.get.xiaomi.listener;

import com.elneren.get.common.AvsBaseAdEventHelper;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.miui.zeus.mimo.sdk.SplashAd;

public class XiaomiSplashAdListener extends LbIsvrAdRenderListener implements SplashAd.SplashAdListener {
    public XiaomiSplashAdListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        super(parameters, aggregation, adData, listener);
    }

    @Override
    public void onAdLoaded() {
        // The fill goes through the static helper with aggregation, parameters and adData; no ad
        // object is handed over, since the splash shows itself.
        AvsBaseAdEventHelper.adFill(mAggregation,mParameters,mAdData);
    }

    @Override
    public void onAdShow() {
        // The show is reported with adLoadShow, not with adRenderingSuccess as in the other render
        // listeners.
        adLoadShow();
    }

    @Override
    public void onAdRenderFailed() {
        adRenderFail();
    }

    @Override
    public void onAdClick() {
        adClick();
    }

    @Override
    public void onAdDismissed() {
        adClose();
    }

    @Override
    public void onAdLoadFailed(int i, String s) {
        adFillFail(i, s);
        String message = "-----onAdLoadFailed------code:" + i + ",msg:" + s;

    }
}
