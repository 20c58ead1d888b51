package com.ad.feed;

import android.app.Activity;
import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.PlatformInterstitial;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT (platform 1) interstitial task: loads a UnifiedInterstitialAD (full-screen for slot adType
 * 13) and, once the listener is set, wraps it in a PlatformInterstitial.
 */
public class FeedNativeAdapter extends AdTask<IInterstitialAdListener, IInterstitialProvider> implements UnifiedInterstitialADListener {
    public final boolean mute;
    public UnifiedInterstitialAD interstitialAD;

    public FeedNativeAdapter(AdConfig2.AdConfigItem slot, AdParams params, EventReporter reporter) {
        super(slot, reporter);
        mute = params.isMute();
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        if (!(context instanceof Activity)) {
            callback.onAdFailed(this, -102, "加载插屏需要使用Activity作为context", getPlatform());
            return;
        }
        interstitialAD = new UnifiedInterstitialAD((Activity) context, getCodeId(), this);
        if (slot.adType == 13) {
            interstitialAD.loadFullScreenAD();
        } else {
            interstitialAD.loadAD();
        }
    }

    @Override
    public void setListener(IInterstitialAdListener listener) {
        super.setListener(listener);
        provider = new PlatformInterstitial<>(interstitialAD, 1, slot.adType, mute, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public int getPlatform() {
        return 1;
    }

    @Override
    public float getEcpm() {
        if (slot.priceType == 3 && interstitialAD != null && interstitialAD.getECPM() > 0) {
            return interstitialAD.getECPM();
        }
        if (slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        }
        return super.getEcpm();
    }

    @Override
    public void onADReceive() {
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        if (callback != null) {
            callback.onAdFailed(this, error.getErrorCode(), error.getErrorMsg(), getPlatform());
        }
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdExpose();
        }
    }

    @Override
    public void onADClicked() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClick();
        }
    }

    @Override
    public void onADClosed() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdVideoComplete();
        }
    }
}
