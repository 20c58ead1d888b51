/*
 * Loads a rewarded video through the Huawei HMS ads library and reports itself as platform 7.
 * attach creates the RewardAd from the code id, installs the display listener, then calls loadAd.
 * The load result reaches the LoadCallback through a separate load listener. Display events go to
 * whatever listener listenerHolder holds when they fire. setListener needs attach to have run
 * first, since it wraps rewardAd in a RewardVideoProvider and announces it as both loaded and
 * cached.
 */
package com.ad.mediation;

import android.content.Context;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.RewardVideoProvider;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdListener;
import com.huawei.hms.ads.reward.RewardAdLoadListener;

public class RewardVideoAdapter extends AdTask<IRewardAdListener, IRewardVideoProvider> {
    public RewardAd rewardAd;
    public RewardVideoAdapter(AdConfigItem slot, EventReporter reporter) {
        super(slot,reporter);

    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        this.callback = callback;
        // The code id is passed as a string with no format check before loading.
        rewardAd = new RewardAd(context, getCodeId());
        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {

                // The callback saved by attach receives the adapter itself, not a provider; the
                // provider exists only once setListener runs.
                if (RewardVideoAdapter.this.callback != null) {
                    RewardVideoAdapter.this.callback.onAdLoaded(RewardVideoAdapter.this);
                }
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {

                AdLog.log("onAdFailed " + errorCode +" : "+getCodeId(),7);
                if (RewardVideoAdapter.this.callback != null) {
                    // The SDK error code is passed on unchanged with a fixed message.
                    callback.onAdFailed(RewardVideoAdapter.this,errorCode, "华为广告加载失败",getPlatform());
                }
            }
        };

        // The display listener is set before loadAd so it is in place for every later event of
        // this ad.
        rewardAd.setRewardAdListener(new RewardAdListener() {
            @Override
            public void onRewardAdOpened() {
                // The rewarded ad is displayed.
                AdLog.log("onRewardAdOpened");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onRewardAdStarted() {
                // The video starts playing.
                AdLog.log("onRewardAdStarted");
            }

            @Override
            public void onRewardAdCompleted() {
                // The video finishes playing.
                AdLog.log("onRewardAdCompleted");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onVideoComplete();
                }
            }

            @Override
            public void onRewarded(Reward reward) {
                // The user should be rewarded.
                AdLog.log("onRewarded");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onReward();
                }
            }

            @Override
            public void onRewardAdClosed() {
                // The rewarded ad is closed.
                AdLog.log("onRewardAdClosed");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            // A failure arriving here goes to the ad listener as onAdError, not to the
            // LoadCallback.
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // The rewarded ad fails to be loaded.
                AdLog.log("onRewardAdFailedToLoad");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdError(new LoadAdError(errorCode, "华为广告加载失败"));
                }
            }

            @Override
            public void onRewardAdLeftApp() {
                // Leaving the app is reported as a click.
                AdLog.log("onRewardAdLeftApp");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            // Load success is only logged here; onAdLoaded is sent from the load listener's
            // onRewardedLoaded.
            @Override
            public void onRewardAdLoaded() {
                // The rewarded ad is loaded.
                AdLog.log("onRewardAdLoaded s");

            }
        });
        rewardAd.loadAd(new AdParam.Builder().build(), rewardAdLoadListener);
    }

    @Override
    public void setListener(IRewardAdListener listener) {
        super.setListener(listener);
        // A new provider is built each time setListener runs, with the timeout and price current
        // at that moment; before attach, rewardAd is still null.
        provider = new RewardVideoProvider<>(rewardAd, 7,getTimeout(), getEcpm(), listenerHolder);

        if (listenerHolder.getListener() != null) {
            // Both calls are sent together, right after the provider is built.
            listenerHolder.getListener().onAdLoad(provider);
            listenerHolder.getListener().onVideoCached(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check covers destroy running when attach never created the ad.
        if (rewardAd != null) rewardAd.destroy();
    }

    @Override
    public int getPlatform() {
        return 7;
    }

    @Override
    public float getEcpm() {
        // Only priceType 1 with exactly one configured price returns that price, so {8} gives 8;
        // priceType 2 or 3, or two prices, use the base value.
        if (slot.priceType == 1 && slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        }
        return super.getEcpm();
    }
}
