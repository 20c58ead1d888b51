/*
 * Process-wide registry from slot id to AdCache. init creates the map lazily and builds a cache
 * whose subclass depends on the ad type, and getCache returns a slot's cache only when its adType
 * is 3, 5 or 9.
 */
package com.ad.cache;

import android.app.Application;

import com.ad.api.AdConfig2;
import com.ad.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {


    /**
     * volatile together with the second null check inside the lock lets getInstance create exactly
     * one instance when called from several threads.
     */
    public static volatile CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public Map<String,AdCache> cacheMap;
    public Application application;

    public AdCache getCache(String slotid) {
        if (cacheMap == null) {
            return null;
        }
        AdCache cache = cacheMap.get(slotid);
        if(cache !=null){
            int type = cache.adType;
            // Caches whose adType is any other value are treated as absent and give null.
            if(type == 3 ||
                    type == 5 ||type == 9){
                return cache;
            }
        }
        return null;
    }

    public void init(Application application, String slotid, int type) {
        // The Application is stored only on the first init call; later calls with a different
        // Application do not replace it.
        if (cacheMap == null) {
            AdLog.log("init cache");
            cacheMap = new HashMap<>();
            this.application = application;
        }
        if (cacheMap.get(slotid) == null) {
            createCache(slotid, type);
        }
    }

    public final void createCache(String slotid, int type) {
        switch (type) {
            case 3:
                // When caching is disabled nothing is stored, so each later init for this slot
                // asks AdConfig2 again; type 9 gets a FeedCache without this check.
                if (!AdConfig2.getInstance().isCacheEnabled(slotid)) {
                    return;
                }
                cacheMap.put(slotid, new VideoCache(application, slotid));
                break;
            case 5:
            case 13:
            case 14:
                if (!AdConfig2.getInstance().isCacheEnabled(slotid)) {
                    return;
                }
                cacheMap.put(slotid, new ExpressCache(application, slotid));
            break;
            case 9:
                cacheMap.put(slotid, new FeedCache(application, slotid));
            break;
            default:
                break;
        }
    }
}
