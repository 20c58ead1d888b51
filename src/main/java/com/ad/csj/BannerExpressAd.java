/*
 * Wraps one banner express ad from the openadsdk SDK as an AdTask. attach builds an AdSlot for a
 * single ad, and the SDK answers through onNativeExpressAdLoad or onError, which pass the result
 * to the LoadCallback. setListener then wraps the loaded expressAd in a BannerProvider and hands
 * it to the listener through onAdLoad. Click, show and render events from the ad go out through
 * the shared listenerHolder. When slot.priceType is 3, getEcpm reads the bid price from the ad,
 * and onEcpmChanged or onLevelChanged report a win or a loss back to it.
 */
package com.ad.csj;

import android.content.Context;
import android.view.View;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IBannerProvider;
import com.ad.adlistener.IBannerAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.BannerListenerHolder;
import com.ad.provider.BannerProvider;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;
import java.util.Map;

public class BannerExpressAd extends AdTask<IBannerAdListener, IBannerProvider> implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Requested view width; 0 means attach uses the screen width instead.
     */
    public final int width;
    /**
     * Carousel interval in seconds, 30 when no params are given; onNativeExpressAdLoad applies it
     * only when it is positive.
     */
    public final int interval;
    public TTNativeExpressAd expressAd;

    public BannerExpressAd(AdConfig2.AdConfigItem slot, AdParams params, EventReporter wrapper) {
        super(slot, wrapper);
        if (params == null) {
            width = 0;
            interval = 30;
        } else {
            width = params.getWidth();
            interval = params.getBannerInterval();
            // state and fallbackIndex are inherited fields; without params they keep whatever the
            // base class set. attach maps fallbackIndex 1 to LOAD and 2 to PRELOAD, and any other
            // value leaves the builder's default.
            state = params.getCsjDownloadType();
            fallbackIndex = params.getCsjAdLoadType();
        }
        // Must be a BannerListenerHolder, because onRenderSuccess casts listenerHolder to that
        // type.
        listenerHolder = new BannerListenerHolder();
    }

    @Override
    public void onEcpmChanged(float ecpm) {
        // bidding type 3: report the win to the client bidding API
        if (expressAd != null && slot != null && slot.priceType == 3) {
            // The reported win price is 90% of ecpm: an ecpm of 100 reports 90.0.
            expressAd.win(ecpm - ecpm * 0.1);
        }
    }

    @Override
    public void onLevelChanged(int level) {
        if (expressAd != null && slot != null && slot.priceType == 3) {
            // The loss reason sent is "102" when level is 1 and "2" for any other level.
            expressAd.loss(null, String.valueOf(level == 1 ? 102 : 2), null);
            AdLog.log("广告位 " + slot.codeId + "   竞价失败");
        }
    }

    @Override
    public void attach(Context context, LoadCallback loadCallback) {
        this.context = context;
        callback = loadCallback;
        TTAdNative tTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(getCodeId())
                .setAdCount(1);
        // Only the width is constrained; the height is passed as 0.
        builder.setExpressViewAcceptedSize(width == 0 ? ScreenUtils2.getScreenWidth(context) : width, 0);
        if (fallbackIndex == 1) {
            builder.setAdLoadType(TTAdLoadType.LOAD);
        } else if (fallbackIndex == 2) {
            builder.setAdLoadType(TTAdLoadType.PRELOAD);
        }
        // This object receives the result as the NativeExpressAdListener.
        tTAdNative.loadBannerExpressAd(builder.build(), this);
    }

    @Override
    public void setListener(IBannerAdListener l) {
        super.setListener(l);
        // The provider wraps whatever expressAd holds at this moment, so it is null if this runs
        // before a successful load.
        provider = new BannerProvider(expressAd, listenerHolder, 2, getEcpm());
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        expressAd = null;
    }

    @Override
    public int getPlatform() {
        return 2;
    }

    @Override
    public float getEcpm() {
        // For non-bidding slots, a single configured price is the fixed ecpm: prices {50} returns
        // 50. No prices, or more than one, falls back to the base value.
        if (slot.priceType != 3) {
            if (slot.prices != null && slot.prices.length == 1) {
                return slot.prices[0];
            }
            return super.getEcpm();
        } else {
            if (expressAd == null) {
                return super.getEcpm();
            }
            Map<String, Object> mediaExtraInfo = expressAd.getMediaExtraInfo();
            if (mediaExtraInfo != null) {
                // The "price" entry is read as an Integer and widened to float; if it is missing,
                // the base value is used.
                Integer price = (Integer) mediaExtraInfo.get("price");
                return price == null ? super.getEcpm() : price;
            } else {
                return super.getEcpm();
            }
        }
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdLog.log("onAdClicked", 2);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClick();
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        AdLog.log("onAdShow", 2);
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdExpose();
        }
    }

    @Override
    public void onError(int code, String message) {
        AdLog.log(code + message, 2);
        if (callback != null) {
            // The SDK load error is passed to the LoadCallback with platform 2, not to the ad
            // listener.
            callback.onAdFailed(this, code, message, getPlatform());
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result counts as a failed load with code -301.
        if (ads == null || ads.size() == 0) {
            if (callback != null) {
                callback.onAdFailed(this, -301, "加载无效", getPlatform());
            }
            return;
        }
        // Only the first ad is kept, which matches setAdCount(1).
        expressAd = ads.get(0);
        if (interval > 0) {
            // Seconds are converted to milliseconds: 30 becomes 30000.
            expressAd.setSlideIntervalTime(interval * 1000);
        }
        // Click, show and render callbacks come back to this object.
        expressAd.setExpressInteractionListener(this);
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdLog.log("onRenderFail", 2);
        if (listenerHolder.getListener() != null) {
            // Render failures go to the ad listener as a LoadAdError, not to the LoadCallback.
            listenerHolder.getListener().onAdError(new LoadAdError(code, "广告渲染错误：" + msg));
        }
    }

    @Override
    public void onRenderSuccess(View view, float widthDp, float heightDp) {
        AdLog.log("onRenderSuccess", 2);
        // Render success goes only to the holder's separate render listener.
        if (((BannerListenerHolder) listenerHolder).getRenderListener() != null) {
            ((BannerListenerHolder) listenerHolder).getRenderListener().onRenderSuccess(view, widthDp, heightDp);
        }
    }
}
