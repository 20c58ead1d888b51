/*
 * Loads one template interstitial ad from the TTAdSdk and shows it as soon as it renders. attach
 * requires an Activity context, requests a single ad of the configured size and registers this
 * object as the load listener. onNativeExpressAdLoad keeps the first ad and reports onAdLoaded,
 * while onError and an empty list report onAdFailed. setListener wraps the ad in a
 * PlatformInterstitial, makes this object its interaction listener, adds a dislike handler and
 * announces the provider. The render, click, show and dismiss callbacks implemented here forward
 * to the listener holder, and onRenderSuccess displays the ad over the saved Activity.
 */
package com.ad.csj;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.PlatformInterstitial;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Map;

public class InteractionExpressAdLoader extends AdTask<IInterstitialAdListener, IInterstitialProvider> implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {
    public final int expressWidth;
    public final int expressHeight;
    public TTNativeExpressAd ad;

    /**
     * Width and height each default to 300 when params is null or the value is not positive; for
     * example, width 0 and height 480 give 300 by 480.
     */
    public InteractionExpressAdLoader(AdConfig2.AdConfigItem item, AdParams params, EventReporter eventReporter) {
        super(item, eventReporter);
        if (params == null) {
            expressWidth = 300;
            expressHeight = 300;
        } else {
            expressWidth = params.getWidth() > 0 ? params.getWidth() : 300;
            expressHeight = params.getHeight() > 0 ? params.getHeight() : 300;
            state = params.getCsjDownloadType();
            fallbackIndex = params.getCsjAdLoadType();
        }
    }

    /**
     * Only bidding slots report a win, at 90 percent of the given ecpm: an ecpm of 50 becomes 45.
     */
    @Override
    public void onEcpmChanged(float ecpm) {
        if (ad == null || slot == null) {
            return;
        }
        // bid type 3: client-side bidding
        if (slot.priceType == 3) {
            double price = ecpm;
            ad.win(price - 0.1 * price);
        }
    }

    /**
     * For bidding slots, a loss is reported with the reason string "102" when level is 1 and "2"
     * otherwise.
     */
    @Override
    public void onLevelChanged(int level) {
        if (ad == null || slot == null) {
            return;
        }
        if (slot.priceType == 3) {
            ad.loss(null, level == 1 ? "102" : "2", null);
            AdLog.log("广告位 " + slot.codeId + "   竞价失败");
        }
    }

    /**
     * Throws a RuntimeException for a non-Activity context, because both the dislike callback and
     * showInteractionExpressAd later cast the saved context to Activity.
     */
    @Override
    public void attach(Context context, LoadCallback callback) {
        if (!(context instanceof Activity)) {
            throw new RuntimeException("加载banner需要使用Activity作为context");
        }
        this.context = context;
        this.callback = callback;
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight); //期望模板广告view的size
        // A fallbackIndex of 2 selects PRELOAD and 1 selects LOAD; other values keep the builder's
        // default.
        switch (fallbackIndex) {
            case 2:
                builder.setAdLoadType(TTAdLoadType.PRELOAD);
                break;
            case 1:
                builder.setAdLoadType(TTAdLoadType.LOAD);
                break;
        }
        AdSlot adSlot = builder.build();
        mTTAdNative.loadInteractionExpressAd(adSlot, this);
    }

    /**
     * Needs a loaded ad, because ad is called directly here, so this must follow a successful
     * onNativeExpressAdLoad. The provider is created before the listeners are attached and takes
     * the ecpm of that ad.
     */
    @Override
    public void setListener(IInterstitialAdListener listener) {
        super.setListener(listener);
        provider = new PlatformInterstitial<>(ad, 2, slot.adType, false, getEcpm(), listenerHolder);
        ad.setExpressInteractionListener(this);
        //dislike设置
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                AdLog.log("onShow");
            }

            // Any dislike choice is reported to the listener as a close.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                AdLog.log("onSelected " + position + " : " + value + " : ", 2);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }

            @Override
            public void onCancel() {
                AdLog.log("onCancel");
            }

        });
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    /**
     * Clearing ad makes the bidding callbacks return early and stops onRenderSuccess from showing
     * anything.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (ad != null) {
            ad = null;
        }
    }

    @Override
    public int getPlatform() {
        return 2;
    }

    /**
     * Non-bidding slots use the single configured price when exactly one exists. Bidding slots use
     * the Integer under "price" in the ad's media extra info, and otherwise fall back to the
     * parent's value.
     */
    @Override
    public float getEcpm() {
        if (slot.priceType != 3) {
            if (slot.prices != null && slot.prices.length == 1) {
                return slot.prices[0];
            }
        } else {
            if (ad != null) {
                Map<String, Object> map = ad.getMediaExtraInfo();
                if (map != null) {
                    Integer ecpm = (Integer) map.get("price");
                    return ecpm == null ? super.getEcpm() : ecpm;
                }
            }
        }
        return super.getEcpm();
    }

    /**
     * These interaction callbacks come from the ad registered in setListener and forward click,
     * close and expose events to the current listener.
     */
    @Override
    public void onAdClicked(View view, int i) {
        AdLog.log("onAdClicked", 2);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClick();
        }
    }

    @Override
    public void onAdDismiss() {
        AdLog.log("onADClosed", 2);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClose();
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        AdLog.log("onAdShow", 2);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdExpose();
        }
    }

    @Override
    public void onError(int code, String msg) {
        AdLog.log(code + msg, 2);
        if (callback != null) {
            callback.onAdFailed(this, code, msg, getPlatform());
        }
    }

    /**
     * Only the first ad is kept, matching the request for one ad in attach; a null or empty list
     * fails with code -301.
     */
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.size() == 0) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }
        ad = list.get(0);
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    /**
     * A render failure reaches the listener as onAdError, with the SDK code and message wrapped in
     * a LoadAdError.
     */
    @Override
    public void onRenderFail(View view, String message, int code) {
        AdLog.log("onRenderFail", 2);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdError(new LoadAdError(code, "广告渲染错误：" + message));
        }
    }

    /**
     * Showing happens right after a successful render, over the Activity saved in attach.
     */
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdLog.log("onRenderSuccess", 2);
        if (ad != null) {
            ad.showInteractionExpressAd((Activity) context);
        }
    }
}
