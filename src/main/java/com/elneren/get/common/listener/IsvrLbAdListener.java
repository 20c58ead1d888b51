package com.elneren.get.common.listener;

import com.elneren.get.common.AvsBaseAdEventHelper;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

/**
 * Base of the adapters' load listeners: holds the request, the source and the engine's response
 * listener, and answers the load's fill or failure.
 */
public class IsvrLbAdListener {

    protected Parameters mParameters;
    protected Aggregation mAggregation;
    protected AdData mAdData;
    protected CvsaOnAdResponseListener mResponseListener;

    public IsvrLbAdListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        this(parameters, aggregation, adData, null);
    }

    public IsvrLbAdListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        mParameters = parameters;
        mAggregation = aggregation;
        mAdData = adData;
        mResponseListener = listener;
    }

    /**
     * The ad loaded: the engine goes on to show it. Without an engine listener only the observers
     * hear of the fill.
     */
    public void adFill(Object ad) {
        if (mResponseListener != null) {
            mResponseListener.onAdFill(ad);
        } else {
            AvsBaseAdEventHelper.adFill(mAggregation, mParameters, mAdData);
        }
    }

    /**
     * The load failed: the engine tries the next source of the aggregation.
     */
    public void adFillFail(int code, String msg) {
        if (mResponseListener != null) {
            mResponseListener.onAdFillFail(code, msg);
        } else {
            AvsBaseAdEventHelper.adFillFail(mAggregation, mParameters, mAdData, code, msg);
        }
    }
}
