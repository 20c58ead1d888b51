/*
 * Loads one full-screen video ad from KsAdSDK for a configured slot and relays its events to the
 * ad framework. attach stores the context and LoadCallback, checks the slot code id and starts the
 * request with this object as the SDK load listener. onFullScreenVideoAdLoad or onError then
 * reports back through that stored callback, so attach must run first. After a successful load the
 * framework calls setListener, which wraps the ad in a FullScreenProvider and hands it to the
 * listener. Playback events reach that listener through the interaction listener installed at load
 * time, and getEcpm and onEcpmChanged read or push the price according to the slot's price type.
 */
package com.ad.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IFullScreenProvider;
import com.ad.adlistener.IFullScreenAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.FullScreenProvider;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public class FullScreenVideoProvider extends AdTask<IFullScreenAdListener, IFullScreenProvider> implements KsLoadManager.FullScreenVideoAdListener {
    /**
     * Holds the first ad of the last load result; null before a load and after destroy.
     */
    public KsFullScreenVideoAd fullScreenAd;

    public FullScreenVideoProvider(AdConfig2.AdConfigItem slot, EventReporter reporter) {
        super(slot, reporter);
    }

    @Override
    public void onEcpmChanged(float newEcpm) {
        // A bid is pushed only for price type 3, where the price comes from the SDK; the float is
        // truncated, so 12.9 becomes 12.
        if (fullScreenAd != null && slot != null && slot.priceType == 3) {
            fullScreenAd.setBidEcpm((int) newEcpm);
        }
    }

    @Override
    public void attach(Context mContext, LoadCallback callback) {
        this.context = mContext;
        this.callback = callback;

        // Long.parseLong below needs a non-empty digit string; an id such as "12a" stops here with
        // code -102 and no request is sent.
        if (TextUtils.isEmpty(getCodeId()) || !TextUtils.isDigitsOnly(getCodeId())) {
            if (callback != null) {
                callback.onAdFailed(this, -102, "广告位格式错误", getPlatform());
            }
            return;
        }

        KsScene scene = new KsScene.Builder(Long.parseLong(getCodeId())).build();
        // The result arrives later through onFullScreenVideoAdLoad or onError.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, this);
    }

    @Override
    public void setListener(IFullScreenAdListener listener) {
        super.setListener(listener);
        // The wrapper is built from the ad and price present now, so this expects a successful
        // load to have happened; the listener is notified only if the holder has one.
        provider = new FullScreenProvider<>(fullScreenAd, 3, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Dropping the reference sends later getEcpm and onEcpmChanged calls down their no-ad
        // paths.
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
    }

    @Override
    public int getPlatform() {
        return 3;
    }

    @Override
    public float getEcpm() {
        // Types 1 and 2 use the configured price only when exactly one is given: prices {15}
        // yields 15, while {10, 20} falls back to the base value. Type 3 uses the SDK ecpm, and a
        // value below 1 counts as missing. Every other case ends in super.getEcpm().
        switch (slot.priceType) {
            case 1:
            case 2:
                if (slot.prices != null && slot.prices.length == 1) {
                    return slot.prices[0];
                }
                break;
            case 3:
                if (fullScreenAd != null) {
                    int ecpm = fullScreenAd.getECPM();
                    return ecpm < 1 ? super.getEcpm() : ecpm;
                }
                break;
        }
        return super.getEcpm();
    }

    @Override
    public void onError(int i, String msg) {
        // The SDK's request error code and message are passed through unchanged.
        if (callback != null) {
            callback.onAdFailed(this, i, msg, getPlatform());
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        // A null or empty result is reported as -301, the same code as an unusable ad.
        if (adList == null || adList.size() <= 0) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }
        // Only the first ad is used, and it must also report itself enabled.
        fullScreenAd = adList.get(0);
        if (fullScreenAd == null || !fullScreenAd.isAdEnable()) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }

        //设置广告的播放状态回调监听
        fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            // Each callback logs, then forwards to whatever listener the holder has at that
            // moment; events before setListener are only logged.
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
                    listenerHolder.getListener().onSkippedVideo();
                }
            }

            @Override
            public void onVideoPlayEnd() {
                AdLog.log("onVideoPlayEnd");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onFullScreenVideoComplete();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                AdLog.log("onVideoPlayError");
                if (listenerHolder.getListener() != null) {
                    // The SDK code becomes the error code, and the extra value is appended to the
                    // message.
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
            // The load is reported only after the interaction listener is set, so the ad already
            // relays events when the framework acts on it.
            callback.onAdLoaded(this);
        }
    }

    /**
     * No-op.
     */
    public void onRequestResult(int i) {}
}
