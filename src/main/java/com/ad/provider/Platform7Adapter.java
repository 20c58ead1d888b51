/*
 * Implements AdLoader for platform id 7 with adapters from com.ad.mediation. Four entry points
 * (loadAd, reload, prefetch, resume) build an adapter and call attach, and none of them calls
 * setEndTime afterwards. The remaining five answer the callback synchronously with failure code
 * -109 and id 7, without creating anything.
 */
package com.ad.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.LoadAdError;
import com.ad.config.EventReporter;
import com.ad.listener.AdLoader;
import com.ad.listener.LoadCallback;
import com.ad.mediation.BannerAdapter;
import com.ad.mediation.InterstitialAdapter;
import com.ad.mediation.NativeAdapter;
import com.ad.mediation.RewardVideoAdapter;

public class Platform7Adapter implements AdLoader {

    @Override
    public void loadAdInView(Context ctx, AdConfigItem item, AdParams params, ViewGroup container, LoadCallback callback, EventReporter eventReporter) {
        // Rejects at once, leaving container and params unused.
        callback.onAdFailed(new LoadAdError(item), -109, "不支持HW开屏", 7);
    }

    @Override
    public void loadAd(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        InterstitialAdapter adapter = new InterstitialAdapter(item, params, eventReporter);
        // Only attach is called here. No end time is recorded on this adapter or on the others in
        // this class.
        adapter.attach(ctx, callback);
    }

    @Override
    public void preload(Context ctx, AdConfigItem item, LoadCallback callback) {
        // Same immediate -109 failure, with the platform id 7 as the last argument, as the other
        // rejecting methods here.
        callback.onAdFailed(new LoadAdError(item), -109, "HW不支持内容视频", 7);
    }

    @Override
    public void show(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        callback.onAdFailed(new LoadAdError(item), -109, "HW不支持模板信息流", 7);
    }

    @Override
    public void reload(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        BannerAdapter adapter = new BannerAdapter(item, params, eventReporter);
        adapter.attach(ctx, callback);
    }

    @Override
    public void prefetch(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // params is not passed, because RewardVideoAdapter takes only the item and the reporter.
        RewardVideoAdapter adapter = new RewardVideoAdapter(item, eventReporter);
        adapter.attach(ctx, callback);
    }

    @Override
    public void pause(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        callback.onAdFailed(new LoadAdError(item), -109, "HW不支持全屏", 7);
    }

    @Override
    public void resume(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        NativeAdapter adapter = new NativeAdapter(item, params, eventReporter);
        adapter.attach(ctx, callback);
    }

    @Override
    public void release(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        callback.onAdFailed(new LoadAdError(item), -109, "HW不支持DRAW", 7);
    }

    @Override
    public int getPlatform() {
        // Matches the last argument of each onAdFailed call in this class.
        return 7;
    }
}
