package com.elneren.get.common;

import com.elneren.get.model.CacheAdInfoChild;
import com.elneren.get.model.NetAdInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The preloaded ads per position and whether the last reward video of a position earned its
 * reward; the engine fills them.
 */
public class BazPreLoadHelper {

    private static final Map<Integer, CacheAdInfoChild> preloads = new ConcurrentHashMap<>();
    private static final Map<Integer, NetAdInfo> netAdInfos = new ConcurrentHashMap<>();
    private static final Map<Integer, Boolean> rewards = new ConcurrentHashMap<>();

    public static CacheAdInfoChild findNewPreload(int position) {
        return preloads.get(position);
    }

    public static NetAdInfo getCacheNetAdInfo(int position) {
        return netAdInfos.get(position);
    }

    public static boolean isCachePosition(int position) {
        return preloads.containsKey(position);
    }

    public static boolean isReward(int position) {
        return Boolean.TRUE.equals(rewards.get(position));
    }

    public static void putPreload(int position, CacheAdInfoChild ad, NetAdInfo netAdInfo) {
        preloads.put(position, ad);
        if (netAdInfo != null) {
            netAdInfos.put(position, netAdInfo);
        }
    }

    /** Takes the ad kept for the position out of the cache (null when there is none). */
    public static CacheAdInfoChild removePreload(int position) {
        return preloads.remove(position);
    }

    public static void setReward(int position, boolean rewarded) {
        rewards.put(position, rewarded);
    }
}
