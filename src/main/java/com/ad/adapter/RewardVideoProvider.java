package com.ad.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdECPMListener;
import com.ad.adlistener.IRewardAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.callback.RewardAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

/**
 * Kuaishou (platform 3) rewarded-video task: loads one KsRewardVideoAd and, once the listener is
 * set, wraps it in a provider.RewardVideoProvider and forwards the playback events.
 */
public class RewardVideoProvider extends AdTask<IRewardAdListener, IRewardVideoProvider> implements KsLoadManager.RewardVideoAdListener {
    public KsRewardVideoAd rewardAd;

    public RewardVideoProvider(AdConfig2.AdConfigItem slot, EventReporter reporter) {
        super(slot, reporter);
    }

    @Override
    public void onEcpmChanged(float newEcpm) {
        if (rewardAd != null && slot != null && slot.priceType == 3) {
            rewardAd.setBidEcpm((int) newEcpm);
        }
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
        KsScene scene = new KsScene.Builder(Long.parseLong(getCodeId())).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, this);
    }

    @Override
    public void setListener(IRewardAdListener listener) {
        super.setListener(listener);
        provider = new com.ad.provider.RewardVideoProvider<>(rewardAd, 3, getTimeout(), getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
            if (listenerHolder.getListener() instanceof RewardAdWrapper
                    && ((RewardAdWrapper) listenerHolder.getListener()).getAdListener() instanceof IRewardAdECPMListener) {
                ((IRewardAdECPMListener) ((RewardAdWrapper) listenerHolder.getListener()).getAdListener()).onAdLoad(provider, getEcpm());
            }
            listenerHolder.getListener().onVideoCached(provider);
        }
    }

    @Override
    public int getPlatform() {
        return 3;
    }

    @Override
    public float getEcpm() {
        if (slot.priceType == 3 && rewardAd != null && rewardAd.getECPM() >= 1) {
            return rewardAd.getECPM();
        }
        if (slot.priceType != 3 && slot.prices != null && slot.prices.length == 1) {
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
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
        rewardAd = ads == null || ads.isEmpty() ? null : ads.get(0);
        if (rewardAd == null || !rewardAd.isAdEnable()) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }
        rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            @Override
            public void onPageDismiss() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                AdLog.log("onVideoPlayError " + code, 3);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdError(new LoadAdError(-302, "广告播放错误：" + code + " " + extra));
                }
            }

            @Override
            public void onVideoPlayEnd() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onVideoComplete();
                }
            }

            @Override
            public void onVideoPlayStart() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onRewardVerify() {
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onReward();
                }
            }
        });
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }
}
