/*
 * Loads one mediated interstitial through GMMediationAdSdk for a configured slot and reports the
 * result to the framework. The constructor fixes image size, mute and download type. attach builds
 * the GMInterstitialAd and its slot, then loads at once or waits for the SDK config callback,
 * which runs configLoad. Load results arrive on this object and go to the LoadCallback.
 * setListener then routes show-time events to the listener holder and passes a
 * PlatformInterstitial provider to the listener. getEcpm keeps the first positive price in the
 * ecpm field.
 */
package com.ad.gromore;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.api.TaskExtra;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.util.StringUtils;
import com.ad.provider.PlatformInterstitial;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GromoreInterstitialAd extends AdTask<IInterstitialAdListener, IInterstitialProvider> implements GMInterstitialAdLoadCallback, GMSettingConfigCallback {
    public GMInterstitialAd ad;
    public GMAdSlotInterstitial adSlot;
    public final int imageWidth;
    public final int imageHeight;
    public final boolean mute;

    /**
     * With null params the image size is 0x0, audio is muted and state keeps the value AdTask gave
     * it.
     */
    public GromoreInterstitialAd(AdConfigItem slot, AdParams params, EventReporter reporter) {
        super(slot, reporter);

        if (params == null) {
            imageWidth = 0;
            imageHeight = 0;
            mute=true;
        } else {
            imageWidth = params.getWidth();
            imageHeight = params.getHeight();
            state = params.getCsjDownloadType();
            mute=params.isMute();
        }
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
        // GMInterstitialAd needs an Activity, so any other Context throws here, before an ad or
        // config callback exists.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("加载Gromore插屏半屏需要使用Activity作为context");
        }
        ad = new GMInterstitialAd((Activity) context, getCodeId());

        // mute drives both the GDT autoplay flag and the volume: true gives volume 0, false gives
        // 0.5.
        adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setGDTAutoPlayMuted(mute).build())
                .setDownloadType(state)
                .setImageAdSize(imageWidth, imageHeight) // 传入同比例尺寸
                .setVolume(mute?0:0.5f) // 设置音量
                .build();
        // Before the SDK config is ready, this object registers as GMSettingConfigCallback and
        // configLoad loads later with the adSlot built just above, so the slot must exist before
        // this branch.
        if (GMMediationAdSdk.configLoadSuccess()) {
            ad.loadAd(adSlot, this);
        } else {
            GMMediationAdSdk.registerConfigCallback(this);
        }

    }

    @Override
    public void setListener(IInterstitialAdListener listener) {
        super.setListener(listener);
        // Called before attach, only the listener is stored: no provider is built and onAdLoad is
        // not called.
        if (ad == null) {
            AdLog.log("onFullScreenVideoCached null");
            return;
        }
        // Each event reads listenerHolder when it fires, so a listener swapped in later still gets
        // the events.
        ad.setAdInterstitialListener(new GMInterstitialAdListener() {
            @Override
            public void onAdLeftApplication() {
                AdLog.log("onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                AdLog.log("onAdOpened");
            }

            @Override
            public void onInterstitialAdClick() {
                AdLog.log("onInterstitialAdClick");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            @Override
            public void onInterstitialClosed() {
                AdLog.log("onInterstitialClosed");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            @Override
            public void onInterstitialShow() {
                AdLog.log("onInterstitialShow");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onInterstitialShowFail(@NonNull AdError adError) {
                // code, message and thirdSdkErrorMessage are joined with no separator.
                AdLog.log("onInterstitialShowFail " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdError(new LoadAdError(adError.code,
                            "广告播放错误：" + adError.message + adError.thirdSdkErrorMessage));
                }
            }
        });
        // The provider is built after the SDK listener is set, and getEcpm may query EcpmReader
        // here on first use.
        provider = new PlatformInterstitial<>(ad, 8, slot.adType,false, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        // ad is created before any config registration, so a null ad means nothing was registered
        // and there is nothing to unregister.
        if (ad != null) {
            ad.destroy();
            GMMediationAdSdk.unregisterConfigCallback(this);
        }
        ad = null;
    }


    @Override
    public void configLoad() {
        // Runs once the SDK config has loaded, reusing the ad and adSlot from attach.
        ad.loadAd(adSlot, this);
    }

    @Override
    public int getPlatform() {
        return 8;
    }

    @Override
    public float getEcpm() {
        // A price is cached only when it is positive. Empty, non-numeric or non-positive values
        // fall back to super.getEcpm() without caching, so the next call queries again. Example:
        // "12.5" is stored and returned as 12.5, while "0" returns the superclass value.
        if (ecpm > 0) {
            return ecpm;
        }
        if (ad != null) {
            // subTasks is replaced on every uncached call, and only its first entry is read.
            subTasks = EcpmReader.getEcpmList(ad, reporter, 5);
            if (subTasks.size() <= 0) {
                return super.getEcpm();
            }
            TaskExtra adSourceTask = subTasks.get(0);  // 永远为第一个
            String ecpm;
            // A null first entry falls back to the price configured for slot.id.
            if (adSourceTask == null) {
                ecpm = EcpmReader.getConfig(slot.id);

            } else {
                ecpm = adSourceTask.value;
            }
            if (StringUtils.isEmpty(ecpm) || !StringUtils.isNumber(ecpm)) {
                return super.getEcpm();
            }
            float ecpmF = Float.parseFloat(ecpm);
            if (ecpmF <= 0) {
                return super.getEcpm();
            }
            this.ecpm = ecpmF;
            return ecpmF;
        }
        return super.getEcpm();
    }

    @Override
    public void onInterstitialLoad() {
        // Success only notifies the LoadCallback; the listener and provider come later through
        // setListener.
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onInterstitialLoadFail(@NonNull AdError adError) {
        // The failure is forwarded with the SDK code, the joined message text and getPlatform().
        AdLog.log("onInterstitialLoadFail " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
        if (callback != null) {
            callback.onAdFailed(this, adError.code, adError.message + adError.thirdSdkErrorMessage, getPlatform());
        }
    }
}
