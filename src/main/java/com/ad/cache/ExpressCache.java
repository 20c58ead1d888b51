package com.ad.cache;

import android.app.Application;

/**
 * The cache of interstitials (cache type 5), one per position.
 */
public class ExpressCache extends AdCache {

    public final Application application;

    public ExpressCache(Application application, String slotId) {
        this.application = application;
        this.slotId = slotId;
        this.adType = 5;
    }
}
