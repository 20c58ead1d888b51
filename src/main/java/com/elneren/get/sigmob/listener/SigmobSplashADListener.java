/*
 * Adapts Sigmob splash callbacks to the shared render listener. On load success it fetches the
 * splash ad from SigmobConfig.mapWindSplashAD under position plus sid and reports it as a fill, or
 * reports a fill failure with code 0 if nothing is stored. A load error passes the SDK code and
 * message on. Show, show error and click map to render success, render failure and click. Close
 * and skip use parent variants that take the parameters, aggregation and ad data explicitly.
 */
package com.elneren.get.sigmob.listener;

import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.sigmob.utils.SigmobConfig;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.WindAdError;

public class SigmobSplashADListener extends LbIsvrAdRenderListener implements WindSplashADListener {

    public SigmobSplashADListener(Parameters mParameters,
                                  Aggregation mAggregation,
                                  AdData mAdData,
                                  CvsaOnAdResponseListener mListener) {
        super(mParameters, mAggregation, mAdData, mListener);
    }

    /**
     * 开屏广告请求成功
     */
    @Override
    public void onSplashAdLoadSuccess(final String placementId) {
        // This uses the same position-plus-sid key the requester stored under. The ad must be in
        // the map before the SDK calls this.
        String key = mParameters.position + mAdData.sid;
        if (SigmobConfig.mapWindSplashAD.containsKey(key)) {
            adFill(SigmobConfig.mapWindSplashAD.get(key));
        } else {
            adFillFail(0, "error");
        }
    }

    /**
     * 开屏广告请求失败
     */
    @Override
    public void onSplashAdLoadFail(final WindAdError windAdError, final String placementId) {
        String err = "------onSplashAdLoadFail-------------" + "code:" + windAdError.getErrorCode() + ",msg:" + windAdError.getMessage();
        adFillFail(windAdError.getErrorCode(), windAdError.getMessage());
    }

    /**
     * 开屏广告展示回调
     */
    @Override
    public void onSplashAdShow(String placementId) {
        // Showing counts as rendering success.
        adRenderingSuccess();
    }

    /**
     * 开屏广告展示失败
     */
    @Override
    public void onSplashAdShowError(WindAdError windAdError, String placementId) {
        // A show error is reported as a render failure without the SDK's code or message.
        adRenderFail();
    }

    /**
     * 开屏广告关闭回调
     */
    @Override
    public void onSplashAdClose(String placementId) {
        // The close variant used here receives the parameters, aggregation and ad data as
        // arguments rather than relying on the parent's stored fields.
        super.adClose(mParameters, mAggregation, mAdData);
    }

    /**
     * 开屏广告点击回调
     */
    @Override
    public void onSplashAdClick(String placementId) {
        adClick();
    }

    /**
     * 开屏广告跳过回调
     */
    @Override
    public void onSplashAdSkip(String placementId) {
        // A skip is reported through its own parent method instead of being folded into close.
        super.adSkip(mParameters, mAggregation, mAdData);
    }
}
