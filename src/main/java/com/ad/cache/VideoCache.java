package com.ad.cache;

import android.app.Application;

/**
 * The cache of reward videos (cache type 3), one per position.
 */
public class VideoCache extends AdCache {

    public final Application application;

    public VideoCache(Application application, String slotId) {
        this.application = application;
        this.slotId = slotId;
        this.adType = 3;
    }
}
