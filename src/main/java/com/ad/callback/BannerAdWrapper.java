/*
 * Wraps a banner listener so that clicks, exposures and errors are sent to an EventReporter and
 * also forwarded unchanged to the caller's listener. Load and close callbacks pass straight
 * through. The constructor copies the slot, eCPM and start time out of the AdTask once, so every
 * later report uses those values.
 */
package com.ad.callback;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IBannerProvider;
import com.ad.adlistener.IBannerAdListener;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;

public class BannerAdWrapper extends BaseAdWrapper<IBannerAdListener> implements IBannerAdListener {

    /**
     * task must be non-null. Its slot may be null, which only turns off reporting.
     */
    public BannerAdWrapper(IBannerAdListener listener, EventReporter adListener, AdTask task) {
        this.listener = listener;
        this.adListener = adListener;
        this.adInfo = task.slot;
        this.ecpm = task.getEcpm();
        this.loadTime = task.getStartTime();
    }

    @Override
    public void onAdClick() {
        // The listener is told first and the click is reported afterwards, which is the reverse of
        // the order used for errors and exposures below. Banner callbacks carry no provider, so
        // the index passed is -1.
        listener.onAdClick();
        if (adListener != null && adInfo != null) {
            adListener.reportAdClick(adInfo, ecpm, -1);
        }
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
            // The exposure goes through reportLoadError with a null error.
            adListener.reportLoadError(null, adInfo, ecpm);
        }
        listener.onAdExpose();
    }

    @Override
    public void onAdLoad(IBannerProvider provider) {
        listener.onAdLoad(provider);
    }

}
