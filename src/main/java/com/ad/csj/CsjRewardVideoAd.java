/*
 * Loads a reward video ad and exposes it through a RewardVideoProvider. attach stores the context
 * and callback and requests the ad, and onRewardVideoAdLoad keeps the ad and reports success to
 * the callback right away. Caching is signalled later by onRewardVideoCached with the ad. That
 * call sets videoCachedPending and tells any listener already present. The provider exists only
 * after setListener, so setListener replays onVideoCached when the flag is already set.
 * setListener forwards the SDK interaction events to the listener holder, turns a verified reward
 * into onReward and a playback error into a -302 error. For priceType 3 slots, win and loss
 * results are passed to the stored ad.
 */
package com.ad.csj;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdECPMListener;
import com.ad.adlistener.IRewardAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.callback.RewardAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.RewardVideoProvider;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

/**
 * 穿山甲激励视频
 */
public class CsjRewardVideoAd extends AdTask<IRewardAdListener, IRewardVideoProvider>
        implements TTAdNative.RewardVideoAdListener {

    /**
     * Without params, state and fallbackIndex keep the values inherited from AdTask.
     */
    public CsjRewardVideoAd(AdConfigItem slot, AdParams adParams, EventReporter reporter) {
        super(slot, reporter);
        if (adParams!=null){
            state = adParams.getCsjDownloadType();
            fallbackIndex = adParams.getCsjAdLoadType();
        }
    }


    /**
     * Set by onRewardVideoAdLoad and reset to null by destroy; bidding, price and listener code
     * check it for null first.
     */
    public TTRewardVideoAd rewardAd;
    /**
     * Set once caching is signalled and never cleared in this class, so every later setListener
     * call repeats onVideoCached.
     */
    public boolean videoCachedPending;

    @Override
    public void onEcpmChanged(float ecpm) {
        if (rewardAd != null && slot!=null  && slot.priceType == 3) {
            // The win price is 10% below the given ecpm, for example 50 becomes 45.0.
            rewardAd.win(ecpm - ecpm * .1);
        }
    }

    @Override
    public void onLevelChanged(int level) {
        if (rewardAd != null && slot!=null  && slot.priceType == 3) {
            // The loss reason is "102" for level 1 and "2" otherwise, sent only for a stored ad on
            // a priceType 3 slot.
            rewardAd.loss(null, level == 1 ? "102" : "2", null);
            AdLog.log("广告位 "+slot.codeId+"   竞价失败");
        }
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        // The context and callback are stored directly instead of through super.attach, so the
        // load callbacks can reach the loader.
        this.context = context;
        this.callback = callback;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(1);
        // fallbackIndex 1 selects LOAD and 2 selects PRELOAD; other values keep the builder's
        // default.
        switch (fallbackIndex) {
            case 1:
                builder.setAdLoadType(TTAdLoadType.LOAD);
                break;
            case 2:
                builder.setAdLoadType(TTAdLoadType.PRELOAD);
                break;
        }
        AdSlot adSlot = builder.build();
        mTTAdNative.loadRewardVideoAd(adSlot, this);
    }

    @Override
    public void setListener(IRewardAdListener listener) {
        super.setListener(listener);
        // If no ad has loaded, no provider is built, and neither onAdLoad nor the cached replay
        // happens.
        if (rewardAd == null) {
            AdLog.log( "onRewardVideoCached null");
            return;
        }
        // Each event reads the current listener from the holder and checks it for null, so events
        // that fire while no listener is set are dropped.
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                AdLog.log("onAdShow");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                AdLog.log("onAdVideoBarClick");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                AdLog.log("onAdClose");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                AdLog.log("onVideoComplete");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                AdLog.log("onVideoError");
                if (listenerHolder.getListener() != null) {
                    // A playback error reaches the listener as a LoadAdError with code -302, not
                    // through the LoadCallback.
                    listenerHolder.getListener().onAdError(new LoadAdError(-302, "广告播放错误"));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                       int errorCode, String errorMsg) {
                String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                AdLog.log("onRewardVerify" + logString);
                // The reward fires only when the SDK verifies it; the amount, name and error
                // details are only logged.
                if (rewardVerify && listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onReward();
                }
            }

            @Override
            public void onSkippedVideo() {
                AdLog.log("onSkippedVideo");
                listenerHolder.getListener();
            }
        });
        // The download callbacks only log the event name and forward nothing.
        rewardAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                String downloadProgressLog = "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                AdLog.log("onDownloadActive");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                String downloadProgressLog = "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                AdLog.log("onDownloadPaused");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                String downloadProgressLog = "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
                AdLog.log("onDownloadFailed");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                String downloadFinishLog = "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName;
                AdLog.log("onDownloadFinished");
            }


            @Override
            public void onInstalled(String fileName, String appName) {
                String installLog = "onInstalled==,fileName=" + fileName + ",appName=" + appName;
                AdLog.log("onInstalled");
            }
        });
        // The provider captures the timeout and the ecpm at this moment, with platform 2.
        provider = new RewardVideoProvider<>(rewardAd, 2, getTimeout(), getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            // The plain onAdLoad runs before the ECPM variant here, which is the reverse of the
            // interstitial order.
            listenerHolder.getListener().onAdLoad(provider);
            if (listenerHolder.getListener() instanceof RewardAdWrapper
                    && ((RewardAdWrapper) listenerHolder.getListener()).getAdListener() instanceof IRewardAdECPMListener) {
                ((IRewardAdECPMListener) (((RewardAdWrapper) listenerHolder.getListener()).getAdListener()))
                        .onAdLoad(provider, getEcpm());
            }
            // Replays the cache signal when caching finished before setListener, since the earlier
            // onVideoCached call could not carry this provider.
            if (videoCachedPending) {
                AdLog.log("b onRewardVideoCached " );
                listenerHolder.getListener().onVideoCached(provider);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        rewardAd = null;
    }

    @Override
    public int getPlatform() {
        return 2;
    }

    @Override
    public float getEcpm() {

        // For priceType 3 the price is read from the ad's media extra info under "price"; no ad,
        // no map or no key falls back to super.getEcpm().
        if (slot.priceType == 3) {
            if (rewardAd == null) {
                return super.getEcpm();
            }
            Map<String, Object> map = rewardAd.getMediaExtraInfo();
            if (map != null) {
                Integer i = (Integer) map.get("price");
                return i == null ? super.getEcpm() : i;
            }
        } else {
            // Otherwise a fixed price applies only when exactly one is configured, for example
            // {30} gives 30.0.
            if (slot.prices != null && slot.prices.length == 1) {
                return slot.prices[0];
            }
        }
        return super.getEcpm();
    }

    @Override
    public void onError(int code, String message) {
        // Failures pass the SDK code and message through unchanged, tagged with platform 2.
        if (callback != null) {
            callback.onAdFailed(CsjRewardVideoAd.this, code, message, getPlatform());
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AdLog.log( "onRewardVideoAdLoad");
        rewardAd = ad;
        // Success reaches the callback as soon as the ad object arrives, before the video is
        // cached.
        if (callback != null) {
            callback.onAdLoaded(CsjRewardVideoAd.this);
        }
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        AdLog.log("onRewardVideoCached" );
        // The flag is set before notifying, so a setListener that runs later still replays the
        // signal.
        videoCachedPending = true;
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onVideoCached(provider);
        }
    }

    @Override
    public void onRewardVideoCached() {
        // This no-argument overload only logs; caching is handled by the overload that takes the
        // ad.
        AdLog.log( "onRewardVideoCached no use");
    }
}
