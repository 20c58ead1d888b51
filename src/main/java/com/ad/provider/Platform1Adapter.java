/*
 * Implements the AdLoader entry points for platform id 1 by mapping each call to one adapter from
 * com.ad.feed. Six of the nine entry points build an adapter, pass it the context and callback
 * through attach, and then stamp it with the current time through setEndTime. The other three
 * report failure code -109 straight to the callback, so the caller hears of the failure before the
 * method returns.
 */
package com.ad.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.LoadAdError;
import com.ad.config.EventReporter;
import com.ad.feed.BannerAdapter;
import com.ad.feed.ExpressAdapter;
import com.ad.feed.FeedAdapter;
import com.ad.feed.FeedNativeAdapter;
import com.ad.feed.FeedVideoAdapter;
import com.ad.feed.FullScreenAdapter;
import com.ad.listener.AdLoader;
import com.ad.listener.LoadCallback;

public class Platform1Adapter implements AdLoader {

    @Override
    public void loadAdInView(Context ctx, AdConfigItem item, AdParams params, ViewGroup container, LoadCallback callback, EventReporter eventReporter) {
        // Only the item and the reporter reach FeedAdapter, so params and container go unused
        // here.
        FeedAdapter adapter = new FeedAdapter(item, eventReporter);
        adapter.attach(ctx, callback);
        // The end time is read after attach returns, so it comes after any work that attach does
        // synchronously.
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void loadAd(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // A null params is replaced by a default-built AdParams, so FeedNativeAdapter always gets
        // a non-null value. The other methods here pass params through unchanged, even when it is
        // null.
        AdParams safeParams = params != null ? params : new AdParams.Builder().build();
        FeedNativeAdapter adapter = new FeedNativeAdapter(item, safeParams, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void preload(Context ctx, AdConfigItem item, LoadCallback callback) {
        // Fails at once with code -109 and this class's platform id 1 as the last argument. No
        // adapter is created and no end time is recorded.
        callback.onAdFailed(new LoadAdError(item), -109, "GDT不支持ContentAllianceAd", 1);
    }

    @Override
    public void show(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // ExpressAdapter is the only adapter in this class that also takes the context in its
        // constructor, in addition to attach.
        ExpressAdapter adapter = new ExpressAdapter(ctx, item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void reload(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        BannerAdapter adapter = new BannerAdapter(item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void prefetch(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // FeedVideoAdapter receives no params, so any AdParams given to this method are ignored.
        FeedVideoAdapter adapter = new FeedVideoAdapter(item, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void pause(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // This is the same immediate -109 failure as preload, and params and reporter are ignored.
        callback.onAdFailed(new LoadAdError(item), -109, "GDT不支持全屏广告", 1);
    }

    @Override
    public void resume(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        FullScreenAdapter adapter = new FullScreenAdapter(item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void release(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        callback.onAdFailed(new LoadAdError(item), -109, "GDT不支持Draw信息流", 1);
    }

    @Override
    public int getPlatform() {
        // Matches the platform id passed as the last argument to every onAdFailed call in this
        // class.
        return 1;
    }
}
