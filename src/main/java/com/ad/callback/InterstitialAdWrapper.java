/*
 * Wraps an interstitial listener. Clicks, exposures and errors are reported to the EventReporter
 * before being forwarded, and skip, video-complete, load and close are simply passed on. The slot,
 * eCPM and start time come from the AdTask at construction, and getAdListener exposes the wrapped
 * caller listener.
 */
package com.ad.callback;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;

public class InterstitialAdWrapper extends BaseAdWrapper<IInterstitialAdListener> implements IInterstitialAdListener {

    public InterstitialAdWrapper(IInterstitialAdListener listener, EventReporter adListener, AdTask task) {
        this.listener = listener;
        this.adListener = adListener;
        this.adInfo = task.slot;
        this.ecpm = task.getEcpm();
        this.loadTime = task.getStartTime();
    }

    /**
     * Returns the caller's listener rather than the reporter, so an owner can reach the original
     * callbacks without going through this reporting layer.
     */
    public IInterstitialAdListener getAdListener() {
        return listener;
    }

    @Override
    public void onAdClick() {
        if (adListener != null && adInfo != null) {
            // Single-ad format, so the reported index is -1. The report happens before the caller
            // is notified.
            adListener.reportAdClick(adInfo, ecpm, -1);
        }
        listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        listener.onAdClose();
    }

    @Override
    public void onAdError(LoadAdError error) {
        if (adListener != null && adInfo != null) {
            adListener.reportLoadError(error, adInfo, ecpm);
        }
        listener.onAdError(error);
    }

    @Override
    public void onAdExpose() {
        if (adListener != null && adInfo != null) {
            // The exposure passes a null error to reportLoadError.
            adListener.reportLoadError(null, adInfo, ecpm);
        }
        listener.onAdExpose();
    }

    @Override
    public void onAdLoad(IInterstitialProvider provider) {
        listener.onAdLoad(provider);
    }

    @Override
    public void onAdSkip() {
        // Skip and video completion are forwarded without any report.
        listener.onAdSkip();
    }

    @Override
    public void onAdVideoComplete() {
        listener.onAdVideoComplete();
    }
}
