/*
 * Starts a fresh AdRequest on each call, with request type 10, the given params, listener and
 * reporter, and no container. The switches in BiddingTask and GromoreAdLoader map type 10 to the
 * platform loader's show call.
 */
package com.ad.api;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adlistener.IExpressAdListener;
import com.ad.config.EventReporter;
import com.ad.provider.AdManager2;

public class ExpressAdLoader {

    public final AdManager2 platformRegistry;

    public ExpressAdLoader(AdManager2 platformRegistry) {
        this.platformRegistry = platformRegistry;
    }

    /**
     * 加载广告入口
     *
     * @param context  上下文
     * @param listener 广告加载结果回调
     */
    public void load(final Context context, final String codeId, final AdParams params, IExpressAdListener listener, EventReporter reporter) {
        AdRequest request = new AdRequest<>(context, codeId, params, null, 10, platformRegistry,
                listener, reporter);
        request.start();
    }

}
