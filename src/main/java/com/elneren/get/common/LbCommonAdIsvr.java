package com.elneren.get.common;

import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

/**
 * Base of the ad-network adapters. An adapter registers itself under its network id
 * (onAdListener), brings its SDK up (checkAdnInitStatus), and has a load and a render hook per
 * format: a load returns true once a request is out and answers through its listener's adFill or
 * adFillFail; the filled object is handed back to the format's render hook, which shows it.
 */
public abstract class LbCommonAdIsvr {

    /** Registers the adapter with the SDK; called once by LuBanAdSDK.init. */
    public abstract void onAdListener();

    protected void onAdListener(int id, LbCommonAdIsvr adapter) {
        LubanCommonLbSdk.registerAdapter(id, adapter);
    }

    public abstract void checkAdnInitStatus(Parameters parameters, AdData adData, LubanCommonLbSdk.OnInitListener onInitListener);

    public abstract boolean onAdLoadReward(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener);

    public abstract boolean onAdRenderReward(Parameters parameters, Aggregation aggregation, AdData adData, Object ad);

    public abstract boolean onAdLoadSplash(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener);

    public abstract boolean onAdRenderSplash(Parameters parameters, Aggregation aggregation, AdData adData, Object ad);

    public abstract boolean onAdLoadFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener);

    public abstract boolean onAdRenderFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object ad);

    public abstract boolean onAdLoadFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener);

    public abstract boolean onAdRenderFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, Object ad);

    public abstract boolean onAdLoadInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener);

    public abstract boolean onAdRenderInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object ad);

    public abstract boolean onAdLoadInterstitialNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener);

    public abstract boolean onAdRenderInterstitialNative(Parameters parameters, Aggregation aggregation, AdData adData, Object ad);

    public abstract boolean onAdLoadFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener);

    public abstract boolean onAdRenderFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, Object ad);

    /**
     * A feed ad is in place: the request is over.
     */
    protected void doEnd(Parameters parameters, AdData adData) {
        AvsBaseAdEventHelper.onComplete(parameters, adData);
    }

    /**
     * The load hook of the aggregation's format: 1 reward video, 2 feed, 3 splash, 4 interstitial,
     * 7 full video; a feed or interstitial source with render_type 2, or a splash-style one with
     * render_type 2, is native, else template. False when the format has no hook or nothing was
     * requested.
     */
    public boolean load(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        boolean nativeRender = adData.render_type == 2;
        switch (aggregation.type) {
            case 1:
                return onAdLoadReward(parameters, aggregation, adData, listener);
            case 2:
                return nativeRender ? onAdLoadFeedNative(parameters, aggregation, adData, listener)
                        : onAdLoadFeedTemplate(parameters, aggregation, adData, listener);
            case 3:
                return nativeRender ? onAdLoadFeedNative(parameters, aggregation, adData, listener)
                        : onAdLoadSplash(parameters, aggregation, adData, listener);
            case 4:
                return nativeRender ? onAdLoadInterstitialNative(parameters, aggregation, adData, listener)
                        : onAdLoadInterstitialTemplate(parameters, aggregation, adData, listener);
            case 7:
                return onAdLoadFullVideo(parameters, aggregation, adData, listener);
            default:
                return false;
        }
    }

    /**
     * The render hook matching load: true when the filled ad was shown.
     */
    public boolean render(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        boolean nativeRender = adData.render_type == 2;
        switch (aggregation.type) {
            case 1:
                return onAdRenderReward(parameters, aggregation, adData, ad);
            case 2:
                return nativeRender ? onAdRenderFeedNative(parameters, aggregation, adData, ad)
                        : onAdRenderFeedTemplate(parameters, aggregation, adData, ad);
            case 3:
                return nativeRender ? onAdRenderFeedNative(parameters, aggregation, adData, ad)
                        : onAdRenderSplash(parameters, aggregation, adData, ad);
            case 4:
                return nativeRender ? onAdRenderInterstitialNative(parameters, aggregation, adData, ad)
                        : onAdRenderInterstitialTemplate(parameters, aggregation, adData, ad);
            case 7:
                return onAdRenderFullVideo(parameters, aggregation, adData, ad);
            default:
                return false;
        }
    }
}
