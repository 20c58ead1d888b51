/*
 * Adapts an ExpressInterstitialAd from the Baidu mobile ads SDK to the AdTask pipeline under
 * platform id 6. attach creates and loads the ad, with this object as the SDK listener. Load
 * results from onADLoaded, onAdFailed and onNoAd go to the LoadCallback. Once setListener has
 * wrapped the loaded ad in a PlatformInterstitial, display events such as exposure, click and
 * close go to the listener in listenerHolder. getEcpm, onEcpmChanged and onLevelChanged share the
 * expressAd field and the slot's priceType, and destroy clears that field so later price reads
 * fall back to the base value.
 */
package com.ad.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.PlatformInterstitial;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

public class BaiduExpressInterstitialProvider extends AdTask<IInterstitialAdListener, IInterstitialProvider> implements ExpressInterstitialListener {
    /**
     * Null until attach runs and again after destroy; the bidding and price methods check it for
     * null before use.
     */
    public ExpressInterstitialAd expressAd;

    public BaiduExpressInterstitialProvider(AdConfigItem slot, AdParams adParams, EventReporter reporter) {
        super(slot, reporter);
        // A null adParams leaves enabled at its inherited value; otherwise the download-confirm
        // flag is copied here and later passed to setDialogFrame in attach.
        if (adParams != null)
            this.enabled = adParams.isDownloadConfirm();
    }


    @Override
    public void onEcpmChanged(float ecPrice) {
        if (expressAd != null && slot != null && slot.priceType == 3) {
            // Reports a win with the price lowered by 10%, formatted as a double string: ecPrice
            // 10.0 gives 10.0 - 1.0 = 9.0, sent as "9.0". Only slots with priceType 3 report
            // bidding results.
            expressAd.biddingSuccess(ecPrice - (ecPrice * 0.1) + "");
        }
    }

    @Override
    public void onLevelChanged(int level) {
        if (expressAd != null && slot != null && slot.priceType == 3) {
            // Level 1 sends loss code "203"; any other level sends "100".
            expressAd.biddingFail(level == 1 ? "203" : "100");
            AdLog.log("广告位 " + slot.codeId + "   竞价失败");
        }
    }


    @Override
    public void attach(Context context, final LoadCallback callback) {
        // The callback is stored before loading starts because onADLoaded, onAdFailed and onNoAd
        // report through it.
        this.callback = callback;
        expressAd = new ExpressInterstitialAd(context, getCodeId());
        expressAd.setLoadListener(this);
        expressAd.setDialogFrame(enabled);
        expressAd.load();
    }

    @Override
    public void setListener(IInterstitialAdListener listener) {
        super.setListener(listener);
        // Built from the current expressAd, so setListener relies on attach having loaded the ad;
        // a new provider is created on each call and handed to the listener's onAdLoad.
        provider = new PlatformInterstitial<>(expressAd, 6, slot.adType, false, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdLoad(provider);
    }

    @Override
    public void destroy() {
        super.destroy();
        expressAd = null;
    }

    @Override
    public int getPlatform() {
        return 6;
    }

    @Override
    public float getEcpm() {
        // Price resolution by priceType: 1 uses the single configured price, and 2 and 3 parse the
        // SDK's ECPM level string, e.g. "120" gives 120.0. Any other case, including an empty or
        // non-digit string such as "12.5", falls through to the base AdTask value.
        if (slot.priceType == 1 && slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        } else if (slot.priceType == 2 && expressAd != null) {
            String value = expressAd.getECPMLevel();
            if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                int price = Integer.parseInt(value);
                return price < 0 ? 1 : price;
            }
        } else if (slot.priceType == 3 && expressAd != null) {
            try {
                String value = expressAd.getECPMLevel();
                if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                    int price = Integer.parseInt(value);
                    return price < 0 ? 1 : price;
                }
            } catch (Exception e) {
                // If reading or parsing the SDK value throws, a single configured price is used
                // before falling back to the base value.
                if (slot.prices != null && slot.prices.length == 1) {
                    return slot.prices[0];
                }
            }
        }
        return super.getEcpm();
    }


    @Override
    public void onADExposed() {
        AdLog.log("onADExposed ", getPlatform());
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdExpose();
    }

    @Override
    public void onADExposureFailed() {
        AdLog.log("onADExposureFailed ", getPlatform());
        // A failed exposure is reported to the display listener as error -306, not to the load
        // callback.
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdError(new LoadAdError(-306, "广告播放错误"));
    }

    @Override
    public void onADLoaded() {
        AdLog.log("onADLoaded ", getPlatform());
        // Load success goes to the LoadCallback rather than the display listener, which may not be
        // set yet.
        if (callback != null)
            callback.onAdLoaded(this);
    }

    @Override
    public void onAdCacheFailed() {

    }

    @Override
    public void onAdCacheSuccess() {

    }

    @Override
    public void onAdClick() {
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdClick();
    }

    @Override
    public void onAdClose() {
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdClose();
    }

    @Override
    public void onAdFailed(int code, String s) {
        AdLog.log("onAdFailed " + code + s, getPlatform());
        // onAdFailed and onNoAd end the load the same way, passing the SDK code and message
        // through with platform 6.
        if (callback != null)
            callback.onAdFailed(this, code, s, getPlatform());
    }

    @Override
    public void onLpClosed() {
        AdLog.log("onLpClosed ", getPlatform());
    }

    @Override
    public void onNoAd(int code, String s) {
        AdLog.log("onNoAd " + code + s, getPlatform());
        if (callback != null)
            callback.onAdFailed(this, code, s, getPlatform());
    }

    @Override
    public void onVideoDownloadFailed() {
        AdLog.log("onVideoDownloadFailed ", getPlatform());
    }


    @Override
    public void onVideoDownloadSuccess() {
        AdLog.log("onVideoDownloadSuccess ", getPlatform());
    }
}
