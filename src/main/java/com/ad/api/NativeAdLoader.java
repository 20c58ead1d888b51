package com.ad.api;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adlistener.INativeAdListener;
import com.ad.config.EventReporter;
import com.ad.provider.AdManager2;

public class NativeAdLoader {

    public final AdManager2 platformRegistry;

    public NativeAdLoader(AdManager2 platformRegistry) {
        this.platformRegistry = platformRegistry;
    }

    /**
     * Loads native ads (request adType 3) for the position.
     */
    public void load(Context context, String codeId, AdParams params, INativeAdListener listener, EventReporter reporter) {
        AdRequest request = new AdRequest<>(context, codeId, params, null, 3, platformRegistry,
                listener, reporter);
        request.start();
    }
}
