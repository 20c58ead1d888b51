/*
 * Loads one full-screen video ad for an interstitial slot and exposes it as a PlatformInterstitial
 * provider. attach stores the context and callback and requests the ad. onFullScreenVideoAdLoad
 * only keeps the ad, and the callback hears of success only from the no-argument
 * onFullScreenVideoCached. setListener then forwards the SDK interaction events to the listener
 * holder, builds the provider and announces it; if it runs before the ad arrives, it only logs and
 * returns. For priceType 3 slots, win and loss results are passed to the stored ad, and getEcpm
 * reads the ad's reported price.
 */
package com.ad.csj;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdECPMListener;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.callback.InterstitialAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.PlatformInterstitial;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Map;

/**
 * 穿山甲插屏广告
 */
public class CsjFullScreenAd extends AdTask<IInterstitialAdListener, IInterstitialProvider>
        implements TTAdNative.FullScreenVideoAdListener {


    /**
     * Set by onFullScreenVideoAdLoad and reset to null by destroy; the bidding, price and listener
     * methods all check it for null first.
     */
    public TTFullScreenVideoAd fullScreenAd;

    public CsjFullScreenAd(AdConfigItem slot, AdParams adParams, EventReporter reporter) {
        super(slot, reporter);
        // Without params, state and fallbackIndex keep the values inherited from AdTask.
        if (adParams!=null){
            state = adParams.getCsjDownloadType();
            fallbackIndex = adParams.getCsjAdLoadType();
        }
    }

    @Override
    public void onEcpmChanged(float ecpm) {
        if (fullScreenAd != null && slot!=null && slot.priceType == 3) {
            // The win price is 10% below the given ecpm, for example 200 becomes 180.0.
            fullScreenAd.win(ecpm - ecpm * .1);
        }
    }

    @Override
    public void onLevelChanged(int level) {
        if (fullScreenAd != null && slot!=null  && slot.priceType == 3) {
            // The loss reason is "102" for level 1 and "2" for any other level, and only a stored
            // ad on a priceType 3 slot is told.
            fullScreenAd.loss(null, level == 1 ? "102" : "2", null);
            AdLog.log("广告位 "+slot.codeId+"   竞价失败");
        }
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        // The context and callback are assigned here directly rather than through super.attach, so
        // the failure and success callbacks below can reach the loader.
        this.context = context;
        this.callback = callback;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setSupportDeepLink(true)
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
        // The result arrives later through onFullScreenVideoAdLoad, onFullScreenVideoCached or
        // onError on this object.
        mTTAdNative.loadFullScreenVideoAd(adSlot, this);
    }

    @Override
    public void setListener(IInterstitialAdListener listener) {
        super.setListener(listener);
        // Without a loaded ad, no provider is built and the listener receives no onAdLoad.
        if (fullScreenAd == null) {
            AdLog.log("onFullScreenVideoCached null");
            return;
        }
        // Each SDK event reads the listener from the holder when it fires and checks it for null,
        // so events are dropped while no listener is set.
        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                AdLog.log("onAdShow");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
                AdLog.log("onAdVideoBarClick");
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
                    listenerHolder.getListener().onAdVideoComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                AdLog.log("onSkippedVideo");
                // A skip is forwarded only for adType 13 slots. Others just log it.
                if (slot.adType==13
                        && listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdSkip();
                }
            }
        });
        // The download callbacks only log the event name; nothing is forwarded to the listener.
        fullScreenAd.setDownloadListener(new TTAppDownloadListener() {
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
        // The provider captures the ecpm at this moment together with platform 2 and the slot's ad
        // type.
        provider = new PlatformInterstitial<>(fullScreenAd,
                2,
                slot.adType, false,
                getEcpm(),
                listenerHolder);
        if (listenerHolder.getListener() != null) {
            // When the wrapped listener also takes ECPM, it gets onAdLoad with the price before
            // the plain onAdLoad below runs on the wrapper.
            if (listenerHolder.getListener() instanceof InterstitialAdWrapper
                    && ((InterstitialAdWrapper) listenerHolder.getListener()).getAdListener() instanceof IInterstitialAdECPMListener) {
                ((IInterstitialAdECPMListener) (((InterstitialAdWrapper) listenerHolder.getListener()).getAdListener()))
                        .onAdLoad(provider, getEcpm());
            }
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        fullScreenAd = null;
    }

    @Override
    public int getPlatform() {
        return 2;
    }

    @Override
    public float getEcpm() {
        // For priceType 3 the price comes from the ad's media extra info under "price"; no ad, no
        // map or no key falls back to super.getEcpm().
        if (slot.priceType == 3) {
            if (fullScreenAd == null) {
                return super.getEcpm();
            }
            Map<String, Object> map = fullScreenAd.getMediaExtraInfo();
            if (map != null) {
                Integer i = (Integer) map.get("price");
                return i == null ? super.getEcpm() : i;
            }
        } else {
            // Otherwise a fixed price applies only when exactly one is configured, for example
            // {80} gives 80.0.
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
            callback.onAdFailed(CsjFullScreenAd.this, code, message, getPlatform());
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // Only keeps the ad; success is reported to the callback once caching is signalled.
        fullScreenAd = ad;
    }

    @Override
    public void onFullScreenVideoCached() {
        // This no-argument overload is the only place success reaches the callback; the overload
        // that takes the ad does nothing.
        if (callback != null) {
            callback.onAdLoaded(CsjFullScreenAd.this);
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
    }
}
