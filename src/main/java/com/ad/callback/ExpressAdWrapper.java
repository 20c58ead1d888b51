/*
 * Relays express-ad interaction events to the caller's interaction listener. Clicks, errors and
 * exposures are also reported to the EventReporter with the provider's index. Unlike the
 * AdTask-based wrappers, the slot and eCPM are passed in directly and loadTime is never assigned,
 * so getLoadTime returns 0.
 */
package com.ad.callback;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IExpressProvider;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.config.EventReporter;

/**
 * Raw BaseAdWrapper: the inherited listener field stays null and every event goes to interactionListener
 * instead.
 */
public class ExpressAdWrapper extends BaseAdWrapper implements IExpressProvider.IExpressInteractionListener {

    public IExpressProvider.IExpressInteractionListener interactionListener;

    public ExpressAdWrapper(IExpressProvider.IExpressInteractionListener interactionListener, EventReporter adListener, AdConfigItem adInfo, float ecpm) {
        this.interactionListener = interactionListener;
        this.adListener = adListener;
        this.adInfo = adInfo;
        this.ecpm = ecpm;
    }

    @Override
    public void onAdClick(IExpressProvider provider) {
        // Only the reporter is null-checked, so adInfo is reported as given. provider is
        // dereferenced for its index whenever a reporter exists.
        if (adListener != null) {
            adListener.reportAdClick(adInfo, ecpm, provider.getIndex());
        }
        interactionListener.onAdClick(provider);
    }

    @Override
    public void onAdClose(IExpressProvider provider) {
        interactionListener.onAdClose(provider);
    }

    @Override
    public void onAdError(IExpressProvider provider, LoadAdError loadAdError) {
        // The report is made before forwarding, so it is already recorded even if the listener
        // throws.
        if (adListener != null) {
            adListener.reportLoadErrorAt(loadAdError, adInfo, ecpm, provider.getIndex());
        }
        interactionListener.onAdError(provider, loadAdError);
    }

    @Override
    public void onAdExpose(IExpressProvider provider) {
        if (adListener != null) {
            // The exposure is sent through reportLoadErrorAt with a null error.
            adListener.reportLoadErrorAt(null, adInfo, ecpm, provider.getIndex());
        }
        interactionListener.onAdExpose(provider);
    }
}
