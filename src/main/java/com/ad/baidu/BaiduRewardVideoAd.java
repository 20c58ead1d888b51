/*
 * Loads one Baidu reward video for a configured slot and relays the SDK's callbacks to the shared
 * load callback and the registered reward listener. attach keeps the callback, builds and
 * configures a RewardVideoAd with this object as its listener, and starts loading. onAdLoaded and
 * onAdFailed report the load result, and setListener then wraps the ad in a RewardVideoProvider
 * and announces it. The videoDownloaded and cacheNotified flags make sure onVideoCached fires
 * once, whether the video finishes downloading before or after setListener. Bidding outcomes are
 * passed back to the SDK only when the slot's priceType is 3.
 */
package com.ad.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdECPMListener;
import com.ad.adlistener.IRewardAdListener;
import com.ad.api.AdConfig2;
import com.ad.api.AdTask;
import com.ad.callback.RewardAdWrapper;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.RewardVideoProvider;
import com.ad.util.AdLog;
import com.baidu.mobads.sdk.api.RewardVideoAd;

public class BaiduRewardVideoAd extends AdTask<IRewardAdListener, IRewardVideoProvider>
        implements RewardVideoAd.RewardVideoAdListener {

    /**
     * Null until attach runs and again after destroy; getEcpm and both bidding hooks check for
     * null first.
     */
    public RewardVideoAd rewardVideoAd;

    public BaiduRewardVideoAd(AdConfig2.AdConfigItem slotId, EventReporter reporter) {
        super(slotId, reporter);
    }

    /**
     * Price comes from the slot's single configured price for priceType 1, or from the SDK's ECPM
     * level for 2 and 3, and otherwise from the superclass.
     */
    @Override
    public float getEcpm() {
        if (slot.priceType == 1) {
            if (slot.prices != null && slot.prices.length == 1) {
                return slot.prices[0];
            }
        } else if (slot.priceType == 2) {
            if (rewardVideoAd != null) {
                String ecpmLevel = rewardVideoAd.getECPMLevel();
                if (!TextUtils.isEmpty(ecpmLevel) && TextUtils.isDigitsOnly(ecpmLevel)) {
                    int e = Integer.parseInt(ecpmLevel);
                    return e >= 0 ? e : 1;
                }
            }
        } else if (slot.priceType == 3) {
            if (rewardVideoAd != null) {
                // For priceType 3 any exception while reading or parsing the level falls back to a
                // single configured price, if there is exactly one.
                try {
                    String ecpmLevel = rewardVideoAd.getECPMLevel();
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

    /**
     * Stores the callback itself and does not call super.attach.
     */
    @Override
    public void attach(Context context, LoadCallback callback) {
        this.callback = callback;
        // Passing this routes every SDK event to the overrides below.
        rewardVideoAd = new RewardVideoAd(context, getCodeId(), this, false);
        rewardVideoAd.setDownloadAppConfirmPolicy(1);
        rewardVideoAd.setShowDialogOnSkip(true);
        rewardVideoAd.setUseRewardCountdown(true);
        // The download, skip-dialog and countdown options are set first so they are in place when
        // loading starts.
        rewardVideoAd.load();
    }

    @Override
    public void onAdShow() {
        AdLog.log("onAdShow");
        if(listenerHolder.getListener()!=null)listenerHolder.getListener().onAdExpose();
    }

    @Override
    public void onAdClick() {
        AdLog.log("onAdClick");
        if(listenerHolder.getListener()!=null)listenerHolder.getListener().onAdClick();
    }

    /**
     * A failed verification is reported through the load callback with code -199, and the listener
     * gets no reward.
     */
    @Override
    public void onRewardVerify(boolean b) {
        AdLog.log("onRewardVerify" + b);
        if (b) {
            if(listenerHolder.getListener()!=null)listenerHolder.getListener().onReward();
        } else {
            AdLog.logError("-1onRewardVerify fail", getPlatform());
            if (callback != null) {
                callback.onAdFailed(this, -199, "lr onRewardVerify fail", getPlatform());
            }
        }
    }

    /**
     * videoDownloaded is recorded even when no listener is set yet, so setListener can send the
     * cache notice later.
     */
    @Override
    public void onVideoDownloadSuccess() {
        videoDownloaded = true;
        AdLog.log("onVideoDownloadSuccess " + Thread.currentThread().getName());
        // Clearing cacheNotified before notifying keeps a later setListener from sending the same
        // notice again.
        if (listenerHolder.getListener() != null && cacheNotified) {
            cacheNotified = false;
            listenerHolder.getListener().onVideoCached(provider);
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        AdLog.log("onVideoDownloadFailed");
        // A failed video download reaches the listener as a LoadAdError with code -302, not
        // through the load callback.
        if(listenerHolder.getListener()!=null)listenerHolder.getListener().onAdError(new LoadAdError(-302, "广告播放错误"));
    }

    @Override
    public void playCompletion() {
        AdLog.log("playCompletion");
        if(listenerHolder.getListener()!=null)listenerHolder.getListener().onVideoComplete();
    }

    @Override
    public void onAdSkip(float v) {
        AdLog.log("onAdSkip");
    }

    @Override
    public void onAdFailed(String s) {
        AdLog.logError("-1" + s, getPlatform());
        if (callback != null) {
            callback.onAdFailed(this, -199, s, getPlatform());
        }
    }

    @Override
    public void onAdLoaded() {
        AdLog.log("onAdLoaded");
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    public void onAdClose(float v) {
        if(listenerHolder.getListener()!=null)listenerHolder.getListener().onAdClose();
    }

    /**
     * Set once the SDK reports the video downloaded; read by setListener.
     */
    public boolean videoDownloaded;
    /**
     * Starts true and is cleared by whichever path sends onVideoCached first, so the notice goes
     * out at most once.
     */
    public boolean cacheNotified = true;

    @Override
    public void destroy() {
        super.destroy();
        rewardVideoAd = null;
    }

    /**
     * Expects attach to have run, because the provider wraps the current rewardVideoAd and price.
     */
    @Override
    public void setListener(IRewardAdListener listener) {
        AdLog.log("onVideoDownloadSuccess" + Thread.currentThread().getName());
        super.setListener(listener);
        provider = new RewardVideoProvider<>(rewardVideoAd, getPlatform(), getTimeout(), getEcpm(), listenerHolder);
        if(listenerHolder.getListener()!=null){
            listenerHolder.getListener().onAdLoad(provider);
            // A listener that is a RewardAdWrapper around an IRewardAdECPMListener also gets
            // onAdLoad with the price, after the plain onAdLoad.
            if(listenerHolder.getListener() instanceof RewardAdWrapper&& ((RewardAdWrapper) listenerHolder.getListener()).getAdListener() instanceof IRewardAdECPMListener){
                ((IRewardAdECPMListener)((RewardAdWrapper) listenerHolder.getListener()).getAdListener()).onAdLoad(provider,getEcpm());
            }
            // 视频已先缓存完成时补发一次缓存回调
            if (videoDownloaded && cacheNotified) {
                cacheNotified = false;
                listenerHolder.getListener().onVideoCached(provider);
            }
        }
    }

    /**
     * Price 1 sends one failure code string and any other value sends the other.
     */
    @Override
    public void onLevelChanged(int price) {
        if (rewardVideoAd != null) {
            if (slot != null && slot.priceType == 3) {
                rewardVideoAd.biddingFail(price == 1 ? "203" : "100");
                AdLog.log("广告位 " + slot.codeId + "   竞价失败");
            }
        }
    }

    /**
     * For a winning bid of 50 the SDK is told 45.0, a tenth below the bid.
     */
    @Override
    public void onEcpmChanged(float ecpm) {
        if (rewardVideoAd != null) {
            // 以出价的九折上报竞价成功
            if (slot != null && slot.priceType == 3) {
                rewardVideoAd.biddingSuccess(String.valueOf(ecpm-ecpm*0.1));
            }
        }
    }
}
