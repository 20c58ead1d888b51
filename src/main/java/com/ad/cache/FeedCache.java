package com.ad.cache;

import android.app.Application;

/**
 * The cache of express (template) feed ads (cache type 9), one per position.
 */
public class FeedCache extends AdCache {

    public final Application application;

    public FeedCache(Application application, String slotId) {
        this.application = application;
        this.slotId = slotId;
        this.adType = 9;
    }
}
