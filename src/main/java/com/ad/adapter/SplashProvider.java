package com.ad.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ad.adSource.ISplashProvider;
import com.ad.adlistener.ISplashAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.SplashAdResult;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Kuaishou (platform 3) splash task: loads one KsSplashScreenAd and, once the listener is set,
 * hands its view to a SplashAdResult; the view's events reach the listener.
 */
public class SplashProvider extends AdTask<ISplashAdListener, ISplashProvider> implements KsLoadManager.SplashScreenAdListener {
    public KsSplashScreenAd splashAd;

    public SplashProvider(AdConfig2.AdConfigItem slot, EventReporter reporter) {
        super(slot, reporter);
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        if (TextUtils.isEmpty(getCodeId()) || !TextUtils.isDigitsOnly(getCodeId())) {
            if (callback != null) {
                callback.onAdFailed(this, -102, "广告位格式错误", getPlatform());
            }
            return;
        }
        KsAdSDK.getLoadManager().loadSplashScreenAd(new KsScene.Builder(Long.parseLong(getCodeId())).build(), this);
    }

    @Override
    public void setListener(ISplashAdListener listener) {
        super.setListener(listener);
        provider = new SplashAdResult<>(splashAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdError(new com.ad.adManager.LoadAdError(code, msg));
                }
            }

            @Override
            public void onAdShowEnd() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            @Override
            public void onAdShowStart() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onSkippedAd() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClickSkip();
                }
            }
        }), getPlatform(), listenerHolder, getEcpm());
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public int getPlatform() {
        return 3;
    }

    @Override
    public float getEcpm() {
        if (slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        }
        return super.getEcpm();
    }

    @Override
    public void onError(int code, String msg) {
        if (callback != null) {
            callback.onAdFailed(this, code, msg, getPlatform());
        }
    }

    @Override
    public void onRequestResult(int count) {
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        splashAd = ad;
        if (callback != null) {
            if (ad == null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            } else {
                callback.onAdLoaded(this);
            }
        }
    }
}
