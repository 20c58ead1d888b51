/*
 * Adapts the Baidu FullScreenVideoAd to the AdTask pipeline as a full-screen video source under
 * platform id 6. attach creates and loads the video with this object as its listener. onAdLoaded
 * and onAdFailed report the load to the LoadCallback, and setListener wraps the ad in a
 * FullScreenProvider and announces it with onAdLoad. Show, click, skip, close, completion and
 * video-download failures are then forwarded to the listener in listenerHolder. Bidding and
 * pricing read the same fullScreenAd field, which destroy clears.
 */
package com.ad.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IFullScreenProvider;
import com.ad.adlistener.IFullScreenAdListener;
import com.ad.api.AdConfig2.AdConfigItem;
import com.ad.api.AdTask;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.util.AdLog;
import com.ad.provider.FullScreenProvider;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;

public class BaiduFullScreenAdProvider extends AdTask<IFullScreenAdListener, IFullScreenProvider> implements FullScreenVideoAd.FullScreenVideoAdListener {

    public FullScreenVideoAd fullScreenAd;

    public BaiduFullScreenAdProvider(AdConfigItem slot, EventReporter reporter) {
        super(slot, reporter);
    }

    @Override
    public void onEcpmChanged(float ecPrice) {
        if (fullScreenAd != null && slot != null && slot.priceType == 3) {
            // Win price is ecPrice less 10% as a double string, e.g. 10.0 becomes "9.0"; only
            // priceType 3 slots report.
            fullScreenAd.biddingSuccess(ecPrice - (ecPrice * 0.1) + "");
        }
    }

    @Override
    public void onLevelChanged(int level) {
        if (fullScreenAd != null && slot != null && slot.priceType == 3) {
            // Loss code is "203" for level 1, "100" otherwise.
            fullScreenAd.biddingFail(level == 1 ? "203" : "100");
            AdLog.log("广告位 " + slot.codeId + "   竞价失败");
        }
    }

    @Override
    public void attach(Context context, final LoadCallback callback) {
        // Context and callback are saved before the ad is created because the load result comes
        // back through onAdLoaded or onAdFailed, which use callback.
        this.context = context;
        this.callback = callback;
        fullScreenAd = new FullScreenVideoAd(context, getCodeId(), this, false);
        fullScreenAd.load();
    }

    @Override
    public void setListener(IFullScreenAdListener listener) {
        super.setListener(listener);
        // The provider wraps whatever fullScreenAd holds now, so setListener belongs after attach.
        provider = new FullScreenProvider<>(fullScreenAd, getPlatform(), getEcpm(), listenerHolder);
        if (listenerHolder.getListener() != null) {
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
        // priceType 1 takes the single configured price; 2 parses the ad's ECPM level when it is
        // all digits, e.g. "150" gives 150.0; other cases fall through to the base value.
        if (slot.priceType == 1 && slot.prices != null && slot.prices.length == 1) {
            return slot.prices[0];
        } else if (slot.priceType == 2 && fullScreenAd != null) {
            String value = fullScreenAd.getECPMLevel();
            if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                int price = Integer.parseInt(value);
                return price < 0 ? 1 : price;
            }
        } else if (slot.priceType == 3) {
            // Any exception while reading the level, including one from a null fullScreenAd, is
            // caught, and a single configured price is returned if present; otherwise the base
            // value follows.
            try {
                String value = fullScreenAd.getECPMLevel();
                if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                    int price = Integer.parseInt(value);
                    return price < 0 ? 1 : price;
                }
            } catch (Exception e) {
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
    public void onAdClose(float playScale) {
        AdLog.log("onAdClose");
        // playScale is not forwarded; the listener only learns that the ad closed.
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdClose();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        if (callback != null) {
            // The SDK gives only a reason string, so the failure is reported with the fixed code
            // -199.
            callback.onAdFailed(this, -199, reason, getPlatform());
        }
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onAdShow() {
        AdLog.log("onAdShow");
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdExpose();
    }

    @Override
    public void onAdSkip(float playScale) {
        AdLog.log("onAdSkip" + playScale);
        // playScale is only logged; the listener receives onSkippedVideo.
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onSkippedVideo();
    }

    @Override
    public void onVideoDownloadFailed() {

        // A failed video download is surfaced to the display listener as playback error -302, not
        // to the load callback.
        AdLog.log("onVideoPlayError");
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onAdError(new LoadAdError(-302, "广告播放错误"));
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void playCompletion() {
        AdLog.log("playCompletion");
        if (listenerHolder.getListener() != null)
            listenerHolder.getListener().onFullScreenVideoComplete();
    }
}
