/*
 * Releases the ad SDK objects that were stored for an activity once that activity is destroyed. It
 * keys every lookup by the activity's fully qualified class name, which is how the static maps in
 * OppoAdConfig are keyed. It checks four of those maps in turn: splash, interstitial render,
 * reward video render and native template views. Each ad it finds is destroyed and then removed
 * from its map. The other lifecycle callbacks do nothing.
 */
package com.elneren.get.oppo.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;

/**
 *监听activity 生命周期 回收Oppo广告资源
 * */
public class OppoActivityLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks
{
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState)
    {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState)
    {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity)
    {
        // The outer catch keeps any exception, including one from reading the class name, from
        // escaping the lifecycle callback.
        try
        {
            // Entries are keyed by class name, not by instance, so two live instances of one
            // activity class share a single entry. Whichever instance is destroyed first releases
            // that ad for both.
            String className = activity.getClass().getName();

            // Each ad type has its own try, so a failure while destroying one type does not skip
            // the cleanup of the types after it.
            try
            {
                if(OppoAdConfig.mapSplashAD.containsKey(className))
                {
                    SplashAd ad = OppoAdConfig.mapSplashAD.get(className);
                    if(ad != null)
                    {
                        ad.destroyAd();
                        // Removal happens only after destroyAd returns. If destroyAd throws, the
                        // entry stays in the map and is tried again the next time an activity of
                        // this class is destroyed.
                        OppoAdConfig.mapSplashAD.remove(className);
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(OppoAdConfig.mapInterstitialAdRender.containsKey(className))
                {
                    InterstitialAd ad = OppoAdConfig.mapInterstitialAdRender.get(className);
                    ad.destroyAd();
                    OppoAdConfig.mapInterstitialAdRender.remove(className);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(OppoAdConfig.mapRewardVideoAdRender.containsKey(className))
                {
                    RewardVideoAd ad = OppoAdConfig.mapRewardVideoAdRender.get(className);
                    ad.destroyAd();
                    OppoAdConfig.mapRewardVideoAdRender.remove(className);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(OppoAdConfig.mapINativeTempletAdView.containsKey(className)) {
                    INativeTempletAdView templetAdView = OppoAdConfig.mapINativeTempletAdView.get(className);
                    // Native template views are released with destroy() rather than destroyAd(),
                    // and the same remove-after-success order applies.
                    templetAdView.destroy();
                    OppoAdConfig.mapINativeTempletAdView.remove(className);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
