/*
 * Takes the result of a Sigmob native (unified) ad load and reports it as a fill. On success it
 * passes on the first ad in the returned list. On error it reports a fill failure with the SDK's
 * code and message.
 */
package com.elneren.get.sigmob.listener;

import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.List;

public class SigmobNativeAdLoadListener extends LbIsvrAdRenderListener implements WindNativeUnifiedAd.WindNativeAdLoadListener {

    public SigmobNativeAdLoadListener(Parameters mParameters,
                                      Aggregation mAggregation,
                                      AdData adData,
                                      CvsaOnAdResponseListener mListener) {
        super(mParameters, mAggregation, adData, mListener);
    }

    @Override
    public void onAdError(WindAdError windAdError, String s) {
        // The SDK error code and message are forwarded unchanged as the fill failure.
        adFillFail(windAdError.getErrorCode(), windAdError.getMessage());
        String err = "------onAdError-------------" + "code:" + windAdError.getErrorCode() + ",msg:" + windAdError.getMessage();
    }

    @Override
    public void onAdLoad(List<WindNativeAdData> list, String s) {
        // A null or empty list is a failure with code 0 even though the SDK called the load
        // callback.
        if (list == null || list.size() == 0) {
            adFillFail(0, "SigmobNativeAdLoadListener list 为空");
            return;
        }
        // Only the first ad is used, and any further entries are ignored. If that first entry is
        // null, the load also fails with code 0.
        WindNativeAdData windNativeAdData = list.get(0);
        if (windNativeAdData == null) {
            adFillFail(0, "SigmobNativeAdLoadListener ksFeedAd 为空");
            return;
        }
        adFill(windNativeAdData);
    }
}
