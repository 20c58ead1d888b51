package com.ad.util;

import android.os.Handler;
import android.os.Looper;

import com.ad.adlistener.IAdListener;
import com.ad.adlistener.IBannerAdListener;
import com.ad.adlistener.IDrawExpressAdListener;
import com.ad.adlistener.IFullScreenAdListener;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.adlistener.IRewardAdListener;
import com.ad.adlistener.ISplashAdListener;
import com.ad.api.AdTask;
import com.ad.cache.AdCache;
import com.ad.cache.CacheManager;
import com.ad.callback.BannerAdWrapper;
import com.ad.callback.DrawExpressAdWrapper;
import com.ad.callback.FullScreenAdWrapper;
import com.ad.callback.InterstitialAdWrapper;
import com.ad.callback.RewardAdWrapper;
import com.ad.callback.SplashAdWrapper;
import com.ad.config.EventReporter;

/**
 * Hands a request's result on: the chosen ad to the app's listener (through the reporting
 * wrapper of its format), a spare ad to the position's cache.
 */
public class AdResultHelper {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps the ad in the position's cache; with no cache it is told it lost and destroyed.
     */
    public static void deliverAd(AdTask task, String slotId, boolean first) {
        AdCache cache = CacheManager.getInstance().getCache(slotId);
        if (cache == null) {
            task.onLevelChanged(first ? 1 : 2);
            task.destroy();
            return;
        }
        cache.cacheAd(slotId, task, first);
    }

    /**
     * Sets the listener on the task on the main thread; the task then builds its provider(s) and
     * calls onAdLoad / onAdLoadList.
     */
    @SuppressWarnings("unchecked")
    public static void deliverResult(final IAdListener listener, final AdTask task, final EventReporter reporter, String slotId, int mode) {
        final IAdListener wrapped = wrap(listener, reporter, task);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.setListener(wrapped);
        } else {
            mainHandler.post(() -> task.setListener(wrapped));
        }
    }

    public static IAdListener wrap(IAdListener listener, EventReporter reporter, AdTask task) {
        if (listener instanceof IRewardAdListener) {
            return new RewardAdWrapper((IRewardAdListener) listener, reporter, task);
        } else if (listener instanceof ISplashAdListener) {
            return new SplashAdWrapper((ISplashAdListener) listener, reporter, task);
        } else if (listener instanceof IInterstitialAdListener) {
            return new InterstitialAdWrapper((IInterstitialAdListener) listener, reporter, task);
        } else if (listener instanceof IFullScreenAdListener) {
            return new FullScreenAdWrapper((IFullScreenAdListener) listener, reporter, task);
        } else if (listener instanceof IBannerAdListener) {
            return new BannerAdWrapper((IBannerAdListener) listener, reporter, task);
        } else if (listener instanceof IDrawExpressAdListener) {
            return new DrawExpressAdWrapper((IDrawExpressAdListener) listener, reporter, task);
        }
        // express, native and content-alliance providers wrap their interaction listeners themselves
        return listener;
    }
}
