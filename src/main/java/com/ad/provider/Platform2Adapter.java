/*
 * Implements AdLoader for platform id 2 with adapters from com.ad.csj. Every entry point except
 * preload builds one adapter, calls attach with the context and callback, and afterwards records
 * the current time through setEndTime. loadAd is the only method that branches, choosing between
 * two adapters by the item's adType. preload alone reports failure code -109 directly to the
 * callback, before returning.
 */
package com.ad.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.api.LoadAdError;
import com.ad.config.EventReporter;
import com.ad.csj.BannerExpressAd;
import com.ad.csj.CsjFeedAd;
import com.ad.csj.CsjFullScreenAd;
import com.ad.csj.CsjRewardVideoAd;
import com.ad.csj.DrawExpressAd;
import com.ad.csj.ExpressFeedAdLoader;
import com.ad.csj.FullScreenVideoAdLoader;
import com.ad.csj.InteractionExpressAdLoader;
import com.ad.csj.SplashAdapter;
import com.ad.listener.AdLoader;
import com.ad.listener.LoadCallback;

public class Platform2Adapter implements AdLoader {

    @Override
    public void loadAdInView(Context ctx, AdConfigItem item, AdParams params, ViewGroup container, LoadCallback callback, EventReporter eventReporter) {
        // params reaches the adapter exactly as given, even if null, and container is not used.
        SplashAdapter adapter = new SplashAdapter(item, params, eventReporter);
        adapter.attach(ctx, callback);
        adapter.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void loadAd(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // Declared as the common AdTask type so that a single setEndTime call after the branch
        // covers whichever adapter was built.
        AdTask task;
        // adType 13 or 14 selects CsjFullScreenAd, and any other value, for example 0, falls
        // through to InteractionExpressAdLoader. item must be non-null because its field is read
        // before anything else happens.
        if (item.adType == 13 || item.adType == 14) {
            CsjFullScreenAd ad = new CsjFullScreenAd(item, params, eventReporter);
            task = ad;
            ad.attach(ctx, callback);
        } else {
            InteractionExpressAdLoader handler = new InteractionExpressAdLoader(item, params, eventReporter);
            task = handler;
            handler.attach(ctx, callback);
        }
        // Both branches reach this line only after attach, so the stamp always follows attach's
        // return.
        task.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void preload(Context ctx, AdConfigItem item, LoadCallback callback) {
        // Immediate -109 failure tagged with platform id 2. No adapter is created.
        callback.onAdFailed(new LoadAdError(item), -109, "穿山甲不支持ContentAllianceAd", 2);
    }

    @Override
    public void show(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // This loader, like CsjFeedAd and DrawExpressAd below, receives the context in its
        // constructor as well as through attach.
        ExpressFeedAdLoader loader = new ExpressFeedAdLoader(ctx, item, params, eventReporter);
        loader.attach(ctx, callback);
        loader.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void reload(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        BannerExpressAd ad = new BannerExpressAd(item, params, eventReporter);
        ad.attach(ctx, callback);
        ad.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void prefetch(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        // The reward-video adapter gets params, unlike the preload path, whose signature carries
        // neither params nor a reporter.
        CsjRewardVideoAd ad = new CsjRewardVideoAd(item, params, eventReporter);
        ad.attach(ctx, callback);
        ad.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void pause(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        FullScreenVideoAdLoader loader = new FullScreenVideoAdLoader(item, params, eventReporter);
        loader.attach(ctx, callback);
        loader.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void resume(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        CsjFeedAd ad = new CsjFeedAd(ctx, item, params, eventReporter);
        ad.attach(ctx, callback);
        ad.setEndTime(System.currentTimeMillis());
    }

    @Override
    public void release(Context ctx, AdConfigItem item, AdParams params, LoadCallback callback, EventReporter eventReporter) {
        DrawExpressAd ad = new DrawExpressAd(ctx, item, params, eventReporter);
        ad.attach(ctx, callback);
        ad.setEndTime(System.currentTimeMillis());
    }

    @Override
    public int getPlatform() {
        // Same id as the last argument of the failure call in preload.
        return 2;
    }

}
