/*
 * Wraps one loaded full-screen video ad from one of several SDKs, chosen by platform number, and
 * shows it through the call each SDK requires. show first reports the attempt through the listener
 * when that listener is a BaseAdWrapper, then returns early on a missing ad or an unusable
 * activity. isAdAvailable applies a separate expiry rule for each platform, and destroy only drops
 * the reference.
 */
package com.ad.provider;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ad.adSource.IFullScreenProvider;
import com.ad.adlistener.IFullScreenAdListener;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.util.AdLog;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;

/**
 * 全屏广告提供者
 */
public class FullScreenProvider<T> implements IFullScreenProvider {
    public T ad;
    public final int platform;
    public final WindInterstitialAdRequest request;
    public AdListenerHolder<IFullScreenAdListener> listenerHolder;

    public float ecpmLevel;

    public FullScreenProvider(@NonNull T ad,
                              int platform,
                              float ecpmLevel,
                              AdListenerHolder listenerHolder) {
        this.ad = ad;
        this.platform = platform;
        this.request = null;
        this.ecpmLevel = ecpmLevel;
        this.listenerHolder = listenerHolder;
    }


    @Override
    public void destroy() {
        // No SDK release call is made; clearing the reference makes isAdAvailable return false and
        // show return early.
        ad = null;
    }

    @Override
    public float getEcpmLevel() {
        return (AdConfig2.getInstance().isEcpmEnabled()) ? ecpmLevel : .0f;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public String getPosId() {
        if (AdConfig2.getInstance().isEcpmEnabled()){
            if(listenerHolder.getListener() instanceof BaseAdWrapper){
                return ((BaseAdWrapper) listenerHolder.getListener()).getAdId();
            }
            return "";
        }
        return "";
    }

    @Override
    public boolean isAdAvailable() {
        if (ad == null) {
            return false;
        }
        // Platform 2 compares the current time with the SDK's expiration timestamp, and platform 3
        // asks the SDK. Platforms 6 and 8 use the wrapper's load time plus getPrice minutes: 20
        // minutes after load time T ends at T + 1,200,000 ms. Any other platform, or 6 and 8
        // without a positive value, counts as available.
        if (platform == 2) {
            return System.currentTimeMillis() < ((TTFullScreenVideoAd) ad).getExpirationTimestamp();
        } else if (platform == 3) {
            return ((KsFullScreenVideoAd) ad).isAdEnable();
        } else if (platform == 6 || platform == 8) {
            if(listenerHolder.getListener() instanceof BaseAdWrapper){
                long loadTime = ((BaseAdWrapper)listenerHolder.getListener()).getLoadTime();
                long expTime = ((BaseAdWrapper)listenerHolder.getListener()).getPrice();
                if(expTime>0){
                    return System.currentTimeMillis()<loadTime +expTime*60*1000;
                }
            }
        }
        return true;
    }

    @Override
    public void show(Activity activity, final ViewGroup parent) {

        // Reports before validating, with index -1, so even a failed show is recorded.
        if(listenerHolder.getListener() instanceof BaseAdWrapper){
            ((BaseAdWrapper)listenerHolder.getListener()).reportResult(ad == null,activity==null ||activity.isFinishing(),ecpmLevel,-1);
        }

        // A missing ad or a finishing activity is only logged; the listener gets no error
        // callback.
        if (ad == null || activity == null || activity.isFinishing()) {
            AdLog.error("广告渲染错误：context或者广告为空", platform);
            return;
        }
        switch (platform) {
            case 2:
                ((TTFullScreenVideoAd) ad).showFullScreenVideoAd(activity);
                break;
            case 6:
                ((FullScreenVideoAd) ad).show();
                break;
            case 8:
                ((GMFullVideoAd) ad).showFullAd(activity);
                break;
            case 3:
                ((KsFullScreenVideoAd) ad).showFullScreenVideoAd(activity, null);
                break;
            case 4:
                ((WindInterstitialAd) ad).show(activity, request);
                break;
            default:
        }
    }


}
