/*
 * Loads a mediated rewarded video through GMMediationAdSdk and relays its lifecycle to the
 * framework. attach needs an Activity; it builds the GMRewardAd and its slot, then loads at once
 * or after the SDK config callback runs configLoad. Load results go to the LoadCallback.
 * setListener routes show, click, reward, completion and error events to the listener holder and
 * builds a RewardVideoProvider. Because the video may be cached before or after setListener, the
 * videoCached flag lets setListener replay the cache event. getEcpm keeps the first positive
 * price.
 */
package com.ad.gromore;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdECPMListener;
import com.ad.adlistener.IRewardAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.api.TaskExtra;
import com.ad.callback.RewardAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.util.StringUtils;
import com.ad.provider.RewardVideoProvider;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GromoreRewardVideoAd extends AdTask<IRewardAdListener, IRewardVideoProvider> implements GMRewardedAdLoadCallback, GMSettingConfigCallback {

    public GMRewardAd rewardAd;
    public GMAdSlotRewardVideo adSlot;
    public boolean videoCached;

    /**
     * Only the download type comes from params; a null params leaves state at its AdTask value.
     */
    public GromoreRewardVideoAd(AdConfigItem slot, AdParams params, EventReporter reporter) {
        super(slot, reporter);

        if (params != null) {
            state = params.getCsjDownloadType();
        }
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
        // Unlike the interstitial, a non-Activity context is reported to the callback as -103 and
        // attach returns, so rewardAd stays null and nothing is registered.
        if (!(context instanceof Activity)) {
            callback.onAdFailed(this, -103,
                    "加载Gromore激励视频需要使用Activity作为context", 8);
            return;
        }
        rewardAd = new GMRewardAd((Activity) context, getCodeId());

        // 创建广告请求参数AdSlot
        adSlot = new GMAdSlotRewardVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 广点通广告设置项
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度广告设置项

                .setDownloadType(state)
                .setOrientation(1) // 期望视频的播放方向
                .build();

        // 发起广告请求前需确保SDK的配置信息已经拉取成功
        if (GMMediationAdSdk.configLoadSuccess()) {
            // 请求广告，调用激励视频异步请求接口
            rewardAd.loadAd(adSlot, this);
        } else {
            // 注册配置信息加载监听
            // 在监听中重新执行广告加载
            GMMediationAdSdk.registerConfigCallback(this);
        }

    }

    @Override
    public void setListener(IRewardAdListener listener) {
        super.setListener(listener);
        // Each event reads listenerHolder when it fires, so the current listener gets it.
        rewardAd.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                AdLog.log("onRewardedAdShow");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                // The RewardItem is only logged; onReward passes none of its data.
                AdLog.log("onRewardVerify" + rewardItem);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onReward();
                }
            }

            @Override
            public void onRewardedAdClosed() {
                AdLog.log("onRewardedAdClosed");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            @Override
            public void onRewardedAdShow() {
                AdLog.log("onRewardedAdShow");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onRewardedAdShowFail(@NonNull AdError adError) {
                AdLog.log("onRewardedAdShowFail " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);

                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdError(new LoadAdError(adError.code,
                            "广告播放错误：" + adError.message + adError.thirdSdkErrorMessage));
                }
            }

            @Override
            public void onSkippedVideo() {
                AdLog.log("onSkippedVideo");
                // A skip is only logged; no listener method is called.
                listenerHolder.getListener();
            }

            @Override
            public void onVideoComplete() {
                AdLog.log("onVideoComplete");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                AdLog.log("onVideoError");
                if (listenerHolder.getListener() != null) {
                    // Video errors carry the fixed code -302 and no SDK detail.
                    listenerHolder.getListener().onAdError(new LoadAdError(-302,
                            "广告播放错误"));
                }
            }
        });

        // The provider gets the timeout and the price, which may be looked up here for the first
        // time.
        provider = new RewardVideoProvider<>(rewardAd, 8, getTimeout(), getEcpm(), listenerHolder);

        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
            // A listener wrapped in RewardAdWrapper whose inner listener is an
            // IRewardAdECPMListener gets a second onAdLoad that also carries the price.
            if (listenerHolder.getListener() instanceof RewardAdWrapper) {
                if (((RewardAdWrapper) listenerHolder.getListener()).getAdListener() instanceof IRewardAdECPMListener) {
                    ((IRewardAdECPMListener) ((RewardAdWrapper) listenerHolder.getListener()).getAdListener())
                            .onAdLoad(provider, getEcpm());
                }
            }
            // If caching finished before this listener was set, the cache event is replayed here
            // so the late listener still sees it.
            if (videoCached) {
                AdLog.log("b onRewardVideoCached ");
                listenerHolder.getListener().onVideoCached(provider);
            }
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        if (rewardAd != null) {
            // rewardAd exists only when attach passed the Activity check, which is also the only
            // path that can register the config callback.
            rewardAd.destroy();
            GMMediationAdSdk.unregisterConfigCallback(this);
        }
        rewardAd = null;
    }


    @Override
    public void configLoad() {
        // 请求广告，调用激励视频异步请求接口
        rewardAd.loadAd(adSlot, this);
    }

    @Override
    public int getPlatform() {
        return 8;
    }

    @Override
    public float getEcpm() {
        // Uses the same lookup and caching as the other ad types, but passes 3 to EcpmReader.
        if (ecpm > 0) {
            return ecpm;
        }
        if (rewardAd != null) {
            subTasks = EcpmReader.getEcpmList(rewardAd, reporter, 3);
            if (subTasks.size() <= 0) {
                return super.getEcpm();
            }
            TaskExtra adSourceTask = subTasks.get(0);  // 永远为第一个
            String ecpm;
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
    public void onRewardVideoAdLoad() {
        if (callback != null) {
            // Load success only notifies the LoadCallback; the video may not be cached yet.
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onRewardVideoCached() {
        AdLog.log("onRewardVideoCached");
        // The flag is set before notifying so that a later setListener can replay the cache event.
        videoCached = true;
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onVideoCached(provider);
        }
    }

    @Override
    public void onRewardVideoLoadFail(@NonNull AdError adError) {
        // The SDK code and the joined message and thirdSdkErrorMessage are forwarded with
        // getPlatform().
        AdLog.log("onRewardVideoLoadFail " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
        if (callback != null) {
            callback.onAdFailed(this, adError.code, adError.message + adError.thirdSdkErrorMessage, getPlatform());
        }
    }
}
