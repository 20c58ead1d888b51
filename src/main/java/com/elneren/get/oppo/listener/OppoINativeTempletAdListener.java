/*
 * Bridges template native ads from the ad SDK into the shared render-listener base, which receives
 * the fill, failure, show, click and render-failure events. A load picks the first template view
 * from the SDK's list and fills with it. A close does not go through the base class at all: it
 * works directly on the caller's container held in Parameters.
 */
package com.elneren.get.oppo.listener;

import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

import java.util.List;

/**
 * Template native listener: show marks rendering success, click is forwarded and a failed render
 * is reported, while a successful render reports nothing.
 */
public class OppoINativeTempletAdListener extends LbIsvrAdRenderListener implements INativeTempletAdListener {
    public OppoINativeTempletAdListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener adResponseListener) {
        super(parameters, aggregation, adData, adResponseListener);
    }

    @Override
    public void onAdSuccess(List<INativeTempletAdView> list) {
        // A null or empty list is reported as a code-0 fill failure, so list.get(0) below is only
        // reached on a list with at least one element.
        if (list == null || list.size() == 0) {
            adFillFail(0, "list is empty");
            return;
        }

        adFill(list.get(0));
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        // The SDK's own error code and message are passed through unchanged.
        adFillFail(nativeAdError.code, nativeAdError.msg);
    }

    @Override
    public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
        adRenderingSuccess();
    }

    @Override
    public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {
    }

    @Override
    public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {
        adRenderFail();
    }

    @Override
    public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
        adClick();
    }

    @Override
    public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
        // 关闭时只清空并隐藏容器，不回调 adClose
        try {
            // The null checks make a close with no Parameters or no parentView do nothing. Any
            // exception from the view calls is printed and dropped, so it does not propagate out
            // of the SDK callback.
            if (mParameters != null && mParameters.parentView != null) {
                mParameters.parentView.removeAllViews(); //移除布局中所有元素
                mParameters.parentView.setVisibility(View.GONE);       //隐藏布局父视图
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
