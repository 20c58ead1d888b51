/*
 * Wraps a rewarded-video listener. Clicks, exposures and errors are reported to the EventReporter
 * before being forwarded. The reward, video-cached, video-complete, load and close callbacks pass
 * through unchanged. The slot, eCPM and start time are copied from the AdTask at construction, and
 * getAdListener gives owners the wrapped caller listener.
 */
package com.ad.callback;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdListener;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;

public class RewardAdWrapper extends BaseAdWrapper<IRewardAdListener> implements IRewardAdListener {

    /**
     * task must be non-null. A null slot or reporter only suppresses reporting, but listener is
     * always called.
     */
    public RewardAdWrapper(IRewardAdListener listener, EventReporter adListener, AdTask task) {
        this.listener = listener;
        this.adListener = adListener;
        this.adInfo = task.slot;
        this.ecpm = task.getEcpm();
        this.loadTime = task.getStartTime();
    }

    /**
     * Returns the caller's listener, not the reporter, so an owner can invoke it directly.
     */
    public IRewardAdListener getAdListener() {
        return listener;
    }

    @Override
    public void onAdClick() {
        // Single-ad format, so the index is -1. The report is made before the caller is notified.
        if (adListener != null && adInfo != null) {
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
            // The exposure is passed to reportLoadError with a null error.
            adListener.reportLoadError(null, adInfo, ecpm);
        }
        listener.onAdExpose();
    }

    @Override
    public void onAdLoad(IRewardVideoProvider provider) {
        listener.onAdLoad(provider);
    }

    @Override
    public void onReward() {
        // The reward is forwarded without being reported here.
        listener.onReward();
    }

    @Override
    public void onVideoCached(IRewardVideoProvider provider) {
        listener.onVideoCached(provider);
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
    }
}
