/*
 * Requests a batch of draw-feed express video ads and turns each one into a provider. The
 * constructor fixes the size and the number of ads, and attach sends the request.
 * onNativeExpressAdLoad stores the returned list, records its size in level and signals the
 * LoadCallback. setListener wraps each ad in a DrawExpressProvider keyed by its index and attaches
 * per-ad video and interaction listeners that send events tagged with that provider. It then
 * delivers the whole list at once through onAdLoadList. Bidding results are reported to every ad
 * in the list, while getEcpm reads the price from the first ad only.
 */
package com.ad.csj;

import android.content.Context;
import android.view.View;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IDrawExpressProvider;
import com.ad.adlistener.IDrawExpressAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.callback.BaseAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.DrawExpressProvider;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DrawExpressAd extends AdTask<IDrawExpressAdListener, IDrawExpressProvider> implements TTAdNative.NativeExpressAdListener {
    public final int width;
    public final int height;
    public final int count;
    /**
     * Null until a load succeeds, and again after destroy.
     */
    public List<TTNativeExpressAd> expressAds;

    public DrawExpressAd(Context context, AdConfig2.AdConfigItem slot, AdParams params, EventReporter wrapper) {
        super(slot, wrapper);
        if (params == null) {
            // Without params, the count falls back to the inherited weight and the size to the
            // full screen.
            count = weight;
            width = (int) ScreenUtils2.getScreenWidth(context);
            height = (int) ScreenUtils2.getScreenHeight(context);
        } else {
            // A width or height of zero or less falls back to the screen dimension.
            width = params.getWidth() > 0 ? params.getWidth() : (int) ScreenUtils2.getScreenWidth(context);
            height = params.getHeight() > 0 ? params.getHeight() : (int) ScreenUtils2.getScreenHeight(context);
            // only 1..3 ads per request are accepted, otherwise the default count is used
            count = params.getCount() > 3 || params.getCount() <= 0 ? weight : params.getCount();
            // attach reads fallbackIndex: 1 selects LOAD, 2 selects PRELOAD, and anything else
            // keeps the default.
            state = params.getCsjDownloadType();
            fallbackIndex = params.getCsjAdLoadType();
        }
    }

    @Override
    public void onEcpmChanged(float ecpm) {
        // Nothing is reported before a load succeeds or after destroy.
        if (expressAds == null || expressAds.isEmpty()) {
            return;
        }
        if (slot != null && slot.priceType == 3) {
            for (TTNativeExpressAd expressAd : expressAds) {
                // Every ad gets the same win price of 90% of ecpm: an ecpm of 200 reports 180.0 to
                // each.
                expressAd.win(ecpm - ecpm * 0.1);
            }
        }
    }

    @Override
    public void onLevelChanged(int level) {
        if (expressAds == null || expressAds.isEmpty()) {
            return;
        }
        if (slot != null && slot.priceType == 3) {
            for (TTNativeExpressAd expressAd : expressAds) {
                // Each ad gets the same loss reason, "102" for level 1 and "2" otherwise; the log
                // line is written once per slot, not once per ad.
                expressAd.loss(null, String.valueOf(level == 1 ? 102 : 2), null);
            }
            AdLog.log("广告位 " + slot.codeId + "   竞价失败");
        }
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        TTAdNative tTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setAdCount(count)
                .setExpressViewAcceptedSize(width, height);
        if (fallbackIndex == 1) {
            builder.setAdLoadType(TTAdLoadType.LOAD);
        } else if (fallbackIndex == 2) {
            builder.setAdLoadType(TTAdLoadType.PRELOAD);
        }
        // The result arrives in onNativeExpressAdLoad or onError on this object.
        tTAdNative.loadExpressDrawFeedAd(builder.build(), this);
    }

    @Override
    public void setListener(IDrawExpressAdListener adListener) {
        super.setListener(adListener);
        // A fresh list is built on every call; if no ads were loaded, the listener still receives
        // it empty.
        providers = new ArrayList<>();
        if (expressAds != null && !expressAds.isEmpty()) {
            for (int i = 0; i < expressAds.size(); i++) {
                // Each provider is bound to its ad's position, and the anonymous listeners below
                // capture that provider, so every event is tagged with the ad it came from.
                final int index = i;
                TTNativeExpressAd ad = expressAds.get(index);
                // Every provider gets the same ecpm, which under bidding is the first ad's price.
                DrawExpressProvider provider = new DrawExpressProvider(index, ad, 2, listenerHolder, getEcpm());
                providers.add(provider);
                ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                    @Override
                    public void onClickRetry() {
                        AdLog.log("onClickRetry");
                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {

                    }

                    @Override
                    public void onVideoAdComplete() {
                        AdLog.log("onVideoAdComplete");
                        // The listener is looked up when the event fires, so events go to
                        // whichever listener is set at that time.
                        if (listenerHolder.getListener() != null) {
                            listenerHolder.getListener().onAdVideoPlayComplete(provider);
                        }
                    }

                    @Override
                    public void onVideoAdContinuePlay() {
                        AdLog.log("onVideoAdContinuePlay");
                        if (listenerHolder.getListener() != null) {
                            listenerHolder.getListener().onVideoAdResume(provider);
                        }
                    }

                    @Override
                    public void onVideoAdPaused() {
                        AdLog.log("onVideoAdPaused");
                        if (listenerHolder.getListener() != null) {
                            listenerHolder.getListener().onVideoAdPause(provider);
                        }
                    }

                    @Override
                    public void onVideoAdStartPlay() {
                        AdLog.log("onVideoAdStartPlay");
                        if (listenerHolder.getListener() != null) {
                            listenerHolder.getListener().onAdVideoPlayStart(provider);
                        }
                    }

                    @Override
                    public void onVideoError(int code, int message) {
                        AdLog.log("onVideoError", getPlatform());
                        if (listenerHolder.getListener() != null) {
                            // The listener must be a BaseAdWrapper, or the cast throws. The error
                            // is recorded against the provider's index before onAdError is called.
                            LoadAdError error = new LoadAdError(code, "广告渲染错误：" + message);
                            ((BaseAdWrapper) listenerHolder.getListener()).reportError(error, provider.getIndex());
                            listenerHolder.getListener().onAdError(error);
                        }
                    }

                    @Override
                    public void onVideoLoad() {
                        AdLog.log("onVideoLoad");
                    }
                });
                ad.setCanInterruptVideoPlay(true);
                // Interaction events are forwarded per ad with its own provider, the same way as
                // the video events.
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdLog.log("onAdClicked");
                        if (listenerHolder.getListener() != null) {
                            listenerHolder.getListener().onAdClick(provider);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdLog.log("onAdShow");
                        if (listenerHolder.getListener() != null) {
                            listenerHolder.getListener().onAdExpose(provider);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AdLog.log("onRenderFail", getPlatform());
                        if (listenerHolder.getListener() != null) {
                            // Render failures follow the same path as video errors: reportError
                            // with the index, then onAdError.
                            LoadAdError error = new LoadAdError(code, "广告渲染错误：" + msg);
                            ((BaseAdWrapper) listenerHolder.getListener()).reportError(error, provider.getIndex());
                            listenerHolder.getListener().onAdError(error);
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float widthDp, float heightDp) {
                        AdLog.log("onRenderSuccess");
                        if (listenerHolder.getListener() != null) {
                            // Render success is reported per provider, so each ad's view can be
                            // handled on its own.
                            listenerHolder.getListener().onAdRenderSuccess(provider);
                        }
                    }
                });
            }
        }
        if (listenerHolder.getListener() != null) {
            // The list is delivered only after every ad has its listeners attached, so no event
            // can arrive for a provider the consumer has not yet received.
            listenerHolder.getListener().onAdLoadList(providers);
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        expressAds = null;
    }

    @Override
    public int getPlatform() {
        return 2;
    }

    @Override
    public float getEcpm() {
        // Same ecpm rule as the banner: a single configured price for non-bidding slots; under
        // bidding, the "price" entry from the first ad's media extra info.
        if (slot.priceType != 3) {
            if (slot.prices != null && slot.prices.length == 1) {
                return slot.prices[0];
            }
            return super.getEcpm();
        } else {
            if (expressAds == null || expressAds.isEmpty()) {
                return super.getEcpm();
            }
            Map<String, Object> mediaExtraInfo = expressAds.get(0).getMediaExtraInfo();
            if (mediaExtraInfo != null) {
                Integer price = (Integer) mediaExtraInfo.get("price");
                return price == null ? super.getEcpm() : price;
            } else {
                return super.getEcpm();
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        // The code and message are logged together and then passed to the LoadCallback.
        AdLog.log("onError " + code + message, 2);
        if (callback != null) {
            callback.onAdFailed(this, code, message, getPlatform());
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result counts as a failed load with code -301.
        if (ads == null || ads.isEmpty()) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }
        expressAds = ads;
        // The inherited level is set to the number of ads returned: 3 ads give level 3.
        level = ads.size();
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }
}
