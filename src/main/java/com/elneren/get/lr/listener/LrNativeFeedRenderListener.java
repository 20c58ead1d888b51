package com.elneren.get.lr.listener;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.INativeProvider;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

public class LrNativeFeedRenderListener extends LbIsvrAdRenderListener implements INativeProvider.INativeInteractionListener {
    public LrNativeFeedRenderListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        super(parameters, aggregation, adData);
    }

    @Override
    public void onAdError(INativeProvider iNativeProvider, LoadAdError loadAdError) {
        // Neither the provider nor the error's code and message are forwarded; adRenderFail is
        // called with no arguments.
        adRenderFail();
    }

    @Override
    public void onAdExpose(INativeProvider iNativeProvider) {
        adRenderingSuccess();
    }

    @Override
    public void onAdClick(INativeProvider iNativeProvider) {
        adClick();
    }

    @Override
    public void onAdVideoPlayStart(INativeProvider iNativeProvider) {

    }

    @Override
    public void onAdVideoPlayComplete(INativeProvider iNativeProvider) {

    }

}
