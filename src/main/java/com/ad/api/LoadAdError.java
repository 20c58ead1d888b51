package com.ad.api;

import com.ad.config.EventReporter;

/**
 * The task handed to LoadCallback.onAdFailed when a platform cannot serve a slot's format: it
 * carries the slot so the failure can be reported, and loads nothing.
 */
public class LoadAdError extends AdTask {

    public LoadAdError(AdConfig2.AdConfigItem slot) {
        super(slot, (EventReporter) null);
        this.failed = true;
        this.endTime = startTime;
    }

    @Override
    public int getPlatform() {
        return slot == null ? 0 : slot.platform;
    }
}
