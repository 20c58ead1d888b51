package com.elneren.get.common;

import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.listener.CvsaOnForceTrackingListener;
import com.elneren.get.engine.AggregationEngine;
import com.elneren.get.listener.OnAdErrorListener;
import com.elneren.get.listener.OnEventChangeListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

/**
 * Hands ad events from the adapters and the engine to the SDK's observers and the request's
 * listener.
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

    /** The format of the request: the aggregation's, else the source's. */
    static int type(Aggregation aggregation, AdData adData) {
        return aggregation != null ? aggregation.type : adData.type;
    }

    /** 1 for a request that shows its ad, 0 for a preload. */
    static int ordinaryFill(Parameters parameters) {
        return parameters.loadWay == AggregationEngine.LOAD_WAY_PRELOAD ? 0 : 1;
    }

    public static void posAdRequest(Aggregation aggregation, Parameters parameters, AdData adData) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.posAdRequest(aggregation.type, parameters, adData);
        }
    }

    public static void adRequest(Aggregation aggregation, Parameters parameters, AdData adData) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adRequest(type(aggregation, adData), parameters, ordinaryFill(parameters), adData);
        }
    }

    /**
     * An ad of the aggregation was filled.
     */
    public static void adFill(Aggregation aggregation, Parameters parameters, AdData adData) {
        int type = type(aggregation, adData);
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adFill(type, parameters, ordinaryFill(parameters), adData);
            listener.posAdFill(type, parameters, adData);
        }
    }

    public static void adFillFail(Aggregation aggregation, Parameters parameters, AdData adData, int code, String msg) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adFillFail(type(aggregation, adData), parameters, adData, code, msg);
        }
    }

    /**
     * A preloaded ad is served in place of the request: the position is filled by force.
     */
    public static void forcePosFill(Aggregation aggregation, Parameters parameters, AdData adData) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.forcePosFill(aggregation.type, parameters, adData);
        }
        forceTracking(parameters, aggregation, adData, "preload");
    }

    /**
     * Whether an observer stops a preloaded ad from being rendered by force.
     */
    public static boolean renderForceIntercept(Aggregation aggregation, Parameters parameters, AdData adData) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            if (listener.renderForceIntercept(aggregation.type, parameters, adData)) {
                return true;
            }
        }
        return false;
    }

    /**
     * No source of the position gave an ad (adData: the last one tried, or none).
     */
    public static void posFillFail(Integer type, Parameters parameters, AdData adData, int code, String msg) {
        if (type != null) {
            for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
                listener.posFillFail(type, parameters);
            }
        }
        for (OnAdErrorListener listener : LuBanAdSDK.getErrorObservers()) {
            listener.onAdError(1, type, code, parameters, adData, msg);
        }
    }

    public static void adRendering(Parameters parameters, Aggregation aggregation, AdData adData) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adRendering(type(aggregation, adData), parameters, adData);
        }
    }

    public static void adUIRenderingSuccess(Parameters parameters, Aggregation aggregation, AdData adData, long loadTime) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adUIRenderingSuccess(aggregation, parameters, adData, loadTime);
        }
    }

    /**
     * The ad was seen (exposed).
     */
    public static void adRenderingSuccess(final Parameters parameters, Aggregation aggregation, final AdData adData) {
        final int type = type(aggregation, adData);
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adRenderingSuccess(type, parameters, adData);
            listener.posAdShowSuccess(type, parameters);
        }
        AggregationEngine.getInstance().pageShow(parameters);
        if (parameters.onAggregationListener != null) {
            AggregationEngine.runOnMain(() -> parameters.onAggregationListener.onRenderingSuccess(type, parameters, adData));
        }
    }

    public static void adClick(final Parameters parameters, Aggregation aggregation, AdData adData) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.click(type(aggregation, adData), parameters, adData);
        }
        if (parameters.onClickListener != null) {
            AggregationEngine.runOnMain(() -> parameters.onClickListener.onClick(parameters.parentView));
        }
    }

    /**
     * The ad was closed: the request is over.
     */
    public static void adClose(Parameters parameters, Aggregation aggregation, AdData adData) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adClose(type(aggregation, adData), parameters, adData);
        }
        onComplete(parameters, adData);
    }

    /**
     * A shown ad failed: the request ends without it.
     */
    public static void adRenderFail(Parameters parameters, Aggregation aggregation, AdData adData, String msg) {
        int type = type(aggregation, adData);
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adRenderFail(type, parameters, adData, msg);
            listener.posShowFail(type, parameters);
        }
        AggregationEngine.getInstance().end(parameters, type, adData.render_type);
    }

    public static void adVideoComplete(Parameters parameters, AdData adData) {
        for (OnEventChangeListener listener : LuBanAdSDK.getEventObservers()) {
            listener.adVideoComplete(parameters, adData);
        }
    }

    /**
     * The request is over with its ad done: its own listener hears onComplete, then onEnd (once).
     */
    public static void onComplete(Parameters parameters, AdData adData) {
        if (parameters != null) {
            AggregationEngine.getInstance().complete(parameters, adData);
        }
    }
}
