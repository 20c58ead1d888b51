/*
 * Forwards interstitial show, click, close and render-failure events to the base render listener;
 * LbXiaomi uses it for both full-video and interstitial-template ads.
 */
package com.elneren.get.xiaomi.listener;

import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.miui.zeus.mimo.sdk.InterstitialAd;

public class XiaomiInterstitialAdInteractionListener extends LbIsvrAdRenderListener implements InterstitialAd.InterstitialAdInteractionListener {
    public XiaomiInterstitialAdInteractionListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        super(parameters, aggregation, adData);
    }

    @Override
    public void onAdShow() {
        adRenderingSuccess();
    }

    @Override
    public void onAdClick() {
        adClick();
    }

    @Override
    public void onAdClosed() {
        adClose();
    }

    /**
     * The four video progress callbacks are left empty, so the base listener sees no video start,
     * pause, resume or end events.
     */
    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoResume() {

    }

    @Override
    public void onVideoEnd() {

    }

    @Override
    public void onRenderFail(int i, String s) {
        adRenderFail();
    }
}
