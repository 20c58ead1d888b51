/*
 * Turns Sigmob interstitial callbacks into calls on the shared full-screen render listener, which
 * reports to the response listener passed in. The load-success callback does not carry the ad
 * object. The ad is looked up in the shared SigmobConfig.mapWindInterstitialAd under the
 * position-plus-sid key. The code that requests the ad therefore has to store it in that map
 * before the SDK reports success.
 */
package com.elneren.get.sigmob.listener;

import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrFullScreenVideoAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.sigmob.utils.SigmobConfig;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;

/**
 * Bridges Sigmob interstitial callbacks into the shared full-screen render listener: the load
 * result, play start (the show), play error, play end, click and close; the preload callbacks do
 * nothing.
 */
public class SigmobInterstitialAdListener extends IsvrFullScreenVideoAdRenderListener implements WindInterstitialAdListener {

    /**
     * All four arguments go straight to the parent listener. That parent is where the mParameters
     * and mAdData fields read by the callbacks below come from.
     */
    public SigmobInterstitialAdListener(Parameters mParameters,
                                        Aggregation mAggregation,
                                        AdData adData,
                                        CvsaOnAdResponseListener mListener) {
        super(mParameters, mAggregation, adData, mListener);
    }

    /**
     * 插屏广告点击回调
     **/
    @Override
    public void onInterstitialAdClicked(String placementId) {
        adClick();
    }

    /**
     * 插屏广告关闭回调
     **/
    @Override
    public void onInterstitialAdClosed(String placementId) {
        adClose();
    }

    /**
     * 插屏广告请求失败回调
     **/
    @Override
    public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
        // The SDK's own error code and message become the fill failure, so the response listener
        // sees Sigmob's code unchanged.
        adFillFail(windAdError.getErrorCode(), windAdError.getMessage());
        String err = "------onInterstitialAdLoadError-------------" + "code:" + windAdError.getErrorCode() + ",msg:" + windAdError.getMessage();
    }

    /**
     * 插屏广告请求成功回调
     **/
    @Override
    public void onInterstitialAdLoadSuccess(String placementId) {
        // The key is the position string followed directly by the sid, with no separator. For
        // example, position "home" and sid "12" give "home12". It must match the key under which
        // the ad was stored.
        String key = mParameters.position + mAdData.sid;
        if (SigmobConfig.mapWindInterstitialAd.containsKey(key)) {
            WindInterstitialAd windInterstitialAd = SigmobConfig.mapWindInterstitialAd.get(key);
            adFill(windInterstitialAd);
        } else {
            // A success callback with no stored ad is still turned into a fill result, a failure
            // with code 0, so the caller is not left waiting.
            adFillFail(0, "error");
        }
    }

    /**
     * 插屏广告视频预加载失败时调用
     */
    @Override
    public void onInterstitialAdPreLoadFail(String placementId) {

    }

    /**
     * 插屏广告视频预加载成功时调用
     */
    @Override
    public void onInterstitialAdPreLoadSuccess(String placementId) {

    }

    /**
     * 插屏广告播放失败回调
     */
    @Override
    public void onInterstitialAdPlayError(WindAdError windAdError, String placementId) {
        // A play error counts as a render failure, while play start below counts as render
        // success. The error details are not passed on here.
        adRenderFail();
    }

    /**
     * 插屏广告开始播放回调
     */
    @Override
    public void onInterstitialAdPlayStart(String placementId) {
        // For interstitials, the start of playback is what marks the ad as shown.
        adRenderingSuccess();
    }

    /**
     * 插屏广告结束播放回调
     */
    @Override
    public void onInterstitialAdPlayEnd(String placementId) {
        adComplete();
    }
}
