/*
 * Starts a fresh AdRequest on each call, with request type 5, the given params, listener and
 * reporter, and no container. The switches in BiddingTask and GromoreAdLoader map type 5 to the
 * platform loader's loadAd call.
 */
package com.ad.api;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.config.EventReporter;
import com.ad.provider.AdManager2;

public class InterstitialAdLoader {

    public final AdManager2 platformRegistry;

    public InterstitialAdLoader(AdManager2 platformRegistry) {
        this.platformRegistry = platformRegistry;
    }

    /**
     * 加载广告入口
     *
     * @param context  上下文
     * @param listener 广告加载结果回调
     */
    public void load(final Context context, final String codeId, final AdParams params, IInterstitialAdListener listener, EventReporter reporter) {
        AdRequest request = new AdRequest<>(context, codeId, params, null, 5, platformRegistry,
                listener, reporter);
        request.start();
    }

}
