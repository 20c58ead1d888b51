package com.elneren.get.common;

import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.listener.CvsaOnForceTrackingListener;
import com.elneren.get.listener.OnEventChangeListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

/**
 * Hands ad events from the adapters to the SDK's observers and the request's listener.
 */
public class AvsBaseAdEventHelper {

    private static CvsaOnForceTrackingListener forceTrackingListener;

    public static void registerOnForceTrackingListener(CvsaOnForceTrackingListener listener) {
        forceTrackingListener = listener;
    }

    public static void forceTracking(Parameters parameters, Aggregation aggregation, AdData adData, String tracking) {
        if (forceTrackingListener != null) {
            forceTrackingListener.onForceTrackingListener(parameters, aggregation, adData, tracking);
        }
    }

    /**
     * An ad of the aggregation was filled by an ordinary (not preloaded) request.
     */
    public static void adFill(Aggregation aggregation, Parameters parameters, AdData adData) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adFill(aggregation.type, parameters, 1, adData);
        }
    }

    /**
     * The request is over: the request's own listener hears it.
     */
    public static void onComplete(Parameters parameters, AdData adData) {
        if (parameters != null && parameters.onAggregationListener != null) {
            parameters.onAggregationListener.onComplete(parameters, adData);
        }
    }
}
