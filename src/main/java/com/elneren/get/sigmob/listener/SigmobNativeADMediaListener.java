package com.elneren.get.sigmob.listener;

import com.elneren.get.utils.LuBanLog3;
import com.sigmob.windad.natives.WindNativeAdData;

/**
 * Video events of a Sigmob native ad: only logged, the ad's show and clicks come through its
 * render listener.
 */
public class SigmobNativeADMediaListener implements WindNativeAdData.NativeADMediaListener {

    @Override
    public void onVideoStart() {
        LuBanLog3.d("sigmob native video start");
    }

    @Override
    public void onVideoCompleted() {
        LuBanLog3.d("sigmob native video completed");
    }
}
