/*
 * Requests native express feed ads from the TTAdSdk and turns each returned ad into an
 * IExpressProvider. attach builds an AdSlot from the size, count and load type fixed in the
 * constructor, and passes this object as the SDK listener. onNativeExpressAdLoad then stores the
 * list and reports onAdLoaded to the saved LoadCallback, while onError and an empty result report
 * onAdFailed. setListener runs on the stored ads: it wraps each in a provider, wires click, show,
 * render, dislike and download callbacks, starts rendering and hands the whole list to the
 * listener. onEcpmChanged and onLevelChanged later report a bidding win or loss on every stored
 * ad, and destroy drops the list.
 */
package com.ad.csj;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IExpressProvider;
import com.ad.adlistener.IExpressAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;
import com.ad.provider.ExpressProvider;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the ad list between the SDK load callback and setListener. The bidding callbacks and
 * getEcpm also read that list, so they return early or fall back once destroy has cleared it.
 */
public class ExpressFeedAdLoader extends AdTask<IExpressAdListener, IExpressProvider> implements TTAdNative.NativeExpressAdListener {
    /**
     * Null until a non-empty load arrives and null again after destroy; getEcpm prices from its
     * first element.
     */
    public List<TTNativeExpressAd> ads;
    public final int expressWidth;
    public final int expressHeight;
    public final int adCount;
    /**
     * Without params, the width is the screen width, the height 0 and the count the inherited
     * weight. With params, a non-positive width or height falls back the same way, and a count
     * outside 1 to 3 falls back to weight: count 5 gives weight, count 2 gives 2. The two csj type
     * values are copied into state and fallbackIndex, which attach reads to pick the load type;
     * without params both keep the values set by the parent.
     */
    public ExpressFeedAdLoader(Context context, AdConfig2.AdConfigItem calculateSlot, AdParams params, EventReporter eventReporter) {
        super(calculateSlot, eventReporter);
        reporter = eventReporter;
        if (params == null) {
            expressWidth = (int) (ScreenUtils2.getScreenWidth(context));
            expressHeight = 0;
            adCount = weight;
        } else {
            expressWidth = params.getWidth() > 0 ? params.getWidth() : (int) (ScreenUtils2.getScreenWidth(context));
            expressHeight = params.getHeight() > 0 ? params.getHeight() : 0;
            adCount = (params.getCount() <= 3 && params.getCount() > 0) ? params.getCount() : weight;
            state = params.getCsjDownloadType();
            fallbackIndex = params.getCsjAdLoadType();
        }
    }

    /**
     * Only bidding slots report a win, and they report it on every stored ad at 90 percent of the
     * given ecpm.
     */
    @Override
    public void onEcpmChanged(float ecpm) {
        if (ads == null || ads.isEmpty() || slot == null) {
            return;
        }
        // bid type 3: client-side bidding
        if (slot.priceType == 3) {
            for (TTNativeExpressAd data : ads) {
                double price = ecpm;
                // An ecpm of 100 becomes 100 - 0.1 * 100 = 90.
                data.win(price - 0.1 * price);
            }
        }
    }

    /**
     * For bidding slots, a loss is reported on every stored ad, with the reason string "102" when
     * level is 1 and "2" for any other level.
     */
    @Override
    public void onLevelChanged(int level) {
        if (ads == null || ads.isEmpty() || slot == null) {
            return;
        }
        if (slot.priceType == 3) {
            for (TTNativeExpressAd data : ads) {
                data.loss(null, level == 1 ? "102" : "2", null);
            }
            AdLog.log("广告位 " + slot.codeId + "   竞价失败");
        }
    }

    /**
     * Context and callback are saved before loading because the SDK answers through this object.
     * onNativeExpressAdLoad and onError report through the saved callback, and setListener needs
     * the saved context for the dislike dialog.
     */
    @Override
    public void attach(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(adCount) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(expressWidth, expressHeight);
        // A fallbackIndex of 2 asks for PRELOAD and 1 asks for LOAD; any other value leaves the
        // builder's default load type.
        switch (fallbackIndex) {
            case 2:
                builder.setAdLoadType(TTAdLoadType.PRELOAD);
                break;
            case 1:
                builder.setAdLoadType(TTAdLoadType.LOAD);
                break;
        }
        AdSlot adSlot = builder.build();
        mTTAdNative.loadNativeExpressAd(adSlot, this);
    }

    /**
     * When the ad list is missing or empty, providers is still set to an empty list and passed to
     * the listener, so the caller is told about zero ads instead of waiting.
     */
    @Override
    public void setListener(IExpressAdListener listener) {
        super.setListener(listener);
        List<IExpressProvider> providers = new ArrayList<>();
        if (ads == null || ads.isEmpty()) {
            this.providers = providers;
            if (listenerHolder.getListener() != null) {
                listenerHolder.getListener().onAdLoadList(providers);
            }
            return;
        }
        for (int i = 0; i < ads.size(); i++) {
            final TTNativeExpressAd data = ads.get(i);
            // Each provider gets its list index, the load start time, the shared listener holder
            // and the ecpm computed from the first ad, so every provider from one load carries the
            // same price.
            final IExpressProvider provider = new ExpressProvider<>(i, startTime, data, 2, listenerHolder, reporter, slot, getEcpm());
            providers.add(provider);
            //设置广告互动监听回调
            data.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                // Each SDK callback forwards to the interaction listener of its own provider,
                // captured as a final local, and is skipped while that listener is null.
                @Override
                public void onAdClicked(View view, int type) {
                    AdLog.log("onAdClicked ", 2);
                    if (provider.getInteractionListener() != null) {
                        provider.getInteractionListener().onAdClick(provider);
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    AdLog.log("onAdShow ", 2);

                    if (provider.getInteractionListener() != null) {
                        provider.getInteractionListener().onAdExpose(provider);
                    }
                }

                // A render failure reaches the listener as onAdError, with the SDK code and
                // message wrapped in a LoadAdError.
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    AdLog.log("onRenderFail ", 2);
                    if (provider.getInteractionListener() != null) {
                        provider.getInteractionListener().onAdError(provider, new LoadAdError(code, "广告渲染错误：" + msg));
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    AdLog.log("onRenderSuccess ", 2);
                    //返回view的宽高 单位 dp
                }
            });
            //dislike设置
            //使用默认个性化模板中默认dislike弹出样式
            if (context instanceof Activity) {
            // Only reached when the context is an Activity; with any other context no dislike
            // callback is set, so a dislike choice never sends onAdClose.
            data.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    AdLog.log("onShow ", 2);
                }

                // Picking any dislike reason is treated as closing the ad.
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    AdLog.log("onSelected " + position + " : " + value, 2);
                    if (provider.getInteractionListener() != null) {
                        provider.getInteractionListener().onAdClose(provider);
                    }
                }

                @Override
                public void onCancel() {
                    AdLog.log("onCancel ", 2);
                }


            });
            }
            // interaction type 4: app download ad
            if (data.getInteractionType() == 4) {
                // Download progress is only logged; nothing is forwarded to the provider.
                data.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        AdLog.log("onDownloadActive" + appName, 2);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        AdLog.log("onDownloadPaused" + appName, 2);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AdLog.log("onDownloadFailed" + appName, 2);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdLog.log("onDownloadFinished", 2);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdLog.log("onInstalled" + appName, 2);
                    }
                });
            }

            //调用render方法开始渲染广告
            data.render();
        }
        // providers is assigned before the listener is told, so the listener can already read it
        // during onAdLoadList.
        this.providers = providers;
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoadList(providers);
        }
    }

    /**
     * Clearing ads after the parent's destroy makes later bidding callbacks return early and makes
     * getEcpm fall back to the parent's value for bidding slots.
     */
    @Override
    public void destroy() {
        super.destroy();
        ads = null;
    }

    @Override
    public int getPlatform() {
        return 2;
    }

    /**
     * Non-bidding slots use the configured price only when exactly one is listed: prices {5} gives
     * 5, while {5, 8} falls through to the parent. Bidding slots read the Integer stored under
     * "price" in the first ad's media extra info. With no ads, no map or no price key, the
     * parent's value is used.
     */
    @Override
    public float getEcpm() {
        if (slot.priceType != 3) {
            if (slot.prices != null && slot.prices.length == 1) {
                return slot.prices[0];
            }
        } else {
            if (ads != null && !ads.isEmpty()) {
                Map<String, Object> map = ads.get(0).getMediaExtraInfo();
                if (map != null) {
                    Integer ecpm = (Integer) map.get("price");
                    return ecpm == null ? super.getEcpm() : ecpm;
                }
            }
        }
        return super.getEcpm();
    }

    /**
     * SDK load failures go to the callback with the SDK code and message, tagged with this
     * loader's platform value.
     */
    @Override
    public void onError(int i, String s) {
        AdLog.log("onError " + i + s, 2);
        if (callback != null) {
            callback.onAdFailed(this, i, s, getPlatform());
        }
    }

    /**
     * A null or empty list counts as a failure with code -301. Otherwise the list is kept and
     * level is set to its size (3 ads give level 3) before onAdLoaded lets the caller go on to
     * setListener.
     */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }
        ads = list;
        level = ads.size();
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }
}
