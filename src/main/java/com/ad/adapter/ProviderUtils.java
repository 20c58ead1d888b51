/*
 * Creates a new Platform3Adapter on each call and passes it to the given AdLoader's initialize.
 */
package com.ad.adapter;

import com.ad.provider.AdLoader;
import com.ad.provider.Platform3Adapter;

public class ProviderUtils {
    public static void attachDefaultListener(AdLoader instance) {
        Platform3Adapter platformAdapter = new Platform3Adapter();
        instance.initialize(platformAdapter);
    }
}
