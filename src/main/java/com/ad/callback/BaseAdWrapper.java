/*
 * Holds the state that every ad-format wrapper shares: the reporter, slot config, eCPM, caller
 * listener and load start time. Subclasses assign these in their own constructors. The helpers let
 * an owner report a failed or shown ad by index without touching the reporter directly, and they
 * do nothing when no reporter is set.
 */
package com.ad.callback;

import com.ad.adManager.LoadAdError;
import com.ad.adlistener.IAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.config.EventReporter;

/**
 * 对广告回调进行一次包装，用于处理各平台广告回调时的共有逻辑（上报点击、曝光和错误）<p>
 */
public class BaseAdWrapper<I extends IAdListener> {
    /**
     * An EventReporter despite its name; null turns off every report.
     */
    public EventReporter adListener;
    public AdConfigItem adInfo;
    public float ecpm;
    public I listener;
    public long loadTime;

    public long getLoadTime() {
        return loadTime;
    }

    /**
     * Only the reporter is null-checked here, so adInfo is passed as-is, even when it is null.
     */
    public void reportError(final LoadAdError loadAdError, final int index) {
        if (adListener != null) {
            adListener.reportLoadErrorAt(loadAdError, adInfo, ecpm, index);
        }
    }


    public void reportResult(
            final boolean showFloat,
            final boolean showExpend, final float ecpmFloat,
            final int index) {
        if (adListener != null) {
            // The reported eCPM is the ecpmFloat argument, not the stored ecpm.
            adListener.reportShow(showFloat, showExpend, adInfo, ecpmFloat, index);
        }
    }

    /**
     * The ad's lifetime in minutes (the slot's validMinutes), read by the providers' expiry
     * checks; 0 when no config item is attached.
     */
    public long getPrice() {
        if (null != adInfo) {
            return adInfo.validMinutes;
        }
        return 0;
    }

    public String getAdId() {
        if (null != adInfo) {
            return adInfo.adId;
        }
        // Returns a non-null empty string when no config item is attached.
        return "";
    }
}
