/*
 * Wraps one loaded interstitial or full-screen ad object from any of several SDKs behind
 * IInterstitialProvider. platform picks the SDK class that ad is cast to, and subType picks
 * between that SDK's interstitial and full-screen classes. In every branch that checks it, 13
 * selects the full-screen variant. When the held listener is a BaseAdWrapper, it supplies the load
 * time, price and id, and show reports through it before rendering. destroy clears ad, after which
 * every method that touches ad returns early or reports the ad as unavailable.
 */
package com.ad.provider;

import android.app.Activity;

import com.ad.adSource.IInterstitialProvider;
import com.ad.adlistener.IInterstitialAdListener;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.util.AdLog;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.huawei.hms.ads.InterstitialAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class PlatformInterstitial<T> implements IInterstitialProvider {

    /**
     * Selects the cast for ad: 1 UnifiedInterstitialAD, 2 TT ads, 3 Ks ads, 6 Baidu ads, 7
     * InterstitialAd, 8 GM ads. Any other value makes show do nothing.
     */
    public final int platform;
    /**
     * Not final, because destroy sets it to null.
     */
    public T ad;
    public final int subType;
    /**
     * Read only for platform 3, where it becomes videoSoundEnable(!muted).
     */
    public boolean muted;
    /**
     * Passed to reportResult in show, and exposed through getEcpmLevel only when ad info is
     * enabled.
     */
    public float ecpm;
    public AdListenerHolder<IInterstitialAdListener> listenerHolder;

    public PlatformInterstitial(T ad, int platform, int subType, boolean muted, float ecpm, AdListenerHolder listenerHolder) {
        this.platform = platform;
        this.ad = ad;
        this.subType = subType;
        this.muted = muted;
        this.ecpm = ecpm;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public boolean isAdAvailable() {
        if (ad == null) {
            return false;
        }
        // SDK checks come first. Platform 3 with a subType other than 13, and platform 2 outside
        // 13 and 14, fall through to the listener-based check below.
        switch (platform) {
            case 1:
                return ((UnifiedInterstitialAD) ad).isValid();
            case 3:
                if (subType == 13) {
                    return ((KsFullScreenVideoAd) ad).isAdEnable();
                }
                break;
            case 2:
                if (subType == 13 || subType == 14) {
                    return System.currentTimeMillis() < ((TTFullScreenVideoAd) ad).getExpirationTimestamp();
                }
                break;
        }
        // Requires a non-null listenerHolder. With price 30 and loadTime T, the ad stays available
        // until T + 1,800,000 ms. A price of 0 or less, or a listener that is not a BaseAdWrapper,
        // yields true.
        if (listenerHolder.getListener() instanceof BaseAdWrapper) {
            long loadTime = ((BaseAdWrapper) listenerHolder.getListener()).getLoadTime();
            long price = ((BaseAdWrapper) listenerHolder.getListener()).getPrice();
            // valid for the given number of minutes after loading
            if (price > 0)
                return System.currentTimeMillis() < (loadTime + price * 60000L);
        }
        return true;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public String getPosId() {
        // Returns the wrapper's ad id only when ad info is enabled and the listener is a
        // BaseAdWrapper; otherwise it returns an empty string.
        if (AdConfig2.getInstance().isAdInfoEnabled()) {
            if (listenerHolder.getListener() instanceof BaseAdWrapper) {
                return ((BaseAdWrapper) listenerHolder.getListener()).getAdId();
            }
        }
        return "";
    }

    @Override
    public float getEcpmLevel() {
        if (AdConfig2.getInstance().isAdInfoEnabled()) {
            return ecpm;
        } else {
            return 0;
        }
    }

    @Override
    public void show(Activity hostActivity) {
        // The result is reported before the guard below, so a null ad or a finishing activity is
        // still reported, with those two flags set.
        if (listenerHolder.getListener() instanceof BaseAdWrapper) {
            ((BaseAdWrapper) listenerHolder.getListener()).reportResult(ad == null, hostActivity == null || hostActivity.isFinishing(), ecpm, -1);
        }
        if (ad == null || hostActivity == null || hostActivity.isFinishing()) {
            AdLog.error("广告渲染错误：context或者广告为空", platform);
            return;
        }
        switch (platform) {
            case 1:
                if (subType == 13) {
                    ((UnifiedInterstitialAD) ad).showFullScreenAD(hostActivity);
                } else {
                    ((UnifiedInterstitialAD) ad).show(hostActivity);
                }
                break;
            case 2:
                // For non-video subtypes, the CSJ path only calls render on the express ad and
                // does not use hostActivity.
                if (subType == 13 || subType == 14) {
                    ((TTFullScreenVideoAd) ad).showFullScreenVideoAd(hostActivity);
                } else {
                    ((TTNativeExpressAd) ad).render();
                }
                break;
            case 3:
                // Every subType gets the same sound setting from muted; 13 plays as a full-screen
                // video and the others play as an interstitial.
                KsVideoPlayConfig mVideoPlayConfig;
                if (subType == 13) {
                    mVideoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(!muted).build();
                    ((KsFullScreenVideoAd) ad).showFullScreenVideoAd(hostActivity, mVideoPlayConfig);
                } else {
                    if (subType == 14) {
                        mVideoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(!muted).build();
                    } else {
                        mVideoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(!muted).build();
                    }
                    ((KsInterstitialAd) ad).showInterstitialAd(hostActivity, mVideoPlayConfig);
                }
                break;
            // Baidu ads are shown without the activity.
            case 6:
                if (subType == 13) {
                    ((FullScreenVideoAd) ad).show();
                } else {
                    ((ExpressInterstitialAd) ad).show();
                }
                break;
            case 7:
                ((InterstitialAd) ad).show(hostActivity);
                break;
            case 8:
                if (subType == 13) {
                    ((GMInterstitialFullAd) ad).showAd(hostActivity);
                } else {
                    ((GMInterstitialAd) ad).showAd(hostActivity);
                }
                break;
        }
    }


    @Override
    public void close() {
        // Only platforms 1 and 6 act on close. For platform 6 outside subType 13, the express ad
        // is destroyed but the field keeps its reference.
        if (ad == null) {
            return;
        }
        switch (platform) {
            case 1:
                ((UnifiedInterstitialAD) ad).close();
                break;
            case 6:
                if (subType != 13) {
                    ((ExpressInterstitialAd) ad).destroy();
                }
                break;
        }
    }

    @Override
    public void destroy() {
        if (ad == null) {
            return;
        }
        // Platform 2 full-screen ads get no destroy call and are just dropped; platforms 3 and 7
        // have no case here.
        switch (platform) {
            case 1:
                ((UnifiedInterstitialAD) ad).destroy();
                break;
            case 2:
                if (subType == 13 || subType == 14) {
                    ad = null;
                } else {
                    ((TTNativeExpressAd) ad).destroy();
                }
                break;
            case 6:
                if (subType != 13) {
                    ((ExpressInterstitialAd) ad).destroy();
                }
                break;
            case 8:
                if (subType == 13) {
                    ((GMInterstitialFullAd) ad).destroy();
                } else {
                    ((GMInterstitialAd) ad).destroy();
                }
                break;
        }
        // Cleared for every platform, so repeat calls return at the null check.
        ad = null;
    }
}
