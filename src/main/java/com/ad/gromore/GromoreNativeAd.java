/*
 * Requests a batch of mediated native ads and makes one provider for each GMNativeAd returned. The
 * constructor fixes image size and ad count. attach builds a GMUnifiedNativeAd and its slot, then
 * loads at once or after the SDK config callback runs configLoad. onAdLoaded stores the list and
 * reports success. setListener then wraps each stored ad in a GroMoreNativeAd carrying its index,
 * startTime and the shared price, and passes the list to the listener. getEcpm keeps the first
 * positive price.
 */
package com.ad.gromore;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ad.adManager.AdParams;
import com.ad.adSource.INativeProvider;
import com.ad.adlistener.INativeAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.api.TaskExtra;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;
import com.ad.util.StringUtils;
import com.ad.provider.GroMoreNativeAd;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GromoreNativeAd extends AdTask<INativeAdListener, INativeProvider> implements GMNativeAdLoadCallback, GMSettingConfigCallback {

    public final int count;
    public final int width;
    public final int height;
    public List<GMNativeAd> adList;
    public GMUnifiedNativeAd unifiedAd;
    public GMAdSlotNative adSlot;
    /**
     * Width defaults to the screen width. Height defaults to 16:9 of the width, dividing before
     * multiplying: 1080 gives 1080/16=67, then 67*9=603. A count of 1 to 3 from params is used as
     * is; any other count, such as 0 or 5, falls back to weight.
     */
    public GromoreNativeAd(Context context, AdConfigItem slot, AdParams params, EventReporter reporter) {
        super(slot, reporter);
        this.reporter=reporter;
        if (params == null) {
            width = (int) ScreenUtils2.getScreenWidth(context);
            height = width / 16 * 9;
            count = weight;
        } else {
            width = params.getWidth() > 0 ? params.getWidth() : (int) ScreenUtils2.getScreenWidth(context);
            height = params.getHeight() > 0 ? params.getHeight() : width / 16 * 9;
            count = params.getCount() > 3 || params.getCount() <= 0 ? weight : params.getCount();
            state = params.getCsjDownloadType();
        }
    }


    @Override
    public void attach(Context context, LoadCallback callback) {
        // Unlike the interstitial, any Context is accepted, and the superclass stores context and
        // callback.
        super.attach(context, callback);
        unifiedAd = new GMUnifiedNativeAd(context, getCodeId());
        // 创建广告请求参数AdSlot
        adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度广告设置项
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 广点通广告设置项
                .setAdStyleType(2) // 广告样式类型
                .setImageAdSize(width, height) // 设置返回图片的大小参考值
                .setAdCount(count) // 请求广告数量为count个
                .build();
        // 判断配置文件是否下载成功
        if (GMMediationAdSdk.configLoadSuccess()) {
            // The SDK answers through onAdLoaded or onAdLoadedFail on this object.
            unifiedAd.loadAd(adSlot, this);
        } else {
            // 如果没成功，等待配置文件下载成功后再加载广告
            GMMediationAdSdk.registerConfigCallback(this);
        }

    }

    @Override
    public void setListener(INativeAdListener listener) {
        super.setListener(listener);
        // A new list is built on each call. With no stored ads, before loading or after destroy,
        // an empty list is still delivered.
        List<INativeProvider> providers = new ArrayList<>();
        if (adList != null && !adList.isEmpty()) {
            for (int i = 0; i < adList.size(); i++) {
                // getEcpm is called once per ad, but after the first positive value it returns the
                // cached ecpm.
                providers.add(new GroMoreNativeAd(i, startTime, adList.get(i), listenerHolder, reporter,slot,
                        getEcpm()));
            }
        }
        this.providers =providers;
        if(listenerHolder.getListener()!=null){
            listenerHolder.getListener().onAdLoadList(providers);
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
            GMMediationAdSdk.unregisterConfigCallback(this);
        }
        // Clearing adList makes any later setListener deliver no providers.
        adList = null;
    }

    @Override
    public void configLoad() {
        // Runs after the SDK config loads and reuses the unifiedAd and adSlot from attach.
        unifiedAd.loadAd(adSlot, this);
    }

    @Override
    public int getPlatform() {
        return 8;
    }

    @Override
    public float getEcpm() {
        // Uses the same lookup and caching as the other ad types, but passes 2 to EcpmReader.
        if (ecpm > 0) {
            return ecpm;
        }
        if (unifiedAd != null) {
            subTasks = EcpmReader.getEcpmList(unifiedAd, reporter, 2);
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
    public void onAdLoaded(@NonNull List<GMNativeAd> list) {
        // A null or empty result is reported as failure -301. Otherwise level records how many ads
        // came back.
        if (list != null && !list.isEmpty()) {
            adList = list;
            level = list.size();
            if (callback != null) {
                callback.onAdLoaded(this);
            }
        } else {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
        }


    }

    @Override
    public void onAdLoadedFail(@NonNull AdError adError) {
        // The SDK code and the joined message and thirdSdkErrorMessage go to the callback with
        // getPlatform().
        AdLog.log("onAdLoadedFail " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
        if (callback != null) {
            callback.onAdFailed(this, adError.code, adError.message + adError.thirdSdkErrorMessage, getPlatform());
        }
    }
}
