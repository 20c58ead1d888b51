package com.ad.provider;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ad.adSource.ISplashProvider;
import com.ad.adlistener.ISplashAdListener;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.util.AdLog;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;

/**
 * A loaded splash of any platform. The type of ad follows platform: 1 a SplashAD, 2 a TTSplashAd,
 * 6 a SplashAd, 8 a GMSplashAd; a platform that hands over its ready view (3) passes that View.
 * Showing puts the ad into the container; the SDK's events reach the listener through the task.
 */
public class SplashAdResult<T> implements ISplashProvider {

    public T ad;
    public final int platform;
    public final AdListenerHolder<ISplashAdListener> listenerHolder;
    public final float ecpmLevel;
    public boolean shown;

    public SplashAdResult(T ad, int platform, AdListenerHolder listenerHolder, float ecpmLevel) {
        this.ad = ad;
        this.platform = platform;
        this.listenerHolder = listenerHolder;
        this.ecpmLevel = ecpmLevel;
    }

    @Override
    public void show(Activity activity, ViewGroup adContainer) {
        if (ad == null || adContainer == null) {
            AdLog.error("广告渲染错误：adContainer为null或者不可见", platform);
            return;
        }
        shown = true;
        if (ad instanceof SplashAD) {
            ((SplashAD) ad).showAd(adContainer);
        } else if (ad instanceof TTSplashAd) {
            adContainer.removeAllViews();
            adContainer.addView(((TTSplashAd) ad).getSplashView());
        } else if (ad instanceof SplashAd) {
            ((SplashAd) ad).show(adContainer);
        } else if (ad instanceof GMSplashAd) {
            ((GMSplashAd) ad).showAd(adContainer);
        } else if (ad instanceof View) {
            adContainer.removeAllViews();
            adContainer.addView((View) ad);
        }
        if (listenerHolder.getListener() instanceof BaseAdWrapper) {
            ((BaseAdWrapper) listenerHolder.getListener()).reportResult(false, activity == null, ecpmLevel, -1);
        }
    }

    @Override
    public void showSplashAnim(Activity activity, View target, boolean isCurIndex) {
    }

    @Override
    public boolean isSupportSplashAnim() {
        return false;
    }

    @Override
    public void setNotShowCountdown() {
    }

    @Override
    public void pauseView() {
    }

    @Override
    public void resumeView() {
    }

    @Override
    public Bitmap getSplashBitmap() {
        return null;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    /**
     * A splash is shown once.
     */
    @Override
    public boolean isAdAvailable() {
        return ad != null && !shown;
    }

    @Override
    public float getEcpmLevel() {
        return AdConfig2.getInstance().isEcpmEnabled() ? ecpmLevel : .0f;
    }

    @Override
    public String getPosId() {
        if (AdConfig2.getInstance().isEcpmEnabled() && listenerHolder.getListener() instanceof BaseAdWrapper) {
            return ((BaseAdWrapper) listenerHolder.getListener()).getAdId();
        }
        return "";
    }

    @Override
    public void destroy() {
        if (ad instanceof SplashAd) {
            ((SplashAd) ad).destroy();
        } else if (ad instanceof GMSplashAd) {
            ((GMSplashAd) ad).destroy();
        }
        ad = null;
    }
}
