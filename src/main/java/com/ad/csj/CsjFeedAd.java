/*
 * Loads native feed ads through the TTAdNative SDK and turns each returned ad into a FeedAdItem
 * provider for the listener. The constructor fixes the image size and ad count, using AdParams
 * where given and the screen width otherwise. attach builds an AdSlot and requests ads, and the
 * SDK answers through onFeedAdLoad or onError, which store the ads and notify the LoadCallback.
 * setListener is meant to run after a successful load; before that it hands the listener an empty
 * list. For slots whose priceType is 3, onEcpmChanged and onLevelChanged report a win or a loss on
 * every stored ad.
 */
package com.ad.csj;

import android.content.Context;

import com.ad.adManager.AdParams;
import com.ad.adSource.INativeProvider;
import com.ad.adlistener.INativeAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;
import com.ad.provider.FeedAdItem;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 穿山甲原生广告
 */
public class CsjFeedAd extends AdTask<INativeAdListener, INativeProvider>
        implements TTAdNative.FeedAdListener {

    /**
     * Null until onFeedAdLoad receives a non-empty list, and reset to null by destroy, so every
     * reader checks it for null or empty first.
     */
    public List<TTFeedAd> feedAds;//广告集合
    public final int width;
    public final int height;
    public final int count;

    public CsjFeedAd(Context context, AdConfigItem slot, AdParams adParams, EventReporter reporter) {
        super(slot, reporter);
        this.reporter = reporter;
        if (adParams == null) {
            // Without params the ad spans the screen width and the height is 16:9 of it; the
            // integer division runs first, so a width of 1080 gives 1080/16=67, then 67*9=603
            // rather than 607.
            this.width = (int) ScreenUtils2.getScreenWidth(context);
            this.height = this.width / 16 * 9;
            this.count = weight;
        } else {
            this.width = adParams.getWidth() > 0 ? adParams.getWidth() : (int) ScreenUtils2.getScreenWidth(context);
            this.height = adParams.getHeight() > 0 ? adParams.getHeight() : this.width / 16 * 9;
            // Only a count from 1 to 3 is accepted; 0, negative values or 5 fall back to the
            // inherited weight.
            this.count = adParams.getCount() <= 3 && adParams.getCount() > 0 ? adParams.getCount() : weight;
            state = adParams.getCsjDownloadType();
            // fallbackIndex later selects the SDK load type in attach; state keeps the download
            // type from the params.
            fallbackIndex = adParams.getCsjAdLoadType();
        }
    }

    @Override
    public void onEcpmChanged(float ecpm) {
        // Win and loss are reported only when ads are stored and the slot's priceType is 3;
        // otherwise these calls do nothing.
        if (null != feedAds && !feedAds.isEmpty() && slot!=null
                && slot.priceType == 3) {
            for (TTFeedAd feedAd : feedAds) {
                // The win price passed on is 10% below the given ecpm, for example 100 becomes
                // 90.0, and the same value goes to every stored ad.
                feedAd.win(ecpm - ecpm * .1);
            }
        }
    }

    @Override
    public void onLevelChanged(int level) {
        if (null != feedAds && !feedAds.isEmpty() && slot!=null
                && slot.priceType == 3) {
            for (TTFeedAd feedAd : feedAds) {
                // The loss reason is "102" when level is 1 and "2" for any other level.
                feedAd.loss(null, level == 1 ? "102" : "2", null);
            }
            AdLog.log("广告位 "+slot.codeId+"   竞价失败");
        }
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setAdCount(count)
                .setImageAcceptedSize(width, height);
        // fallbackIndex 1 selects LOAD and 2 selects PRELOAD; any other value leaves the builder's
        // default load type.
        switch (fallbackIndex) {
            case 1:
                builder.setAdLoadType(TTAdLoadType.LOAD);
                break;
            case 2:
                builder.setAdLoadType(TTAdLoadType.PRELOAD);
                break;
        }
        AdSlot adSlot = builder.build();
        int adSource = slot.platform;
        // Platform 6 uses loadStream and every other platform uses loadFeedAd; both report back to
        // this object through onFeedAdLoad or onError.
        if (adSource == 6){
            mTTAdNative.loadStream(adSlot,this);
        }else {
            mTTAdNative.loadFeedAd(adSlot, this);
        }
    }

    @Override
    public void setListener(INativeAdListener listener) {
        super.setListener(listener);
        // The list is recreated on each call, so a repeated setListener rebuilds the providers
        // instead of appending duplicates.
        this.providers = new ArrayList<>();
        if (feedAds != null && !feedAds.isEmpty()) {
            for (int i = 0; i < feedAds.size(); i++) {
                // Each item gets its index in feedAds, the shared start time and the ecpm as
                // computed now, which is the same for all items.
                this.providers.add(new FeedAdItem(i, startTime, feedAds.get(i), listenerHolder, reporter, slot, getEcpm()));
            }
        }
        // The list is delivered even when it is empty, which happens if setListener runs before a
        // load succeeds.
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoadList(providers);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        feedAds = null;
    }

    @Override
    public int getPlatform() {
        return 2;
    }

    @Override
    public float getEcpm() {
        // For priceType 3 the price is read from the first ad's media extra info under "price"; no
        // ads, no map or no key falls back to super.getEcpm().
        if (slot.priceType == 3) {
            if (feedAds == null || feedAds.isEmpty()) {
                return super.getEcpm();
            }
            Map<String, Object> map = feedAds.get(0).getMediaExtraInfo();
            if (map != null) {
                Integer i = (Integer) map.get("price");
                return i == null ? super.getEcpm() : i;
            }
        } else {
            // For other price types a fixed price is used only when exactly one is configured, for
            // example prices {50} gives 50.0; none or several fall back to super.
            if (slot.prices != null && slot.prices.length == 1) {
                return slot.prices[0];
            }
        }
        return super.getEcpm();
    }

    @Override
    public void onError(int code, String message) {
        AdLog.log("onError "+code+message,getPlatform());
        if (callback != null) {
            callback.onAdFailed(CsjFeedAd.this, code, message, getPlatform());
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // A null or empty result counts as a failure with code -301, so feedAds keeps its old
        // value.
        if (ads == null || ads.isEmpty()) {
            if (callback != null) {
                callback.onAdFailed(CsjFeedAd.this, -301, "加载无效", getPlatform());
            }
            return;
        }
        feedAds = ads;
        // 多个广告引入level 参数
        level = ads.size();
        if (callback != null) {
            callback.onAdLoaded(CsjFeedAd.this);
        }
    }
}
