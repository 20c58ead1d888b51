/*
 * Implements AdLoader for platform id 8 using adapters from com.ad.gromore. Seven entry points
 * build one adapter, attach the context and callback, and then record the current time with
 * setEndTime. preload and release instead report failure code -109 to the callback before
 * returning. loadAd is the only method that chooses among adapters, keyed on the item's adType.
 */
package com.ad.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.api.LoadAdError;
import com.ad.config.EventReporter;
import com.ad.gromore.FullVideoProvider;
import com.ad.gromore.GromoreInterstitialAd;
import com.ad.gromore.GromoreNativeAd;
import com.ad.gromore.GromoreRewardVideoAd;
import com.ad.gromore.GromoreSplashAdapter;
import com.ad.gromore.MediationBannerAdapter;
import com.ad.gromore.MediationNativeAdapter;
import com.ad.listener.AdLoader;
import com.ad.listener.LoadCallback;

public class Platform8Adapter implements AdLoader {

    @Override
    public void loadAdInView(Context ctx, AdConfigItem item, AdParams params, ViewGroup container, LoadCallback callback, EventReporter eventReporter) {
        // params passes through unchanged even if null, and container is unused.
        GromoreSplashAdapter adapter = new GromoreSplashAdapter(item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void loadAd(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // A shared AdTask reference lets one setEndTime call serve all three branches.
        AdTask task;
        // adType 13 builds this package's InterstitialProvider, written with its full name. 14 and
        // any other value, say 5, build GromoreInterstitialAd through two branches that do the
        // same thing.
        if (item.adType == 13) {
            com.ad.gromore.InterstitialProvider adapter = new com.ad.gromore.InterstitialProvider(item, params, eventReporter);
            task = adapter;
            adapter.attach(ctx, callback);
        } else if (item.adType == 14) {
            GromoreInterstitialAd adapter = new GromoreInterstitialAd(item, params, eventReporter);
            task = adapter;
            adapter.attach(ctx, callback);
        } else {
            GromoreInterstitialAd adapter = new GromoreInterstitialAd(item, params, eventReporter);
            task = adapter;
            adapter.attach(ctx, callback);
        }
        // Runs after attach returns, whichever branch was taken.
        task.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void preload(Context ctx, AdConfigItem item, LoadCallback callback) {
        // Creates no adapter and fails immediately with -109 and id 8.
        callback.onAdFailed(new LoadAdError(item), -109, "Gromore不支持ContentAllianceAd", 8);
    }

    @Override
    public void show(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // The context goes to the constructor here and for GromoreNativeAd below, in addition to
        // attach.
        MediationNativeAdapter adapter = new MediationNativeAdapter(ctx, item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void reload(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        MediationBannerAdapter adapter = new MediationBannerAdapter(item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void prefetch(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        GromoreRewardVideoAd adapter = new GromoreRewardVideoAd(item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void pause(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        FullVideoProvider adapter = new FullVideoProvider(item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void resume(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        GromoreNativeAd ad = new GromoreNativeAd(ctx, item, params, eventReporter);
        ad.attach(ctx, callback);
        ad.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void release(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // Same immediate -109 failure as preload, with params and reporter ignored.
        callback.onAdFailed(new LoadAdError(item), -109, "Gromore不支持Draw信息流", 8);
    }

    @Override
    public int getPlatform() {
        // Equals the id passed in both failure calls of this class.
        return 8;
    }
}
