/*
 * Requests up to adCount Huawei native ads through NativeAdLoader and collects each delivered
 * NativeAd in nativeAds. When the loader's onAdLoaded fires, an empty list is reported to the
 * LoadCallback as a failure and a non-empty one as a success. setListener wraps each collected ad
 * in a HuaweiNativeAd provider and passes the list to the listener. Loader click and impression
 * events go to the first provider's interaction listener. destroy destroys all collected ads and
 * nulls the list, and any ad that arrives after that is destroyed at once.
 */
package com.ad.mediation;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adSource.INativeProvider;
import com.ad.adlistener.INativeAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.HuaweiNativeAd;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;

import java.util.ArrayList;
import java.util.List;

public class NativeAdapter extends AdTask<INativeAdListener, INativeProvider> {

    /**
     * Example: a requested count of 2 gives 2, while 0, 5 or no AdParams gives the inherited
     * weight; only 1 to 3 are taken as given.
     */
    public final int adCount;
    public List<NativeAd> nativeAds = new ArrayList<>();

    public NativeAdapter(AdConfig2.AdConfigItem slot, AdParams adParams, EventReporter reporter) {
        super(slot, reporter);
        this.reporter = reporter;
        if (adParams == null) {
            adCount = weight;
        } else {
            adCount = adParams.getCount() > 3 || adParams.getCount() <= 0 ? weight : adParams.getCount();
            adParams.getAdMaxDuration();
            adParams.getAdMinDuration();
        }
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, getCodeId());
        // 配置视频广告参数。
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setStartMuted(true).build();
        // 配置广告参数。
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setVideoConfiguration(videoConfiguration)
                .setRequestCustomDislikeThisAd(false)
                .setChoicesPosition(1)
                .setRequestMultiImages(true)
                .build();
        builder.setNativeAdOptions(adConfiguration);


        AdListener adListener = new AdListener() {
            public void onAdLoaded() {
                // 广告加载成功。
                AdLog.log("onAdLoaded ", 7);
                // An empty list means the loader reported success without delivering a NativeAd,
                // and a null list means destroy has run; both are reported as failure -301.
                if (nativeAds == null || nativeAds.isEmpty()) {
                    if (NativeAdapter.this.callback != null) {
                        NativeAdapter.this.callback.onAdFailed(NativeAdapter.this, -301, "加载无效", getPlatform());
                    }
                } else {
                    if (NativeAdapter.this.callback != null) {
                        NativeAdapter.this.callback.onAdLoaded(NativeAdapter.this);
                    }
                }
            }

            public void onAdFailed(int errorCode) {
                // 广告加载失败。
                AdLog.log("onAdFailed " + errorCode, 7);
                if (NativeAdapter.this.callback != null) {
                    NativeAdapter.this.callback.onAdFailed(NativeAdapter.this, errorCode, "华为广告加载失败", getPlatform());
                }
            }

            public void onAdOpened() {
                // 广告被打开。
                AdLog.log("onAdOpened ", 7);
            }

            @Override
            public void onAdClicked() {
                // 广告被点击。
                AdLog.log("onAdClicked ", 7);
                // Events are credited to the first provider whichever ad fired them, so they reach
                // a listener only after setListener has built providers.
                if (providers != null
                        && providers.get(0) != null
                        && providers.get(0).getInteractionListener() != null) {
                    providers.get(0).getInteractionListener().onAdClick(providers.get(0));
                }
            }

            public void onAdLeave() {
                // 用户离开应用。
                AdLog.log("onAdLeave ", 7);
            }

            @Override
            public void onAdClosed() {
                // 广告被关闭。
                AdLog.log("onAdClosed ", 7);
            }

            @Override
            public void onAdImpression() {
                AdLog.log("onAdImpression" + this, 7);
                if (providers != null
                        && providers.get(0) != null
                        && providers.get(0).getInteractionListener() != null) {
                    providers.get(0).getInteractionListener().onAdExpose(providers.get(0));
                }
            }


        };
        // 为NativeAdLoader类设置广告加载监听器，您可以重写监听器内的方法来监听广告加载事件。
        builder.setAdListener(adListener);

        builder.setNativeAdLoadedListener(
                new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        AdLog.log("onNativeAdLoaded ", 7);
                        // The list is null only after destroy, so a late ad is released at once
                        // instead of being kept.
                        if (nativeAds == null) {
                            nativeAd.destroy();
                            return;
                        }
                        nativeAds.add(nativeAd);
                        // The inherited level field tracks how many ads have arrived so far.
                        level = nativeAds.size();
                    }
                });
        NativeAdLoader nativeAdLoader = builder.build();
        AdParam adParam = new AdParam.Builder().build();
        // 加载广告。
        nativeAdLoader.loadAds(adParam, adCount);
    }

    @Override
    public void setListener(INativeAdListener listener) {
        super.setListener(listener);
        List<INativeProvider> list = new ArrayList<>();
        if (nativeAds != null && !nativeAds.isEmpty()) {
            for (int i = 0; i < nativeAds.size(); i++) {
                // Each provider gets its index in the list, the task's startTime and the same
                // price.
                list.add(new HuaweiNativeAd(i, startTime, nativeAds.get(i), listenerHolder,
                        reporter, slot, getEcpm()));
            }
        }
        // providers is replaced even when the list is empty, and the listener is then given an
        // empty list.
        providers = list;
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoadList(providers);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // An empty list is left non-null, so ads arriving after such a destroy are still added.
        if (nativeAds != null && !nativeAds.isEmpty()) {
            for (NativeAd ad : nativeAds) {
                ad.destroy();
            }
            nativeAds = null;
        }
    }

    @Override
    public int getPlatform() {
        return 7;
    }

    @Override
    public float getEcpm() {
        // Same rule as InterstitialAdapter: a single configured price wins; otherwise the
        // base-class value is used.
        if (slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        }
        return super.getEcpm();
    }
}
