package com.ad.api;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.adlistener.ISplashAdListener;
import com.ad.config.EventReporter;
import com.ad.provider.AdManager2;

public class SplashAdLoader {

    public final AdManager2 platformRegistry;

    public SplashAdLoader(AdManager2 platformRegistry) {
        this.platformRegistry = platformRegistry;
    }

    /**
     * Loads a splash ad (request adType 1); the container, when given, is handed to the platforms.
     */
    public void load(Context context, String codeId, AdParams params, ViewGroup container, ISplashAdListener listener, EventReporter reporter) {
        AdRequest request = new AdRequest<>(context, codeId, params, container, 1, platformRegistry,
                listener, reporter);
        request.start();
    }
}
