package com.ad.cache;

import com.ad.api.AdTask;

/**
 * One loaded ad kept in an AdCache stack.
 */
public class CachedAds<T extends AdTask> {

    public final T ads;

    public CachedAds(T ads) {
        this.ads = ads;
    }

    public T get() {
        return ads;
    }

    public T getAds() {
        return ads;
    }
}
