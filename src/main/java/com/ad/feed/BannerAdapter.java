/*
 * Loads a refreshing banner view and adapts its callbacks to the shared ad-task pipeline. attach
 * creates the banner on an Activity with this object as its listener and starts loading;
 * onADReceive or onNoAD then report to the load callback. setListener wraps the view in a
 * BannerProvider and passes that on. Exposure, close and click events go to whatever listener the
 * holder has when they fire, and bid results go to the view only when priceType is 3.
 */
package com.ad.feed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ad.adManager.AdParams;
import com.ad.adSource.IBannerProvider;
import com.ad.adlistener.IBannerAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.BannerProvider;
import com.ad.util.AdLog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdapter extends AdTask<IBannerAdListener, IBannerProvider> implements UnifiedBannerADListener {

    /**
     * Refresh period handed to the banner: 30 when no params are given, otherwise the banner
     * interval from params, used as is.
     */
    public final int refreshInterval;
    public UnifiedBannerView bannerView;

    public BannerAdapter(AdConfig2.AdConfigItem slot, AdParams params, EventReporter reporter) {
        super(slot, reporter);
        this.refreshInterval = params == null ? 30 : params.getBannerInterval();
    }

    @Override public void onEcpmChanged(float ecpm) {
        if (bannerView != null && slot != null && slot.priceType == 3) {
            // The eCPM is truncated to int, so 12.9 is sent as 12.
            bannerView.sendWinNotification((int) ecpm);
        }
    }

    @Override public void onLevelChanged(int level) {
        if (bannerView != null && slot != null && slot.priceType == 3) {
            // The loss is sent with 0 as the first argument and the bidding level as the second.
            bannerView.sendLossNotification(0, level, "");
            AdLog.log("广告位 " + slot.codeId + "   竞价失败");
        }
    }

    /**
     * Sets the callback directly and requires an Activity; any other Context throws a
     * RuntimeException before anything is loaded.
     */
    @Override public void attach(Context context, LoadCallback callback) {
        super.callback = callback;
        if (context instanceof Activity) {
            bannerView = new UnifiedBannerView((Activity) context, getCodeId(), this);
            bannerView.setRefresh(refreshInterval);
            bannerView.loadAD();
        } else {
            throw new RuntimeException("加载banner需要使用Activity作为context");
        }
    }

    @Override public void setListener(IBannerAdListener listener) {
        super.setListener(listener);
        // Built with platform 1 and the eCPM read at this call, so its value depends on bannerView
        // having been created by attach.
        this.provider = new BannerProvider<>(bannerView, listenerHolder, 1, getEcpm());
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override public void destroy() {
        super.destroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override public int getPlatform() {
        return 1;
    }
    /**
     * priceType 3 reads the view's eCPM. priceType 2 parses its eCPM level string when that is all
     * digits, so "45" gives 45.0. priceType 1 uses a single configured price. A missing view, an
     * unusable string, a negative value or any other type falls back to the base value.
     */
    @Override public float getEcpm() {
        switch (slot.priceType) {
            case 3: {
                if (bannerView != null) {
                    int reflectEcpm = bannerView.getECPM();
                    return reflectEcpm < 0 ? super.getEcpm() : reflectEcpm;
                }
            }
            break;
            case 2: {
                if (bannerView != null) {
                    String ecpmStr = bannerView.getECPMLevel();
                    if (!TextUtils.isEmpty(ecpmStr) && TextUtils.isDigitsOnly(ecpmStr)) {
                        int reflectEcpm = Integer.parseInt(ecpmStr);
                        return reflectEcpm < 0 ? super.getEcpm() : reflectEcpm;
                    }
                }
            }
            break;
            case 1: {
                if (slot.prices != null && slot.prices.length == 1) {
                    return slot.prices[0];
                }
            }
            break;
        }
        return super.getEcpm();
    }

    /**
     * Success is reported as soon as the ad is received, before any exposure.
     */
    @Override public void onADReceive() {
        if (callback != null)
            callback.onAdLoaded(this);
    }

    @Override public void onNoAD(AdError adError) {
        AdLog.log("onNoAd " + adError.getErrorCode() + adError.getErrorMsg() + " : " + getCodeId(), 1);
        if (callback != null)
            callback.onAdFailed(this, adError.getErrorCode(), adError.getErrorMsg(), getPlatform());
    }

    @Override public void onADExposure() {
        AdLog.log("onADExposure", 1);
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdExpose();
    }

    @Override public void onADClosed() {
        AdLog.log("onADClosed", 1);
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdClose();
    }

    @Override public void onADClicked() {
        AdLog.log("onADClicked", 1);
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdClick();
    }

    @Override public void onADLeftApplication() {
        // Leaving the app is only logged.
        AdLog.log("onADLeftApplication", 1);
    }


}
