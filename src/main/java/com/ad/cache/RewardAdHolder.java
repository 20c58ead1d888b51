package com.ad.cache;

/**
 * Marks a listener that only preloads: its request fills the cache and skips the waterfall.
 */
public interface RewardAdHolder {
}
