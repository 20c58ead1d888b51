/*
 * Serves a Baidu FullScreenVideoAd as an interstitial, under platform id 6. attach creates and
 * loads the video with this object as its listener, and load success or failure goes to the
 * LoadCallback. setListener wraps the ad in a PlatformInterstitial and announces it, with an extra
 * price-carrying notification for wrapped ECPM listeners. Show, click, skip, close, completion and
 * download-failure events are forwarded to the interstitial listener in listenerHolder. The
 * fullScreenAd field is shared by bidding, pricing and setListener, and destroy clears it.
 */
package com.ad.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdECPMListener;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.callback.InterstitialAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.PlatformInterstitial;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;

public class BaiduInterstitialVideoProvider extends AdTask<IInterstitialAdListener, IInterstitialProvider> implements FullScreenVideoAd.FullScreenVideoAdListener {

    public FullScreenVideoAd fullScreenAd;

    /**
     * adParams is not read; nothing from it reaches the video ad.
     */
    public BaiduInterstitialVideoProvider(AdConfigItem slot, AdParams adParams, EventReporter reporter) {
        super(slot, reporter);

    }


    @Override
    public void onEcpmChanged(float ecPrice) {
        if (fullScreenAd != null && slot != null && slot.priceType == 3) {
            // Win price is 10% below ecPrice, sent as a double string: 10.0 becomes "9.0". Only
            // priceType 3 slots report.
            fullScreenAd.biddingSuccess(ecPrice - (ecPrice * 0.1) + "");
        }
    }

    @Override
    public void onLevelChanged(int level) {
        if (fullScreenAd != null && slot != null && slot.priceType == 3) {
            // "203" for level 1, "100" for any other level.
            fullScreenAd.biddingFail(level == 1 ? "203" : "100");
            AdLog.log("广告位 " + slot.codeId + "   竞价失败");
        }
    }


    @Override
    public void attach(Context context, final LoadCallback callback) {
        // The callback is stored before the ad is built so onAdLoaded and onAdFailed can report
        // this load.
        this.context = context;
        this.callback = callback;
        fullScreenAd = new FullScreenVideoAd(context, getCodeId(), this, false);
        fullScreenAd.load();
    }

    @Override
    public void setListener(IInterstitialAdListener listener) {
        super.setListener(listener);
        // Built from the current fullScreenAd, so setListener relies on attach having run; the
        // platform and ad type come from this task and slot.
        provider = new PlatformInterstitial<>(fullScreenAd, getPlatform(), slot.adType, false, getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
            // When the holder's listener is an InterstitialAdWrapper around an
            // IInterstitialAdECPMListener, that inner listener first gets onAdLoad with the price;
            // the plain onAdLoad on the wrapper follows in every case. getEcpm is evaluated again
            // here, separately from the value given to the provider.
            if (listenerHolder.getListener() instanceof InterstitialAdWrapper && ((InterstitialAdWrapper) listenerHolder.getListener()).getAdListener() instanceof IInterstitialAdECPMListener) {
                ((IInterstitialAdECPMListener) ((InterstitialAdWrapper) listenerHolder.getListener()).getAdListener()).onAdLoad(provider, getEcpm());
            }
            listenerHolder.getListener().onAdLoad(provider);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        fullScreenAd = null;
    }

    @Override
    public int getPlatform() {
        return 6;
    }

    @Override
    public float getEcpm() {
        // priceType 1 returns the single configured price; 2 and 3 parse the ECPM level when it is
        // all digits, e.g. "60" gives 60.0. An empty or non-digit value falls through to the base
        // value.
        if (slot.priceType == 1 && slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        } else if (slot.priceType == 2 && fullScreenAd != null) {
            String value = fullScreenAd.getECPMLevel();
            if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                int price = Integer.parseInt(value);
                return price < 0 ? 1 : price;
            }
        } else if (slot.priceType == 3 && fullScreenAd != null) {
            try {
                String value = fullScreenAd.getECPMLevel();
                if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                    int price = Integer.parseInt(value);
                    return price < 0 ? 1 : price;
                }
            } catch (Exception e) {
                // For priceType 3, a read or parse that throws uses a single configured price
                // before falling back to the base value.
                if (slot.prices != null && slot.prices.length == 1) {
                    return slot.prices[0];
                }
            }
        }
        return super.getEcpm();
    }

    @Override
    public void onAdClick() {
        AdLog.log("onAdClick");
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClick();
        }
    }

    @Override
    public void onAdClose(float v) {
        // The close ratio v is dropped; the listener only receives onAdClose.
        AdLog.log("onAdClose");
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClose();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        AdLog.log("onAdFailed" + reason);
        // Only a reason string is available, so the load failure carries code -199.
        if (callback != null)
            callback.onAdFailed(this, -199, reason, getPlatform());
    }

    @Override
    public void onAdLoaded() {
        if (callback != null)
            callback.onAdLoaded(this);
    }

    @Override
    public void onAdShow() {
        AdLog.log("onAdShow");
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdExpose();
    }

    @Override
    public void onAdSkip(float v) {
        AdLog.log("onAdSkip" + v);
        // The skip position v is only logged; the listener gets onAdSkip.
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdSkip();
    }

    @Override
    public void onVideoDownloadFailed() {
        AdLog.log("onVideoDownloadFailed ", getPlatform());
        // A download failure goes to the display listener as error -302, not to the load callback.
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdError(new LoadAdError(-302, "广告播放错误"));
    }

    @Override
    public void onVideoDownloadSuccess() {
        AdLog.log("onVideoDownloadSuccess", getPlatform());
    }

    @Override
    public void playCompletion() {
        AdLog.log("playCompletion");
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdVideoComplete();
    }

}
