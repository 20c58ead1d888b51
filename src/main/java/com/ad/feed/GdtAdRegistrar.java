package com.ad.feed;

import com.ad.provider.AdLoader;
import com.ad.provider.Platform1Adapter;

/**
 * 广点通广告位注册器
 */
public class GdtAdRegistrar {
    /**
     * Registers this platform with the loader by initializing it with a Platform1Adapter.
     */
    public static void register(AdLoader loader) {
        loader.initialize(new Platform1Adapter());
    }
}
