/*
 * Loads a full-screen video ad from the TTAdSdk and exposes it as an IFullScreenProvider. attach
 * builds an AdSlot with orientation 1 and the load type chosen by fallbackIndex, and registers
 * this object as the SDK listener. The ad object arrives in onFullScreenVideoAdLoad, but the
 * LoadCallback is told of success only in the no-argument onFullScreenVideoCached, so callers go
 * on once the video is cached. setListener then wires playback and download callbacks into the
 * shared listener holder and announces a FullScreenProvider. Bidding win and loss reports, pricing
 * and destroy all act on the single stored ad.
 */
package com.ad.csj;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adSource.IFullScreenProvider;
import com.ad.adlistener.IFullScreenAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.FullScreenProvider;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Map;

public class FullScreenVideoAdLoader extends AdTask<IFullScreenAdListener, IFullScreenProvider> implements TTAdNative.FullScreenVideoAdListener {
    /**
     * Set by onFullScreenVideoAdLoad and cleared by destroy; all readers here check it for null
     * first.
     */
    public TTFullScreenVideoAd ad;

    /**
     * Without params, state and fallbackIndex keep the values set by the parent, so attach may
     * leave the builder's default load type.
     */
    public FullScreenVideoAdLoader(AdConfig2.AdConfigItem item, AdParams params, EventReporter eventReporter) {
        super(item, eventReporter);
        if (params != null) {
            state = params.getCsjDownloadType();
            fallbackIndex = params.getCsjAdLoadType();
        }
    }

    /**
     * Only bidding slots report a win, at 90 percent of the given ecpm: an ecpm of 200 becomes 200
     * - 20 = 180.
     */
    @Override
    public void onEcpmChanged(float ecpm) {
        if (ad == null || slot == null) {
            return;
        }
        // bid type 3: client-side bidding
        if (slot.priceType == 3) {
            double price = ecpm;
            ad.win(price - 0.1 * price);
        }
    }

    /**
     * For bidding slots, a loss is reported with the reason string "102" when level is 1 and "2"
     * otherwise.
     */
    @Override
    public void onLevelChanged(int level) {
        if (ad == null || slot == null) {
            return;
        }
        if (slot.priceType == 3) {
            ad.loss(null, level == 1 ? "102" : "2", null);
            AdLog.log("广告位 " + slot.codeId + "   竞价失败");
        }
    }

    /**
     * Context and callback are stored first because the SDK reports back through this object, and
     * its onError and cached callbacks use the saved callback.
     */
    @Override
    public void attach(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
        AdSlot adSlot = null;
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setSupportDeepLink(true)
                .setOrientation(1);
        // A fallbackIndex of 2 selects PRELOAD and 1 selects LOAD; any other value keeps the
        // builder's default.
        switch (fallbackIndex) {
            case 2:
                builder.setAdLoadType(TTAdLoadType.PRELOAD);
                break;
            case 1:
                builder.setAdLoadType(TTAdLoadType.LOAD);
                break;
        }
        adSlot = builder.build();
        //加载全屏视频广告
        ttAdNative.loadFullScreenVideoAd(adSlot, this);
    }

    /**
     * While ad is null, only super.setListener runs: no provider is made and onAdLoad is never
     * called. Otherwise the ad's listeners are set before the provider is built and announced.
     */
    @Override
    public void setListener(IFullScreenAdListener listener) {
        super.setListener(listener);
        if (ad == null) {
            AdLog.log("onFullScreenVideoCached null");
            return;
        }
        // Each playback event looks up the holder's current listener when it fires and is dropped
        // if there is none.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdLog.log("onAdShow");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            // A tap on the video bar is reported as a click on the ad.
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

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                AdLog.log("onVideoComplete");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onFullScreenVideoComplete();
                }
            }

            @Override
            public void onSkippedVideo() {
                AdLog.log("onSkippedVideo");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onSkippedVideo();
                }
            }
        });
        // Download events are only logged here and are not passed to the listener.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                AdLog.log("onDownloadActive");
                String message = "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdLog.log("onDownloadPaused");
                String message = "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdLog.log("onDownloadFailed");
                String message = "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName;
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AdLog.log("onDownloadFinished");
                String message = "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName;
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdLog.log("onInstalled");
                String message = "onInstalled==,fileName=" + fileName + ",appName=" + appName;
            }
        });
        // The provider is built after both SDK listeners are set, and it carries the ecpm read at
        // this moment.
        provider = new FullScreenProvider<>(ad, 2, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        ad = null;
    }

    @Override
    public int getPlatform() {
        return 2;
    }

    /**
     * Non-bidding slots return the configured price only when exactly one is listed. Bidding slots
     * return the Integer under "price" from the ad's media extra info. Every other case, including
     * a missing ad, map or key, falls back to the parent's value.
     */
    @Override
    public float getEcpm() {
        if (slot.priceType != 3) {
            if (slot.prices != null && slot.prices.length == 1) {
                return slot.prices[0];
            }
        } else {
            if (ad != null) {
                Map<String, Object> map = ad.getMediaExtraInfo();
                if (map != null) {
                    Integer ecpm = (Integer) map.get("price");
                    return ecpm == null ? super.getEcpm() : ecpm;
                }
            }
        }
        return super.getEcpm();
    }

    /**
     * SDK load failures are passed straight to the callback with this loader's platform value.
     */
    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onAdFailed(this, code, message, getPlatform());
        }
    }

    /**
     * Storing the ad does not report success; the caller is told only once the video is cached.
     */
    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        AdLog.log("onFullScreenVideoAdLoad");
        this.ad = ttFullScreenVideoAd;
    }

    /**
     * Success is reported here, after caching, and relies on the ad stored earlier by
     * onFullScreenVideoAdLoad.
     */
    @Override
    public void onFullScreenVideoCached() {
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    /**
     * This overload does nothing; the ad is taken from onFullScreenVideoAdLoad instead.
     */
    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

    }
}
