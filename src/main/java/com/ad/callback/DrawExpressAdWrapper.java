/*
 * Wraps a draw-express listener for feeds that deliver a list of ads. Clicks and exposures are
 * reported with each provider's own index, so every ad in the list is recorded separately. Load,
 * render, playback and error callbacks are forwarded unchanged. Unlike the single-ad wrappers,
 * errors reach the listener with no report. The slot, eCPM and start time are copied from the
 * AdTask at construction.
 */
package com.ad.callback;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IDrawExpressProvider;
import com.ad.adlistener.IDrawExpressAdListener;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;

import java.util.List;

public class DrawExpressAdWrapper extends BaseAdWrapper<IDrawExpressAdListener> implements IDrawExpressAdListener {

    /**
     * task must be non-null, and listener is called without a null check. A null slot only
     * disables reporting.
     */
    public DrawExpressAdWrapper(IDrawExpressAdListener listener, EventReporter adListener, AdTask task) {
        this.listener = listener;
        this.adListener = adListener;
        this.adInfo = task.slot;
        this.ecpm = task.getEcpm();
        this.loadTime = task.getStartTime();
    }

    @Override
    public void onAdClick(IDrawExpressProvider provider) {
        // provider must be non-null whenever reporting is on, because its index is read. The click
        // is reported before it is forwarded.
        if (adListener != null && adInfo != null) {
            adListener.reportAdClick(adInfo, ecpm, provider.getIndex());
        }
        listener.onAdClick(provider);
    }

    @Override
    public void onAdClose(IDrawExpressProvider provider) {
        listener.onAdClose(provider);
    }

    @Override
    public void onAdError(LoadAdError error) {
        listener.onAdError(error);
    }

    @Override
    public void onAdExpose(IDrawExpressProvider provider) {
        if (adListener != null && adInfo != null) {
            // The exposure goes to reportLoadErrorAt with a null error and this provider's index.
            adListener.reportLoadErrorAt(null, adInfo, ecpm, provider.getIndex());
        }
        listener.onAdExpose(provider);
    }

    @Override
    public void onAdLoadList(List<IDrawExpressProvider> list) {
        // The list is handed over as received. Its providers supply the indexes that later click
        // and exposure reports use.
        listener.onAdLoadList(list);
    }

    @Override
    public void onAdRenderSuccess(IDrawExpressProvider provider) {
        listener.onAdRenderSuccess(provider);
    }

    @Override
    public void onAdVideoPlayComplete(IDrawExpressProvider provider) {
        listener.onAdVideoPlayComplete(provider);
    }

    @Override
    public void onAdVideoPlayStart(IDrawExpressProvider provider) {
        listener.onAdVideoPlayStart(provider);
    }

    @Override
    public void onVideoAdPause(IDrawExpressProvider provider) {
        listener.onVideoAdPause(provider);
    }

    @Override
    public void onVideoAdResume(IDrawExpressProvider provider) {
        listener.onVideoAdResume(provider);
    }
}
