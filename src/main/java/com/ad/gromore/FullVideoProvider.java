/*
 * Wraps a mediation SDK full-screen video ad as an AdTask. attach builds the ad and its slot from
 * an Activity and starts loading, either at once or later from configLoad once the SDK reports its
 * config ready. Load results arrive through this object's GMFullVideoAdLoadCallback methods and
 * are reported to the LoadCallback stored in attach. setListener must follow attach, because it
 * installs show-time callbacks on fullVideoAd and hands a FullScreenProvider to the listener.
 * getEcpm derives a price from the mediation data and caches it, and destroy releases the ad and
 * its config registration.
 */
package com.ad.gromore;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IFullScreenProvider;
import com.ad.adlistener.IFullScreenAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.api.TaskExtra;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.FullScreenProvider;
import com.ad.util.AdLog;
import com.ad.util.StringUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class FullVideoProvider extends AdTask<IFullScreenAdListener, IFullScreenProvider> implements GMFullVideoAdLoadCallback, GMSettingConfigCallback {
    /**
     * Created in attach and set to null by destroy; setListener, configLoad and getEcpm all read
     * it, and getEcpm falls back to the base price once it is null.
     */
    public GMFullVideoAd fullVideoAd;
    public GMAdSlotFullVideo fullVideoSlot;

    public FullVideoProvider(AdConfig2.AdConfigItem item, AdParams params, EventReporter reporter) {
        super(item, reporter);
        // Without params, state keeps the value AdTask gave it; attach passes it to the slot as
        // the download type.
        if (params != null) {
            this.state = params.getCsjDownloadType();
        }
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
        // The SDK ad object needs an Activity, so any other Context throws a RuntimeException
        // before anything is created.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("加载Gromore全屏视频需要使用Activity作为context");
        }
        fullVideoAd = new GMFullVideoAd((Activity) context, getCodeId());
        // The GDT and Baidu option objects and orientation 1 are fixed here; only the download
        // type varies, taken from state.
        fullVideoSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setDownloadType(state)
                .setOrientation(1)
                .build();
        // Load right away if the mediation config is ready, otherwise wait for configLoad()
        if (GMMediationAdSdk.configLoadSuccess()) {
            fullVideoAd.loadAd(fullVideoSlot, this);
        } else {
            GMMediationAdSdk.registerConfigCallback(this);
        }
    }

    @Override
    public void setListener(IFullScreenAdListener listener) {
        super.setListener(listener);
        // Each callback looks up the holder's listener at the moment it fires, so replacing the
        // listener later redirects events, and a null listener just drops them.
        fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                AdLog.log("onFullVideoAdShow" + fullVideoAd.getShowEcpm());
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onFullVideoAdShowFail(@NonNull AdError adError) {
                AdLog.log("onFullVideoAdShowFail " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdError(new LoadAdError(adError.code, "广告播放错误：" + adError.message + adError.thirdSdkErrorMessage));
                }
            }

            @Override
            public void onFullVideoAdClick() {
                AdLog.log("onFullVideoAdClick");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            @Override
            public void onFullVideoAdClosed() {
                AdLog.log("onFullVideoAdClosed");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            @Override
            public void onVideoError() {
                AdLog.log("onVideoError");
                if (listenerHolder.getListener() != null) {
                    // Playback errors that come without an SDK AdError are reported with the fixed
                    // code -302.
                    listenerHolder.getListener().onAdError(new LoadAdError(-302, "广告播放错误"));
                }
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                // Reward verification is only logged; nothing is forwarded to the listener.
                AdLog.log("onRewardVerify");
            }

            @Override
            public void onSkippedVideo() {
                AdLog.log("onSkippedVideo");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                AdLog.log("onVideoComplete");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onFullScreenVideoComplete();
                }
            }
        });
        // getEcpm runs here, so the provider is built with the price known at this moment, and a
        // positive result is also cached in ecpm.
        provider = new FullScreenProvider<>(fullVideoAd, 8, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
            // This runs only when attach created an ad; it drops the registration that attach may
            // have made while the config was still loading.
            GMMediationAdSdk.unregisterConfigCallback(this);
        }
        fullVideoAd = null;
    }

    @Override
    public void configLoad() {
        // The SDK calls this when attach had to defer; it issues the same load as the immediate
        // path in attach.
        fullVideoAd.loadAd(fullVideoSlot, this);
    }

    @Override
    public int getPlatform() {
        return 8;
    }

    @Override
    public float getEcpm() {
        // A positive cached price skips the lookup, so the mediation data is read only until the
        // first positive result.
        if (ecpm > 0) return ecpm;
        if (fullVideoAd == null) return super.getEcpm();
        // subTasks is replaced by the list read from the ad, and only its first entry decides the
        // price.
        subTasks = EcpmReader.getEcpmList(fullVideoAd, reporter, 9);
        if (subTasks.size() <= 0) return super.getEcpm();
        TaskExtra task = subTasks.get(0);
        String value;
        // A null first entry falls back to the price configured under slot.id.
        if (task == null) {
            value = EcpmReader.getConfig(slot.id);
        } else {
            value = task.value;
        }
        // For example, a first-entry value that parses to 30.0 is cached and returned. An empty,
        // non-numeric, zero or negative value returns super.getEcpm() and leaves ecpm unset, so
        // the next call tries again.
        if (StringUtils.isEmpty(value) || !StringUtils.isNumeric(value)) {
            return super.getEcpm();
        }
        float result = Float.parseFloat(value);
        if (result <= 0) return super.getEcpm();
        ecpm = result;
        return ecpm;
    }

    @Override
    public void onFullVideoAdLoad() {
        // Load completion alone is not reported; the LoadCallback hears of success only in
        // onFullVideoCached.
        AdLog.log("onFullVideoAdLoad");
    }

    @Override
    public void onFullVideoCached() {
        AdLog.log("onFullVideoCached");
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onFullVideoLoadFail(@NonNull AdError adError) {
        AdLog.log("onFullVideoLoadFail " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
        if (callback != null) {
            // The SDK message and the third-party message are joined with no separator.
            callback.onAdFailed(this, adError.code, adError.message + adError.thirdSdkErrorMessage, getPlatform());
        }
    }
}
