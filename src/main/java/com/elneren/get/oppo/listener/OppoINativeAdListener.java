/*
 * Turns the ad SDK's self-rendered native load results into fill or fill-failure reports on the
 * shared ad listener base. A successful list is reduced to its first element. A null or empty
 * list, or a null first element, becomes a code-0 failure with a short reason. A load error passes
 * the SDK's code and message through.
 */
package com.elneren.get.oppo.listener;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

import java.util.List;

public class OppoINativeAdListener extends IsvrLbAdListener implements INativeAdListener {

    public OppoINativeAdListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener adResponseListener) {
        super(parameters, aggregation, adData, adResponseListener);
    }

    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        if (list == null || list.size() == 0) {
            adFillFail(0, "list is empty");
            return;
        }

        // Only the first item is filled; any further items in the list are ignored.
        INativeAdData iNativeAdData = list.get(0);
        if (iNativeAdData == null) {
            adFillFail(0, "iNativeAdData is empty");
            return;
        }
        adFill(iNativeAdData);
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        // Only the coded failure reports anything; onAdError below reports nothing to the base
        // class.
        String log = "----onAdFailed,code:" + nativeAdError.code + ",msg:" + nativeAdError.msg;
        adFillFail(nativeAdError.code, nativeAdError.msg);
    }

    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        String log = "----onAdError,code:" + nativeAdError.code + ",msg:" + nativeAdError.msg;
    }
}
