/*
 * Loads one KsAdSDK interstitial ad for a slot and exposes it to the framework as a
 * PlatformInterstitial. The constructor fixes the mute flag from the request parameters. attach
 * stores the context and callback, validates the code id and starts the request.
 * onInterstitialAdLoad or onError reports the result through the stored callback. setListener then
 * builds the provider and notifies the listener, while the interaction listener set at load time
 * turns SDK events into listener calls. Pricing follows the slot's price type in getEcpm, and
 * onEcpmChanged pushes bids back to the loaded ad.
 */
package com.ad.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.PlatformInterstitial;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public class InterstitialProvider extends AdTask<IInterstitialAdListener, IInterstitialProvider> implements KsLoadManager.InterstitialAdListener {
    /**
     * Taken from the request parameters; it defaults to true when no parameters are given and is
     * handed to the provider in setListener.
     */
    public final boolean mute;
    /**
     * First ad of the last load; null before loading and after destroy.
     */
    public KsInterstitialAd interstitialAd;

    public InterstitialProvider(AdConfig2.AdConfigItem slot, AdParams params, EventReporter reporter) {
        super(slot, reporter);
        mute = params == null ? true : params.isMute();
    }

    @Override
    public void onEcpmChanged(float newEcpm) {
        // A bid is pushed only when an ad exists and the slot has price type 3; the value is
        // truncated to an int.
        if (interstitialAd != null && slot != null && slot.priceType == 3) {
            interstitialAd.setBidEcpm((int) newEcpm);
        }
    }

    @Override
    public void attach(Context mContext, LoadCallback callback) {
        this.context = mContext;
        this.callback = callback;

        // A non-digit or empty id would make Long.parseLong throw, so it is rejected with -102
        // before any request.
        if (TextUtils.isEmpty(getCodeId()) || !TextUtils.isDigitsOnly(getCodeId())) {
            if (callback != null) {
                callback.onAdFailed(this, -102, "广告位格式错误", getPlatform());
            }
            return;
        }

        KsScene scene = new KsScene.Builder(Long.parseLong(getCodeId())).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, this);
    }

    @Override
    public void setListener(IInterstitialAdListener listener) {
        super.setListener(listener);
        // Combines the loaded ad, the slot's ad type, the mute flag and the current price, so this
        // must follow a successful load.
        provider = new PlatformInterstitial<>(interstitialAd, 3, slot.adType, mute, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the reference makes getEcpm fall back and onEcpmChanged do nothing.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public int getPlatform() {
        return 3;
    }

    @Override
    public float getEcpm() {
        // Types 1 and 2 return the sole configured price; with two or more prices, as in {8, 12},
        // they fall back. Type 3 returns the SDK ecpm unless it is below 1. All other paths return
        // the base value.
        switch (slot.priceType) {
            case 1:
            case 2:
                if (slot.prices != null && slot.prices.length == 1) {
                    return slot.prices[0];
                }
                break;
            case 3:
                if (interstitialAd != null) {
                    int ecpm = interstitialAd.getECPM();
                    return ecpm < 1 ? super.getEcpm() : ecpm;
                }
                break;
        }
        return super.getEcpm();
    }

    @Override
    public void onError(int i, String msg) {
        // The SDK error is relayed unchanged with this task's platform value.
        if (callback != null) {
            callback.onAdFailed(this, i, msg, getPlatform());
        }
    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
        // A null or empty list and a null first element are both reported as -301; unlike the
        // full-screen loaders, no enabled check is made.
        if (adList == null || adList.size() <= 0) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }
        interstitialAd = adList.get(0);
        if (interstitialAd == null) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }

        // Clicks, shows, page dismissal, video end and play errors reach the listener. Closing,
        // skipping and play start are only logged or ignored, so the listener learns of closing
        // through onPageDismiss alone.
        interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.log("onAdClicked");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            @Override
            public void onAdClosed() {
                AdLog.log("onAdClosed");
            }

            @Override
            public void onAdShow() {
                // Exposure is signalled on show here rather than on video start.
                AdLog.log("onAdShow");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onPageDismiss() {
                AdLog.log("onPageDismiss");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            @Override
            public void onSkippedAd() {
                AdLog.log("onSkippedAd");
            }

            @Override
            public void onVideoPlayEnd() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdVideoComplete();
                }
                AdLog.log("onVideoComplete", getPlatform());
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                AdLog.log("onVideoPlayError");
                if (listenerHolder.getListener() != null) {
                    // The play error keeps the SDK code and carries the extra value in the message
                    // text.
                    listenerHolder.getListener().onAdError(new LoadAdError(code, "广告播放错误：" + extra));
                }
            }

            @Override
            public void onVideoPlayStart() {

            }
        });

        if (callback != null) {
            // Success is reported after the interaction listener is attached.
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onRequestResult(int i) {}
}
