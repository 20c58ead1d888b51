package com.elneren.get.sigmob.listener;

import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.sigmob.windad.natives.WindNativeAdData;

/**
 * Events of a bound Sigmob native ad: its exposure is the show, and its clicks.
 */
public class SigmobNativeRenderListener extends LbIsvrAdRenderListener implements WindNativeAdData.NativeADEventListener {

    public SigmobNativeRenderListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        super(parameters, aggregation, adData);
    }

    @Override
    public void onAdExposed() {
        adRenderingSuccess();
    }

    @Override
    public void onAdClicked() {
        adClick();
    }
}
