/*
 * Wraps a mediation SDK interstitial full-screen ad as an AdTask, using the same flow as the full
 * video provider. attach needs an Activity, builds the ad and a slot whose sound follows the mute
 * flag, and loads at once or from configLoad. Load results reach the stored LoadCallback through
 * the GMInterstitialFullAdLoadCallback methods, and success is reported only once the ad is
 * cached. setListener after attach installs the show callbacks and hands a PlatformInterstitial to
 * the listener, with an extra priced notification for wrapped listeners that accept an eCPM.
 * getEcpm caches a positive price, and destroy releases the ad.
 */
package com.ad.gromore;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdECPMListener;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.api.TaskExtra;
import com.ad.callback.InterstitialAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.PlatformInterstitial;
import com.ad.util.AdLog;
import com.ad.util.StringUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class InterstitialProvider extends AdTask<IInterstitialAdListener, IInterstitialProvider> implements GMInterstitialFullAdLoadCallback, GMSettingConfigCallback {
    public GMInterstitialFullAd interstitialAd;
    public GMAdSlotInterstitialFull interstitialSlot;
    /**
     * This is true when no params are given; otherwise it is copied from params. It drives both
     * the slot's mute flag and its volume.
     */
    public final boolean mute;

    public InterstitialProvider(AdConfig2.AdConfigItem item, AdParams params, EventReporter reporter) {
        super(item, reporter);
        if (params == null) {
            mute = true;
        } else {
            // state becomes the download type only here; unlike the full video provider, attach
            // never passes it to this slot.
            this.state = params.getCsjDownloadType();
            mute = params.isMute();
        }
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
        // Any Context that is not an Activity throws a RuntimeException before the SDK ad is
        // created.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("加载Gromore插屏全屏需要使用Activity作为context");
        }
        interstitialAd = new GMInterstitialFullAd((Activity) context, getCodeId());
        // A muted slot gets volume 0 and an unmuted one gets volume 0.5; orientation is fixed at
        // 1.
        interstitialSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setVolume(mute ? 0 : 0.5f)
                .setMuted(mute)//设置静音
                .setOrientation(1)
                .build();
        // Load right away if the mediation config is ready, otherwise wait for configLoad()
        if (GMMediationAdSdk.configLoadSuccess()) {
            interstitialAd.loadAd(interstitialSlot, this);
        } else {
            GMMediationAdSdk.registerConfigCallback(this);
        }
    }

    @Override
    public void setListener(IInterstitialAdListener listener) {
        super.setListener(listener);
        // If this is called before attach, the listener is stored but no SDK listener or provider
        // is set up, and this call sends no onAdLoad.
        if (interstitialAd == null) {
            AdLog.log("onFullScreenVideoCached null");
            return;
        }
        interstitialAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {

            // Opening and leaving the application are only logged and are not forwarded.
            @Override
            public void onAdOpened() {
                AdLog.log("onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                AdLog.log("onAdLeftApplication");
            }

            @Override
            public void onVideoComplete() {
                AdLog.log("onVideoComplete");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                AdLog.log("onVideoError");
                if (listenerHolder.getListener() != null) {
                    // A video error with no SDK AdError is reported with the fixed code -302.
                    listenerHolder.getListener().onAdError(new LoadAdError(-302, "广告播放错误"));
                }
            }

            @Override
            public void onInterstitialFullShow() {
                AdLog.log("onInterstitialFullShow");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                AdLog.log("onInterstitialShowFail " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdError(new LoadAdError(adError.code, "广告播放错误：" + adError.message + adError.thirdSdkErrorMessage));
                }
            }

            @Override
            public void onInterstitialFullClick() {
                AdLog.log("onInterstitialAdClick");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            @Override
            public void onInterstitialFullClosed() {
                AdLog.log("onInterstitialFullClosed");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            @Override
            public void onSkippedVideo() {
                AdLog.log("onSkippedVideo");
                if (listenerHolder.getListener() != null) {
                    // The SDK's skip event is forwarded as onAdSkip, not as the onSkippedVideo
                    // used by the full video provider.
                    listenerHolder.getListener().onAdSkip();
                }
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                // Reward verification is only logged.
                AdLog.log("onRewardVerify");
            }
        });
        // slot.adType and false are passed through to PlatformInterstitial together with the
        // current eCPM.
        provider = new PlatformInterstitial<>(interstitialAd, 8, slot.adType, false, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            // A wrapper whose inner listener accepts prices first gets onAdLoad with the eCPM,
            // then still receives the plain onAdLoad below, so both notifications are sent in that
            // order.
            if (listenerHolder.getListener() instanceof InterstitialAdWrapper) {
                InterstitialAdWrapper wrapper = (InterstitialAdWrapper) listenerHolder.getListener();
                if (wrapper.getAdListener() instanceof IInterstitialAdECPMListener) {
                    ((IInterstitialAdECPMListener)wrapper.getAdListener()).onAdLoad(provider, getEcpm());
                }
            }
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            // This runs only when attach created an ad, and it drops any pending config
            // registration made there.
            GMMediationAdSdk.unregisterConfigCallback(this);
        }
        interstitialAd = null;
    }

    @Override
    public void configLoad() {
        // The SDK calls this after attach deferred; it issues the same load as the immediate path.
        interstitialAd.loadAd(interstitialSlot, this);
    }

    @Override
    public int getPlatform() {
        return 8;
    }

    @Override
    public float getEcpm() {
        if (ecpm > 0) return ecpm;
        if (interstitialAd == null) return super.getEcpm();
        // The derivation matches the full video provider, except that 5 is passed to EcpmReader;
        // only the first entry of the list is used.
        subTasks = EcpmReader.getEcpmList(interstitialAd, reporter,  5);
        if (subTasks.size() <= 0) return super.getEcpm();
        TaskExtra task = subTasks.get(0);
        String value;
        // A null first entry falls back to the price configured under slot.id.
        if (task == null) {
            value = EcpmReader.getConfig(slot.id);
        } else {
            value = task.value;
        }
        if (StringUtils.isEmpty(value) || !StringUtils.isNumeric(value)) {
            return super.getEcpm();
        }
        float result = Float.parseFloat(value);
        // A zero or negative price leaves ecpm unset, so later calls read the mediation data
        // again.
        if (result <= 0) return super.getEcpm();
        ecpm = result;
        return result;
    }

    @Override
    public void onInterstitialFullAdLoad() {
        AdLog.log("onInterstitialFullAdLoad");
    }



    @Override
    public void onInterstitialFullCached() {
        AdLog.log("onInterstitialFullCached");
        // The LoadCallback is told of success only after caching; onInterstitialFullAdLoad above
        // only logs.
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onInterstitialFullLoadFail(@NonNull AdError adError) {
        AdLog.log("onInterstitialFullLoadFail " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
        if (callback != null) {
            // The SDK code is passed through unchanged, with both messages joined and no
            // separator.
            callback.onAdFailed(this, adError.code, adError.message + adError.thirdSdkErrorMessage, getPlatform());
        }
    }
}
