/*
 * Adapts a mediation banner ad to the AdTask framework as platform 8. attach builds the GMBannerAd
 * and its slot, then loads at once if the mediation config is ready, or registers itself and loads
 * in configLoad; load results go to the LoadCallback. setListener dereferences bannerAd, so it
 * must run after attach. It wraps the ad in a BannerProvider carrying the current getEcpm value
 * and forwards banner events to the listener. getEcpm reads the first entry from EcpmReader with
 * type 4 and caches the first positive value.
 */
package com.ad.gromore;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IBannerProvider;
import com.ad.adlistener.IBannerAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.api.TaskExtra;
import com.ad.listener.LoadCallback;
import com.ad.config.EventReporter;
import com.ad.provider.BannerProvider;
import com.ad.util.AdLog;
import com.ad.util.StringUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;

public class MediationBannerAdapter extends AdTask<IBannerAdListener, IBannerProvider> implements GMBannerAdLoadCallback, GMSettingConfigCallback{

    public GMBannerAd bannerAd;
    public GMAdSlotBanner bannerSlot;
    public final int width, height;

    public MediationBannerAdapter(AdConfigItem item, AdParams params, EventReporter reporter) {
        super(item,reporter);
        // Without params both sizes stay 0, which makes attach leave the slot at its default size.
        if (params == null){
            width = 0;
            height = 0;
            return;
        }
        this.width = params.getWidth();
        this.height = params.getHeight();
        params.getBannerInterval();
        state = params.getCsjDownloadType();
    }

    @Override
    public void attach(Context context,LoadCallback callback){
        this.context = context;
        this.callback = callback;
        // The context and callback are stored before this check, and the check precedes any ad
        // creation, because GMBannerAd takes an Activity.
        if (!(context instanceof Activity)){
            throw new RuntimeException("加载GromoreBanner需要使用Activity作为context");
        }

        bannerAd = new GMBannerAd((Activity) context,getCodeId());

        GMAdSlotBanner.Builder builder = new GMAdSlotBanner.Builder()
                .setGMAdSlotBaiduOption(new GMAdSlotBaiduOption.Builder().build())
                .setAllowShowCloseBtn(true);
        // A size is applied only when both dimensions are non-zero; a single zero dimension keeps
        // the builder defaults.
        if (width != 0 && height != 0){
            builder.setBannerSize(6);
            builder.setImageAdSize(width, height);
        }
            bannerSlot = builder.build();

        if (GMMediationAdSdk.configLoadSuccess()){
            bannerAd.loadAd(bannerSlot, this);
        }else {
            GMMediationAdSdk.registerConfigCallback(this);
        }
    }

    @Override
    public void setListener(IBannerAdListener listener) {
        super.setListener(listener);
        // Each event looks up the listener through listenerHolder at the moment it fires, so
        // events reach whichever listener is current and are dropped while none is set.
        bannerAd.setAdBannerListener(new GMBannerAdListener() {

            @Override
            public void onAdClicked() {
                AdLog.log("onAdClicked");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            @Override
            public void onAdShow() {
                AdLog.log("onAdShow");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                AdLog.print("onAdShowFail " + adError.code + adError.message + adError.thirdSdkErrorMessage,8);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdError(new LoadAdError(adError.code,"广告播放错误：" + adError.message + adError.thirdSdkErrorMessage));
                }
            }

            @Override
            public void onAdOpened() {
                AdLog.log("onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                AdLog.log("onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                AdLog.log("onAdClosed");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }
        });
        // The provider receives the eCPM computed now; getEcpm may run reflection on the first
        // call and then serve the cached value.
        provider = new BannerProvider<>(bannerAd,listenerHolder,8,getEcpm());
        if (listenerHolder.getListener() != null){
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering only inside the null check relies on attach having registered, if at all,
        // after creating bannerAd; nulling it afterwards makes getEcpm skip reflection and fall
        // back to super.
        if (bannerAd != null){
            bannerAd.destroy();
            GMMediationAdSdk.unregisterConfigCallback(this);
        }
        bannerAd = null;
    }

    @Override
    public void configLoad() {
        // Runs once the SDK reports config loaded after the registration in attach, reusing the
        // slot built there.
        bannerAd.loadAd(bannerSlot, this);
    }

    @Override
    public int getPlatform() {
        return 8;
    }

    @Override
    public float getEcpm() {
        // A positive cached value short-circuits, so reflection runs at most until one positive
        // value has been found.
        if (ecpm > 0){
            return ecpm;
        }
        if (bannerAd != null){

            // subTasks keeps the full per-ad list on the task, even when the first entry is later
            // rejected.
            subTasks = EcpmReader.getEcpmList(bannerAd, reporter,4);
            if (subTasks.size() <= 0){
                return super.getEcpm();
            }
            TaskExtra extra = subTasks.get(0);
            String s;
            if (extra == null){
                s = EcpmReader.getConfig(slot.id);
            }else {
                s = extra.value;
            }
            // The value must be non-empty, numeric and positive; for example "0" parses to 0, is
            // not cached and falls through to super, so the next call reads again.
            if (!StringUtils.isEmpty(s)){
                if (StringUtils.isNumeric(s)){
                    float v = Float.parseFloat(s);
                    if (v > 0){
                        ecpm = v;
                        return v;
                    }
                }
            }
        }
        return super.getEcpm();

    }

    @Override
    public void onAdFailedToLoad(@NonNull AdError adError) {
        // The SDK code is passed through with message and third-party message concatenated, tagged
        // with platform 8.
        AdLog.print("onAdFailedToLoad " + adError.code + adError.message + adError.thirdSdkErrorMessage,8);
        if (callback != null){
            callback.onAdFailed(this,adError.code,adError.message + adError.thirdSdkErrorMessage,getPlatform());
        }
    }

    @Override
    public void onAdLoaded() {
        if (callback != null){
            callback.onAdLoaded(this);
        }
    }

}
