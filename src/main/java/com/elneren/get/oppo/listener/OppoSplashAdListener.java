/*
 * Maps the ad SDK's splash callbacks onto the shared render-listener base. The no-argument show
 * reports through adLoadShow, dismissal reports a close and a click reports a click. The coded
 * failure reports a fill failure with the SDK's code and message. No ad object is looked up or
 * filled here.
 */
package com.elneren.get.oppo.listener;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

public class OppoSplashAdListener extends LbIsvrAdRenderListener implements ISplashAdListener {

    public OppoSplashAdListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener adResponseListener) {
        super(parameters, aggregation, adData, adResponseListener);
    }

    @Override
    public void onAdShow() {
        // This is the only show overload that reports to the base class.
        adLoadShow();
    }

    @Override
    public void onAdShow(String s) {
        String log = "onAdShow,s:" + s;
    }

    @Override
    public void onAdFailed(int errCode, String errMsg) {
        String log = "onAdFailed,errMsg:" + errMsg;
        adFillFail(errCode, errMsg);
    }

    @Override
    public void onAdFailed(String s) {
        String log = "onAdFailed,errMsg:" + s;
    }

    @Override
    public void onAdDismissed() {
        adClose();
    }

    @Override
    public void onAdClick() {
        adClick();
    }
}
