package com.ad.callback;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IExpressProvider;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.config.EventReporter;

/**
 * Raw BaseAdWrapper: the inherited listener field stays null and every event goes to listener2
 * instead.
 */
public class ExpressAdWrapper extends BaseAdWrapper implements IExpressProvider.IExpressInteractionListener {

    public IExpressProvider.IExpressInteractionListener listener2;

    /**
     * loadTime is never set here, so getLoadTime returns 0 for this wrapper.
     */
    public ExpressAdWrapper(IExpressProvider.IExpressInteractionListener listener2, EventReporter adListener, AdConfigItem adInfo, float ecpm) {
        this.listener2 = listener2;
        this.adListener = adListener;
        this.adInfo = adInfo;
        this.ecpm = ecpm;
    }

    @Override
    public void onAdClick(IExpressProvider provider) {
        // Only the reporter is checked; adInfo may be null and is passed on unchanged.
        if (adListener != null) {
            adListener.reportAdClick(adInfo, ecpm, provider.getIndex());
        }
        listener2.onAdClick(provider);
    }

    @Override
    public void onAdClose(IExpressProvider provider) {
        listener2.onAdClose(provider);
    }

    @Override
    public void onAdError(IExpressProvider provider, LoadAdError loadAdError) {
        // provider must be non-null even on an error, since its index is read before forwarding.
        if (adListener != null) {
            adListener.reportLoadErrorAt(loadAdError, adInfo, ecpm, provider.getIndex());
        }
        listener2.onAdError(provider, loadAdError);
    }

    @Override
    public void onAdExpose(IExpressProvider provider) {
        if (adListener != null) {
            adListener.reportLoadErrorAt(null, adInfo, ecpm, provider.getIndex());
        }
        listener2.onAdExpose(provider);
    }
}
