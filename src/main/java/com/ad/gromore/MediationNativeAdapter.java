/*
 * Adapts mediation native express ads to the AdTask framework as platform 8, requesting up to
 * count ads per load. attach builds the GMUnifiedNativeAd and slot, then loads at once or after
 * configLoad; onAdLoaded stores the returned ads and notifies the LoadCallback. setListener then
 * wraps each stored ad in an ExpressProvider, routes that ad's click, show, render-failure and
 * dislike events to the provider's own interaction listener, and delivers the provider list to the
 * listener. getEcpm reads EcpmReader with type 10 and caches the first positive value.
 */
package com.ad.gromore;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IExpressProvider;
import com.ad.adlistener.IExpressAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.api.TaskExtra;
import com.ad.listener.LoadCallback;
import com.ad.config.EventReporter;
import com.ad.provider.ExpressProvider;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;
import com.ad.util.StringUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class MediationNativeAdapter extends AdTask<IExpressAdListener, IExpressProvider> implements GMNativeAdLoadCallback, GMSettingConfigCallback{

    public GMAdSlotNative adSlot;
    public final int width, height, count;
    public GMUnifiedNativeAd unifiedAd;
    public List<GMNativeAd> nativeAds;

    public MediationNativeAdapter(Context context,AdConfigItem item, AdParams params,EventReporter reporter) {
        super(item,reporter);
        this.reporter = reporter;
        if (params == null){
            // Without params the ad fills the screen width, the height is 0 and the count falls
            // back to the inherited weight.
            width = (int) ScreenUtils2.getScreenWidth(context);
            height = 0;
            count = weight;
        }
        else {
            width = params.getWidth() > 0 ? params.getWidth() : (int) ScreenUtils2.getScreenWidth(context);
            height = params.getHeight() > 0 ? params.getHeight() : 0;
            // Counts outside 1 to 3 fall back to weight: for example 5 or 0 becomes weight, while
            // 2 stays 2.
            count = params.getCount() > 3 || params.getCount() <= 0 ? weight : params.getCount();
            state = params.getCsjDownloadType();
        }
    }

    @Override
    public void attach(Context context,LoadCallback callback){
        // Unlike the banner, any Context is accepted here. However, setAdListener sets the dislike
        // callback only when it is an Activity.
        super.attach(context,callback);

        // Any Context is passed to GMUnifiedNativeAd here, unlike the banner's Activity cast.
        unifiedAd = new GMUnifiedNativeAd(context, getCodeId());

        // The height may be 0 here when none was given, and setAdCount uses the clamped count from
        // the constructor.
        adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(1)
                .setImageAdSize(width,height)
                .setAdCount(count)
                .build();

        if (GMMediationAdSdk.configLoadSuccess()){
            unifiedAd.loadAd(adSlot, this);
        }
        else {
            GMMediationAdSdk.registerConfigCallback(this);
        }
    }

    @Override
    public void setListener(IExpressAdListener listener) {
        super.setListener(listener);
        List<IExpressProvider> list = new ArrayList<>();
        // Before a successful load, or after destroy, no providers are built, yet the listener
        // still receives an empty list.
        if (nativeAds != null && !nativeAds.isEmpty()){

            for (int i = 0;i < nativeAds.size();i ++) {
                GMNativeAd nativeAd = nativeAds.get(i);

                // Index i and startTime identify the ad within this batch; getEcpm returns the
                // cached value after the first positive read, so every provider normally shares
                // one eCPM.
                IExpressProvider provider = new ExpressProvider<>(i,startTime, nativeAd, 8,listenerHolder,reporter, slot,getEcpm());

                list.add(provider);

                // Each ad's listener captures its own provider, so events are attributed to the
                // right ad and go to that provider's interaction listener rather than
                // listenerHolder.
                nativeAd.setNativeAdListener(new GMNativeExpressAdListener() {

                    @Override
                    public void onAdClick() {
                        AdLog.print("onAdClicked ",8);
                        if (provider.getInteractionListener() != null) {
                            provider.getInteractionListener().onAdClick(provider);
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLog.print("onAdShow ",8);
                        if (provider.getInteractionListener() != null) {
                            provider.getInteractionListener().onAdExpose(provider);
                        }
                    }
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AdLog.print("onRenderFail ",8);
                        if (provider.getInteractionListener() != null) {
                            provider.getInteractionListener().onAdError(provider,new LoadAdError(code,"广告渲染错误：" + msg));
                        }
                    }
                    @Override
                    public void onRenderSuccess(float width, float height) {
                        // Render success is only logged; only render failure reaches the
                        // interaction listener, as an error with the SDK code.
                        AdLog.print("onRenderSuccess " + width + height,8);
                    }
                });

                // The dislike callback needs an Activity, so it is set only when the attached context is one.
                if (context instanceof Activity) {
                nativeAd.setDislikeCallback(((Activity)context), new GMDislikeCallback() {
                    @Override
                    public void onShow() {
                    }
                    @Override
                    public void onSelected(int position, @Nullable String value) {
                        // Choosing any dislike option is treated as closing the ad.
                        AdLog.print("onSelected " + position + " : " + value,8);
                        if (provider.getInteractionListener() != null) {
                            provider.getInteractionListener().onAdClose(provider);
                        }
                    }
                    @Override
                    public void onCancel() {
                    }
                    @Override
                    public void onRefuse() {
                    }
                });
                }
            }
        }
        // The previous provider list is replaced, not merged, each time setListener runs.
        providers = list;
        if (listenerHolder.getListener() != null){
            listenerHolder.getListener().onAdLoadList(providers);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the ads list is cleared; unifiedAd keeps its reference, so getEcpm after destroy
        // can still attempt reflection on it unless a value is cached.
        if (unifiedAd != null) {
            unifiedAd.destroy();
            GMMediationAdSdk.unregisterConfigCallback(this);
        }
        nativeAds = null;
    }

    @Override
    public void configLoad() {
        // Runs once the SDK reports config loaded after the registration in attach.
        unifiedAd.loadAd(adSlot, this);
    }

    @Override
    public int getPlatform() {
        return 8;
    }

    @Override
    public float getEcpm() {
        if (ecpm > 0){
            return ecpm;
        }
        if (unifiedAd != null){
            // Type 10 makes findEcpmMethod climb four superclasses from the type of field "b",
            // with no extra hop through "f".
            subTasks = EcpmReader.getEcpmList(unifiedAd, reporter,10);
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
            // The value must be non-empty, numeric and positive; otherwise nothing is cached and
            // the super value is returned.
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
    public void onAdLoadedFail(@NonNull AdError adError) {
        AdLog.print("onAdLoadedFail " + adError.code + adError.message + adError.thirdSdkErrorMessage,8);
        if (callback != null){
            callback.onAdFailed(this,adError.code,adError.message + adError.thirdSdkErrorMessage,getPlatform());
        }
    }

    @Override
    public void onAdLoaded(@NonNull List<GMNativeAd> list) {
        // An empty or null result is reported as failure -301 rather than success, so callers
        // never see a loaded task with no ads.
        if (list == null || list.isEmpty()){
            if (callback != null){
                callback.onAdFailed(this,-301,"加载无效",getPlatform());
            }
            return;
        }
        nativeAds = list;
        // level records how many ads actually arrived, which can be fewer than the requested
        // count.
        level = nativeAds.size();
        if (callback != null){
            callback.onAdLoaded(this);
        }
    }

}
