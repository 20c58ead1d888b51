/*
 * Registers by passing a new Platform2Adapter to the given loader's initialize call.
 */
package com.ad.csj;

import com.ad.provider.AdLoader;
import com.ad.provider.Platform2Adapter;

/**
 * 穿山甲广告位注册器
 */
public class CsjAdRegistrar {

    public static void register(AdLoader loader){
        loader.initialize(new Platform2Adapter());
    }
}
