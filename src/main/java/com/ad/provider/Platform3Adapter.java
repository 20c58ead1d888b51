/*
 * Implements AdLoader for platform id 3 with adapters from com.ad.adapter. Every entry point
 * except reload builds one adapter, attaches the context and callback, and then sets the adapter's
 * end time to the current clock. reload reports failure code -109 straight to the callback. loadAd
 * splits on adType between two adapters, and preload builds its adapter from the item alone, with
 * no event reporter.
 */
package com.ad.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.adapter.ContentAllianceAdapter;
import com.ad.adapter.DrawExpressAdapter;
import com.ad.adapter.FeedExpressAdapter;
import com.ad.adapter.FullScreenVideoProvider;
import com.ad.adapter.InterstitialProvider;
import com.ad.adapter.InterstitialVideoProvider;
import com.ad.adapter.NativeProvider;
import com.ad.adapter.RewardVideoProvider;
import com.ad.adapter.SplashProvider;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.api.LoadAdError;
import com.ad.config.EventReporter;
import com.ad.listener.AdLoader;
import com.ad.listener.LoadCallback;

public class Platform3Adapter implements AdLoader {

    @Override
    public void loadAdInView(Context ctx, AdConfigItem item, AdParams params, ViewGroup container, LoadCallback callback, EventReporter eventReporter) {
        // Only item and reporter are used here, and params and container are dropped.
        SplashProvider adapter = new SplashProvider(item, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void loadAd(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // Holds whichever adapter the if-chain built, so the end time is set once after the chain.
        AdTask task;
        // Type 13 gets the video interstitial adapter. Type 14 and every other value, such as 0,
        // build InterstitialProvider through two branches that do the same thing.
        if (item.adType == 13) {
            InterstitialVideoProvider adapter = new InterstitialVideoProvider(item, params, eventReporter);
            task = adapter;
            adapter.attach(ctx, callback);
        } else if (item.adType == 14) {
            InterstitialProvider adapter = new InterstitialProvider(item, params, eventReporter);
            task = adapter;
            adapter.attach(ctx, callback);
        } else {
            InterstitialProvider adapter = new InterstitialProvider(item, params, eventReporter);
            task = adapter;
            adapter.attach(ctx, callback);
        }
        task.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void preload(Context ctx, AdConfigItem item, LoadCallback callback) {
        // Built from the item only, because preload's signature carries no params or reporter to
        // pass on.
        ContentAllianceAdapter adapter = new ContentAllianceAdapter(item);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void show(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        FeedExpressAdapter adapter = new FeedExpressAdapter(ctx, item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void reload(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // Immediate -109 failure with platform id 3 as the last argument. No adapter is created
        // and no end time is recorded.
        callback.onAdFailed(new LoadAdError(item), -109, "快手不支持bannerAd", 3);
    }

    @Override
    public void prefetch(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // params is passed neither to RewardVideoProvider nor to FullScreenVideoProvider below;
        // each receives only the item and the reporter.
        RewardVideoProvider adapter = new RewardVideoProvider(item, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void pause(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        FullScreenVideoProvider adapter = new FullScreenVideoProvider(item, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void resume(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        NativeProvider adapter = new NativeProvider(item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void release(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // The context is passed both to the constructor and to attach.
        DrawExpressAdapter adapter = new DrawExpressAdapter(ctx, item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public int getPlatform() {
        // Kept equal to the id used in reload's failure call.
        return 3;
    }
}
