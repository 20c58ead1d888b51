/*
 * Loads a splash ad through the GroMore mediation SDK and relays its load and display events to
 * the host ad framework. attach builds the GMSplashAd, which needs an Activity, and starts loading
 * with this object as the load callback, so load results go to the LoadCallback through
 * onSplashAdLoadSuccess, onSplashAdLoadFail or onAdLoadTimeout. setListener must come after
 * attach: it wires show, click, dismiss and skip events to the listener in listenerHolder and
 * hands that listener a SplashAdResult provider. The constructor fills state and splashButtonType
 * from AdParams, and attach feeds both into the ad slot. getEcpm caches the first positive price
 * it finds in the ecpm field.
 */
package com.ad.gromore;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.ISplashProvider;
import com.ad.adlistener.ISplashAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.api.TaskExtra;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.util.StringUtils;
import com.ad.provider.SplashAdResult;
import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GromoreSplashAdapter extends AdTask<ISplashAdListener, ISplashProvider> implements GMSplashAdLoadCallback {
    public GMSplashAd splashAd;
    /**
     * Stays -1 when no AdParams is given, and is passed unchanged to setSplashButtonType in
     * attach.
     */
    public int splashButtonType = -1;


    public AdParams adParams;

    /**
     * With null adParams the field stays null, state keeps its inherited value and
     * splashButtonType stays -1; attach null-checks adParams before reading image sizes from it.
     */
    public GromoreSplashAdapter(AdConfig2.AdConfigItem slot, AdParams adParams, EventReporter eventReporter) {
        super(slot, eventReporter);
        if (adParams != null) {
            this.adParams = adParams;
            // The inherited state field carries the download type here, and attach passes it to
            // setDownloadType.
            state = adParams.getCsjDownloadType();
            splashButtonType = adParams.getCsjSplashButtonType();
        }
    }

    @Override
    public void attach(Context context, LoadCallback callback) {
        super.attach(context, callback);
        // super.attach has already run, but a non-Activity context throws a RuntimeException
        // before any slot is built or load is started.
        if (context instanceof Activity) {
            splashAd = new GMSplashAd((Activity) context, getCodeId());
        } else {
            throw new RuntimeException("加载Gromore开屏需要使用Activity作为context");
        }
        // falls back to the screen size when no accepted image size is given
        GMAdSlotSplash splashAdSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(adParams != null && adParams.getCsjImageAcceptedSizeWidth() > 0 ? adParams.getCsjImageAcceptedSizeWidth() : UIUtils.getScreenWidth(context),
                        adParams != null && adParams.getCsjImageAcceptedSizeHeight() > 0 ? adParams.getCsjImageAcceptedSizeHeight() : UIUtils.getScreenHeight(context))
                .setTimeOut(3500)
                .setSplashButtonType(splashButtonType)
                .setDownloadType(state)
                .build();
        // Passing this registers the adapter as the GMSplashAdLoadCallback, so the result arrives
        // in one of the three load callbacks at the end of this class.
        splashAd.loadAd(splashAdSlot, this);
    }

    @Override
    public void setListener(ISplashAdListener listener) {
        super.setListener(listener);
        // Without a GMSplashAd there is nothing to wire, so super stores the listener but no
        // provider is built and onAdLoad is not fired.
        if (splashAd == null) {
            return;
        }
        // Each callback reads the listener from listenerHolder when it fires, so a listener
        // replaced later still gets events, and a null listener only produces the log line.
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                AdLog.log("onAdShow", 8);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdExpose();
                }
            }

            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                AdLog.log("onAdShowFail " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
                if (listenerHolder.getListener() != null) {
                    // A display failure goes to onAdError with the SDK code, and the SDK message
                    // and third-party message are joined behind a fixed prefix.
                    listenerHolder.getListener().onAdError(new LoadAdError(adError.code, "广告播放错误：" + adError.message + adError.thirdSdkErrorMessage));
                }
            }

            @Override
            public void onAdClicked() {
                AdLog.log("onAdClicked", 8);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClick();
                }
            }

            @Override
            public void onAdDismiss() {
                AdLog.log("onAdDismiss", 8);
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdClose();
                }
            }


            @Override
            public void onAdSkip() {
                AdLog.log("onAdSkip", 8);
                if (listenerHolder.getListener() != null) {
                    // A skip is reported as onAdClickSkip, separately from onAdDismiss, which maps
                    // to onAdClose.
                    listenerHolder.getListener().onAdClickSkip();
                }
            }

        });
        // The provider is built only after the SDK listener is set; its getEcpm call may read the
        // price from the SDK on first use.
        provider = new SplashAdResult<>(splashAd, getPlatform(), listenerHolder, getEcpm());
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the reference is dropped, so a later setListener returns early at the null check.
        if (splashAd != null) {
            splashAd = null;
        }
    }

    @Override
    public int getPlatform() {
        // The same value 8 is passed to every AdLog call in this class.
        return 8;
    }

    /**
     * Example: with ecpm 0 and one TaskExtra whose value is "15", the text parses to 15.0, which
     * is cached and returned; a value of "0", an empty value or non-numeric text falls through to
     * super.getEcpm. Each uncached call overwrites subTasks.
     */
    @Override
    public float getEcpm() {
        // cached value first, then the price reported for the loaded ad
        if (ecpm > 0) {
            return ecpm;
        }
        if (splashAd != null) {
            subTasks = EcpmReader.getEcpmList(splashAd, reporter, 1);
            // No price entries from the SDK means the base-class price is used.
            if (subTasks.size() <= 0) {
                return super.getEcpm();
            }
            TaskExtra extra = subTasks.get(0);
            // A null first entry falls back to the configured value looked up by slot id.
            String v = extra == null ? EcpmReader.getConfig(slot.id) : extra.value;
            if (!StringUtils.isEmpty(v) && StringUtils.isNumeric(v)) {
                float e = Float.parseFloat(v);
                if (e > 0) {
                    ecpm = e;
                    return e;
                }
            }
        }
        return super.getEcpm();
    }

    @Override
    public void onAdLoadTimeout() {
        AdLog.log("onAdLoadTimeout", 8);
        if (this.callback != null) {
            // A timeout has no SDK error, so the fixed code -302 and a fixed load-timeout message
            // are reported instead.
            callback.onAdFailed(this, -302, "广告播放错误：加载超时", getPlatform());
        }
    }

    @Override
    public void onSplashAdLoadFail(@NonNull AdError adError) {
        AdLog.log("onError " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
        if (this.callback != null) {
            // The SDK code is passed through, and the message joins the SDK text with the
            // third-party text.
            callback.onAdFailed(this, adError.code, adError.message + adError.thirdSdkErrorMessage, getPlatform());
        }
    }

    @Override
    public void onSplashAdLoadSuccess() {
        if (this.callback != null) {
            // Success only notifies the callback; the listener gets its provider later from
            // setListener.
            callback.onAdLoaded(this);
        }
    }
}
