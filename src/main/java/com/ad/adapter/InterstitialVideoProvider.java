/*
 * Loads a KsAdSDK full-screen video ad but presents it to the framework as an interstitial through
 * PlatformInterstitial. The constructor fixes the mute flag, and attach validates the code id and
 * starts a full-screen video request. The SDK answers on onFullScreenVideoAdLoad or onError, which
 * report through the LoadCallback stored in attach. setListener wraps the loaded ad, gives an
 * ECPM-aware listener the price first, then calls the plain onAdLoad. Playback callbacks are
 * mapped onto interstitial listener events, and price handling matches the other loaders in
 * getEcpm and onEcpmChanged.
 */
package com.ad.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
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
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public class InterstitialVideoProvider extends AdTask<IInterstitialAdListener, IInterstitialProvider> implements KsLoadManager.FullScreenVideoAdListener {
    /**
     * Defaults to true when parameters are null; it is passed into the provider in setListener.
     */
    public boolean mute;
    /**
     * The first loaded full-screen video ad; null before loading and after destroy.
     */
    public KsFullScreenVideoAd interstitialVideoAd;

    public InterstitialVideoProvider(AdConfig2.AdConfigItem slot, AdParams params, EventReporter reporter) {
        super(slot, reporter);
        mute = params == null ? true : params.isMute();
    }

    @Override
    public void onEcpmChanged(float newEcpm) {
        // Pushes the truncated bid only for price type 3 and only once an ad is held.
        if (interstitialVideoAd != null && slot != null && slot.priceType == 3) {
            interstitialVideoAd.setBidEcpm((int) newEcpm);
        }
    }

    @Override
    public void attach(Context mContext, LoadCallback callback) {
        this.context = mContext;
        this.callback = callback;

        // The id must be a non-empty digit string for Long.parseLong; otherwise -102 is reported
        // and nothing is requested.
        if (TextUtils.isEmpty(getCodeId()) || !TextUtils.isDigitsOnly(getCodeId())) {
            if (callback != null) {
                callback.onAdFailed(this, -102, "广告位格式错误", getPlatform());
            }
            return;
        }

        KsScene scene = new KsScene.Builder(Long.parseLong(getCodeId())).build();
        // The full-screen video loader is used even though this task serves interstitial
        // listeners.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, this);
    }

    @Override
    public void setListener(IInterstitialAdListener listener) {
        super.setListener(listener);
        // Built from the current ad, ad type, mute flag and price, so it assumes a completed load.
        provider = new PlatformInterstitial<>(interstitialVideoAd, 3, slot.adType, mute, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            // When the holder's listener is an InterstitialAdWrapper around an ECPM listener, that
            // inner listener first gets onAdLoad with the price. The plain onAdLoad still follows,
            // so such a listener is told twice.
            if (listenerHolder.getListener() instanceof InterstitialAdWrapper && ((InterstitialAdWrapper) listenerHolder.getListener()).getAdListener() instanceof IInterstitialAdECPMListener) {
                ((IInterstitialAdECPMListener) ((InterstitialAdWrapper) listenerHolder.getListener()).getAdListener()).onAdLoad(provider, getEcpm());
            }
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Later price queries then take the no-ad fallback.
        if (interstitialVideoAd != null) {
            interstitialVideoAd = null;
        }
    }

    @Override
    public int getPlatform() {
        return 3;
    }

    @Override
    public float getEcpm() {
        // Types 1 and 2 return the configured price only if there is exactly one, so {20} gives
        // 20. Type 3 returns the SDK ecpm when it is at least 1. All other cases use the base
        // value.
        switch (slot.priceType) {
            case 1:
            case 2:
                if (slot.prices != null && slot.prices.length == 1) {
                    return slot.prices[0];
                }
                break;
            case 3:
                if (interstitialVideoAd != null) {
                    int ecpm = interstitialVideoAd.getECPM();
                    return ecpm < 1 ? super.getEcpm() : ecpm;
                }
                break;
        }
        return super.getEcpm();
    }

    @Override
    public void onError(int i, String msg) {
        // The SDK error code and message go to the callback as they are.
        if (callback != null) {
            callback.onAdFailed(this, i, msg, getPlatform());
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        // An absent or empty result fails with -301.
        if (adList == null || adList.size() <= 0) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }
        // The first ad must be non-null and enabled; otherwise the same -301 failure is reported.
        interstitialVideoAd = adList.get(0);
        if (interstitialVideoAd == null || !interstitialVideoAd.isAdEnable()) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }

        //设置广告的播放状态回调监听
        interstitialVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            // Full-screen events are mapped to interstitial ones: skip becomes onAdSkip, end
            // becomes onAdVideoComplete and play start becomes onAdExpose. Each is forwarded only
            // if the holder currently has a listener.
            @Override
            public void onAdClicked() {
                AdLog.log("onAdClicked");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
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
            public void onSkippedVideo() {
                AdLog.log("onSkippedVideo");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdSkip();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                AdLog.log("onVideoPlayEnd");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdVideoComplete();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                AdLog.log("onVideoPlayError");
                if (listenerHolder.getListener() != null) {
                    // The SDK code is kept, and the extra value goes into the message.
                    listenerHolder.getListener().onAdError(new LoadAdError(code, "广告播放错误：" + extra));
                }
            }

            @Override
            public void onVideoPlayStart() {
                AdLog.log("onVideoPlayStart");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }
        });

        if (callback != null) {
            // Success is reported once the interaction listener is in place.
            callback.onAdLoaded(this);
        }
    }

    /**
     * No-op.
     */
    public void onRequestResult(int i) {}
}
