/*
 * Starts a fresh AdRequest on each call, with request type 4, the given params, listener and
 * reporter, and no container. The switches in BiddingTask and GromoreAdLoader map type 4 to the
 * platform loader's reload call.
 */
package com.ad.api;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adlistener.IBannerAdListener;
import com.ad.config.EventReporter;
import com.ad.provider.AdManager2;

public class BannerAdLoader {

    public final AdManager2 platformRegistry;

    public BannerAdLoader(AdManager2 platformRegistry) {
        this.platformRegistry = platformRegistry;
    }

    /**
     * 加载广告入口
     *
     * @param context  上下文
     * @param params   参数
     * @param listener 广告加载结果回调
     */
    public void load(Context context, String codeId, AdParams params, IBannerAdListener listener, EventReporter reporter) {
        AdRequest request = new AdRequest<>(context, codeId, params, null, 4, platformRegistry,
                listener, reporter);
        request.start();
    }

}
