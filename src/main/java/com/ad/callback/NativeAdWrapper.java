/*
 * Relays native-ad interaction events to the caller's interaction listener. Clicks, errors and
 * exposures are reported to the EventReporter with the provider's index, and video start and
 * completion pass straight through. The slot and eCPM are given directly rather than taken from an
 * AdTask, and loadTime stays 0 because it is never assigned.
 */
package com.ad.callback;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.INativeProvider;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.config.EventReporter;

/**
 * Raw BaseAdWrapper: the inherited listener field stays null and every event goes to interactionListener
 * instead.
 */
public class NativeAdWrapper extends BaseAdWrapper implements INativeProvider.INativeInteractionListener {

    public INativeProvider.INativeInteractionListener interactionListener;

    /**
     * interactionListener is called without a null check on every event, so it must be non-null. A
     * null reporter only disables reporting.
     */
    public NativeAdWrapper(INativeProvider.INativeInteractionListener interactionListener, EventReporter adListener, AdConfigItem adInfo, float ecpm) {
        this.interactionListener = interactionListener;
        this.adListener = adListener;
        this.adInfo = adInfo;
        this.ecpm = ecpm;

    }

    @Override
    public void onAdClick(INativeProvider provider) {
        // Unlike the AdTask wrappers, adInfo is not checked here. provider must be non-null
        // because its index is read.
        if (adListener != null) {
            adListener.reportAdClick(adInfo, ecpm, provider.getIndex());
        }
        interactionListener.onAdClick(provider);
    }

    @Override
    public void onAdError(INativeProvider provider, LoadAdError loadAdError) {
        // The error is reported with the provider's index before the listener is told.
        if (adListener != null) {
            adListener.reportLoadErrorAt(loadAdError, adInfo, ecpm, provider.getIndex());
        }
        interactionListener.onAdError(provider, loadAdError);
    }

    @Override
    public void onAdExpose(INativeProvider provider) {
        if (adListener != null) {
            // The exposure goes through reportLoadErrorAt with a null error and the provider's
            // index.
            adListener.reportLoadErrorAt(null, adInfo, ecpm, provider.getIndex());
        }
        interactionListener.onAdExpose(provider);
    }

    @Override
    public void onAdVideoPlayComplete(INativeProvider provider) {
        // Video playback events are forwarded with no report.
        interactionListener.onAdVideoPlayComplete(provider);
    }

    @Override
    public void onAdVideoPlayStart(INativeProvider provider) {
        interactionListener.onAdVideoPlayStart(provider);
    }
}
