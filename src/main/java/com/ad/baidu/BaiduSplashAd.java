/*
 * Loads one Baidu splash ad for a configured slot and relays its events to the shared load
 * callback and the registered splash listener. The constructor reads the download-confirm setting
 * from params, and attach passes it to the SDK as a request extra before starting the load.
 * onADLoaded and onAdFailed report the load result, and setListener then wraps the ad in a
 * SplashAdResult and announces it. Display, click and dismiss events go straight to the listener,
 * and bidding outcomes go back to the SDK only when the slot's priceType is 3.
 */
package com.ad.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.ISplashProvider;
import com.ad.adlistener.ISplashAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.SplashAdResult;
import com.ad.util.AdLog;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

public class BaiduSplashAd extends AdTask<ISplashAdListener, ISplashProvider>
        implements SplashAd.SplashAdDownloadDialogListener, SplashInteractionListener {

    public SplashAd splashAd;
    /**
     * Public and only read here; it starts false, so dismissal reports onAdClose unless this is
     * set to true.
     */
    public boolean showingAsFloat;

    /**
     * When params is null, enabled keeps the value set by the superclass.
     */
    public BaiduSplashAd(AdConfig2.AdConfigItem slotId, AdParams params, EventReporter reporter) {
        super(slotId, reporter);
        if (params != null) {
            enabled = params.isDownloadConfirm();
        }

    }

    /**
     * For priceType 3 any exception while reading or parsing the level falls back to a single
     * configured price; otherwise unmatched cases use the superclass value.
     */
    @Override
    public float getEcpm() {
        if (slot.priceType == 1) {
            if (slot.prices != null && slot.prices.length == 1) {
                return slot.prices[0];
            }
        } else if (slot.priceType == 2) {
            if (splashAd != null) {
                String ecpmLevel = splashAd.getECPMLevel();
                if (!TextUtils.isEmpty(ecpmLevel) && TextUtils.isDigitsOnly(ecpmLevel)) {
                    int e = Integer.parseInt(ecpmLevel);
                    return e >= 0 ? e : 1;
                }
            }
        } else if (slot.priceType == 3) {
            if (splashAd != null) {
                try {
                    String ecpmLevel = splashAd.getECPMLevel();
                    if (!TextUtils.isEmpty(ecpmLevel) && TextUtils.isDigitsOnly(ecpmLevel)) {
                        int e = Integer.parseInt(ecpmLevel);
                        return e >= 0 ? e : 1;
                    }
                } catch (Exception e) {
                    if (slot.prices != null && slot.prices.length == 1) return slot.prices[0];
                }
            }
        }
        return super.getEcpm();
    }

    @Override
    public int getPlatform() {
        return 6;
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        // All extras are passed as strings, and use_dialog_frame follows enabled.
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .addExtra("fetchAd", "false")
                .addExtra("displayDownloadInfo", "true")
                .addExtra("use_dialog_frame", enabled ? "true" : "false");
        // This object serves both as the splash interaction listener and as the download dialog
        // listener.
        splashAd = new SplashAd(context, getCodeId(), builder.build(), this);
        splashAd.load();
    }

    @Override
    public void onAdPresent() {
        AdLog.log("onAdPresent");
        if(listenerHolder.getListener()!=null)listenerHolder.getListener().onAdExpose();

    }

    @Override
    public void onAdClick() {
        AdLog.log("onAdClick");
        if(listenerHolder.getListener()!=null)listenerHolder.getListener().onAdClick();
    }

    @Override
    public void onAdDismissed() {
        AdLog.log("onAdDismissed");

        // The same dismiss event is reported as the float closing or as the splash closing,
        // depending on showingAsFloat.
        if (showingAsFloat) {
            if(listenerHolder.getListener()!=null)listenerHolder.getListener().onCloseSplashFloat();
        } else {
            if(listenerHolder.getListener()!=null)listenerHolder.getListener().onAdClose();
        }

    }

    /**
     * A load failure goes both to the load callback with code -199 and to the listener, if one is
     * set, as a LoadAdError with code -302.
     */
    @Override
    public void onAdFailed(String s) {
        AdLog.logError("onAdFailed " + s, getPlatform());
        if (callback != null) {
            callback.onAdFailed(this, -199, s, getPlatform());
        }
        if(listenerHolder.getListener()!=null){
            listenerHolder.getListener().onAdError(new LoadAdError(-302,s));
        }
    }

    @Override
    public void onLpClosed() {
        AdLog.log("onLpClosed");
    }

    @Override
    public void onAdCacheSuccess() {

    }

    @Override
    public void onAdCacheFailed() {

    }

    @Override
    public void onADPrivacyLpShow() {

    }

    @Override
    public void onADPrivacyLpClose() {

    }

    /**
     * Only the load callback is told here; the listener learns of the ad in setListener.
     */
    @Override
    public void onADLoaded() {
        if (callback != null) callback.onAdLoaded(this);
    }

    @Override
    public void onADPermissionShow() {

    }

    @Override
    public void onADPermissionClose() {

    }

    @Override
    public void adDownloadWindowShow() {

    }

    @Override
    public void adDownloadWindowClose() {

    }

    /**
     * Expects attach to have run, since the result wraps the current splashAd and price.
     */
    @Override
    public void setListener(ISplashAdListener listener) {
        super.setListener(listener);
        provider = new SplashAdResult<>(splashAd, getPlatform(), listenerHolder, getEcpm());
        if(listenerHolder.getListener()!=null)listenerHolder.getListener().onAdLoad(provider);
    }

    /**
     * The SDK object is destroyed before the field is cleared, so the bidding hooks do nothing
     * afterwards.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    /**
     * Price 1 sends one failure code string and any other value sends the other.
     */
    @Override
    public void onLevelChanged(int price) {
        if (splashAd != null) {
            if (slot != null && slot.priceType == 3) {
                splashAd.biddingFail(price == 1 ? "203" : "100");
                AdLog.log("广告位 " + slot.codeId + "   竞价失败");
            }
        }
    }

    /**
     * For a winning bid of 200 the SDK is told 180.0, a tenth below the bid.
     */
    @Override
    public void onEcpmChanged(float ecpm) {
        if (splashAd != null) {
            // 以出价的九折上报竞价成功
            if (slot != null && slot.priceType == 3) {
                splashAd.biddingSuccess(String.valueOf(ecpm-ecpm*0.1));
            }
        }
    }
}
