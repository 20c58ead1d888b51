/*
 * Defines the contract for a per-platform ad loader. Every operation receives the context and slot
 * config, and reports its outcome through a LoadCallback. All operations except preload also take
 * AdParams and an EventReporter. getPlatform tells callers which platform an implementation
 * serves.
 */
package com.ad.listener;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.config.EventReporter;

public interface AdLoader {
    void loadAd(Context context, AdConfigItem configItem, AdParams params, LoadCallback callback, EventReporter reporter);

    void prefetch(Context context, AdConfigItem configItem, AdParams params, LoadCallback callback, EventReporter reporter);

    void reload(Context context, AdConfigItem configItem, AdParams params, LoadCallback callback, EventReporter reporter);

    /**
     * Takes only context, config and callback, with no params and no reporter.
     */
    void preload(Context context, AdConfigItem configItem, LoadCallback callback);

    void show(Context context, AdConfigItem configItem, AdParams params, LoadCallback callback, EventReporter reporter);

    /**
     * Same arguments as loadAd plus a ViewGroup parent.
     */
    void loadAdInView(Context context, AdConfigItem configItem, AdParams params, ViewGroup parent, LoadCallback callback, EventReporter reporter);

    void pause(Context context, AdConfigItem configItem, AdParams params, LoadCallback callback, EventReporter reporter);

    void resume(Context context, AdConfigItem configItem, AdParams params, LoadCallback callback, EventReporter reporter);

    void release(Context context, AdConfigItem configItem, AdParams params, LoadCallback callback, EventReporter reporter);

    int getPlatform();
}
