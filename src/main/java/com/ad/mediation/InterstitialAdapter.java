/*
 * Loads a Huawei Ads interstitial and forwards its events to the host ad framework. attach creates
 * the InterstitialAd, registers a listener and starts loading; load results go to the
 * LoadCallback, while open, click, close and skip go to the listener in listenerHolder.
 * setListener wraps the ad in a PlatformInterstitial and notifies the listener, and first gives an
 * ECPM-aware inner listener the price as well. getEcpm prefers the slot's single configured price.
 */
package com.ad.mediation;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdECPMListener;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.callback.InterstitialAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.PlatformInterstitial;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

public class InterstitialAdapter extends AdTask<IInterstitialAdListener, IInterstitialProvider> {
    public InterstitialAd interstitialAd;
    /**
     * True when no AdParams is given or isMute returns true; it is passed to PlatformInterstitial
     * as the mute flag.
     */
    public final boolean muted;

    public InterstitialAdapter(AdConfig2.AdConfigItem slot, AdParams adParams, EventReporter reporter) {
        super(slot, reporter);
        muted = adParams == null || adParams.isMute();
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        this.callback = callback;
        AdParam adParam;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdId(getCodeId());
        interstitialAd.setAdListener(new AdListener());
        adParam = new AdParam.Builder().build();
        // This listener is the one in effect when loadAd runs below, so every load and display
        // event comes through it.
        interstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {
                if (InterstitialAdapter.this.callback != null) {
                    InterstitialAdapter.this.callback.onAdLoaded(InterstitialAdapter.this);
                }
            }

            public void onAdFailed(int errorCode) {
                AdLog.log("onAdFailed " + errorCode + "华为广告加载失败", 7);
                if (InterstitialAdapter.this.callback != null) {
                    InterstitialAdapter.this.callback.onAdFailed(InterstitialAdapter.this, errorCode, "华为广告加载失败", getPlatform());
                }
            }

            // For interstitials, opening counts as exposure, while onAdImpression below is only
            // logged.
            public void onAdOpened() {

                AdLog.log("onAdOpened", 7);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onAdClicked() {
                AdLog.log("onAdClicked", 7);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            public void onAdLeave() {
                AdLog.log("onAdLeave", 7);
            }

            @Override
            public void onAdClosed() {
                // for ad type 13 a close also counts as a skip
                if (slot.adType == 13) {
                    if (listenerHolder.getListener() != null) {
                        AdLog.log("onADSkip", 7);
                        listenerHolder.getListener().onAdSkip();
                    }
                }
                // The close is always reported, so for ad type 13 the listener gets onAdSkip first
                // and then onAdClose.
                AdLog.log("onADClosed", 7);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            @Override
            public void onAdImpression() {
                AdLog.log("onAdImpression", 7);
            }
        });
        interstitialAd.loadAd(adParam);

    }

    @Override
    public void setListener(IInterstitialAdListener listener) {
        super.setListener(listener);
        // Unlike BannerAdapter, the provider is built even when no listener is set.
        provider = new PlatformInterstitial<>(interstitialAd, 7, slot.adType,
                muted, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            // When the listener is an InterstitialAdWrapper wrapping an
            // IInterstitialAdECPMListener, the inner listener gets onAdLoad with the price first,
            // then the wrapper gets the plain onAdLoad.
            if (listenerHolder.getListener() instanceof InterstitialAdWrapper && ((InterstitialAdWrapper) listenerHolder.getListener()).getAdListener() instanceof IInterstitialAdECPMListener) {
                ((IInterstitialAdECPMListener) ((InterstitialAdWrapper) listenerHolder.getListener()).getAdListener()).onAdLoad(provider, getEcpm());
            }
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            // Only the reference is dropped, and a provider built earlier keeps its own reference.
            interstitialAd = null;
        }
    }

    @Override
    public int getPlatform() {
        return 7;
    }

    @Override
    public float getEcpm() {
        // Example: prices {20} returns 20; prices {20, 30} or null falls back to super.getEcpm.
        if (slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        }
        return super.getEcpm();
    }
}
