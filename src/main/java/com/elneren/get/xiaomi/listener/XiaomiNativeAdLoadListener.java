/*
 * Reports a native ad load by passing the SDK's NativeAdData straight to adFill, with no XmConfig
 * lookup. Null data becomes a fill failure with code 0 and "empty", and an SDK failure passes on
 * the SDK's code and message.
 */
package com.elneren.get.xiaomi.listener;

import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;

public class XiaomiNativeAdLoadListener extends IsvrLbAdListener implements NativeAd.NativeAdLoadListener {
    public XiaomiNativeAdLoadListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        super(parameters, aggregation, adData, listener);
    }

    @Override
    public void onAdLoadSuccess(NativeAdData nativeAdData) {
        // Null data counts as no fill, so adFill never receives null from this path.
        if (nativeAdData != null) {
            adFill(nativeAdData);
        } else {
            adFillFail(0, "empty");
        }
    }

    @Override
    public void onAdLoadFailed(int i, String s) {
        adFillFail(i, s);
    }
}
