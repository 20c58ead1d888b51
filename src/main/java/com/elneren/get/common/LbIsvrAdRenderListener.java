package com.elneren.get.common;

import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

/**
 * Base of the listeners that hear a shown ad: each report goes to the SDK's observers and the
 * request's own listener.
 */
public class LbIsvrAdRenderListener extends IsvrLbAdListener {

    public LbIsvrAdRenderListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        super(parameters, aggregation, adData);
    }

    public LbIsvrAdRenderListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        super(parameters, aggregation, adData, listener);
    }

    public void adRenderingSuccess() {
        AvsBaseAdEventHelper.adRenderingSuccess(mParameters, mAggregation, mAdData);
    }

    /**
     * An ad that loads and shows in one call was shown.
     */
    public void adLoadShow() {
        adRenderingSuccess();
    }

    public void adClick() {
        AvsBaseAdEventHelper.adClick(mParameters, mAggregation, mAdData);
    }

    public void adClose() {
        adClose(mParameters, mAggregation, mAdData);
    }

    public void adClose(Parameters parameters, Aggregation aggregation, AdData adData) {
        AvsBaseAdEventHelper.adClose(parameters, aggregation, adData);
    }

    /**
     * The user skipped the ad: the request is over.
     */
    public void adSkip(Parameters parameters, Aggregation aggregation, AdData adData) {
        AvsBaseAdEventHelper.onComplete(parameters, adData);
    }

    public void adRenderFail() {
        AvsBaseAdEventHelper.adRenderFail(mParameters, mAggregation, mAdData, "render fail");
    }
}
