/*
 * Wraps one draw-style express ad from an SDK, chosen by platform number, together with its list
 * index. requestRender starts rendering for platform 2 or reports success at once for platform 3.
 * onBindView then places the ad's view into a container, detaching it from any earlier parent. The
 * expiry check and position id read the BaseAdWrapper listener when there is one, and destroy
 * releases the SDK object and clears the reference so later binds and renders return early.
 */
package com.ad.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IDrawExpressProvider;
import com.ad.adlistener.IDrawExpressAdListener;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.util.AdLog;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;

/**
 * draw模板广告提供者
 */
public class DrawExpressProvider<T> implements IDrawExpressProvider {

    /**
     * Passed to reportResult on each bind and returned by getIndex.
     */
    public int index;
    public T ad;
    public final int platform;
    public final AdListenerHolder<IDrawExpressAdListener> listenerHolder;

    public float ecpmLevel;

    public DrawExpressProvider(int index,T ad, int platform, AdListenerHolder listenerHolder, float ecpmLevel) {
        this.index=index;
        this.ad = ad;
        this.platform = platform;
        this.listenerHolder = listenerHolder;
        this.ecpmLevel = ecpmLevel;
    }


    @Override
    public void destroy() {
        if (ad == null) {
            return;
        }
        switch (platform) {
            case 2:
                ((TTNativeExpressAd) ad).destroy();
                break;
            default:
        }
        // Clearing ad makes onBindView, requestRender and destroy return early afterwards.
        ad = null;
    }

    @Override
    public float getEcpmLevel() {
        return (AdConfig2.getInstance().isEcpmEnabled()) ? ecpmLevel : .0f;
    }

    @Override
    public int getIndex() {
        return index;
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
        if(listenerHolder.getListener() instanceof BaseAdWrapper){
            long loadTime = ((BaseAdWrapper)listenerHolder.getListener()).getLoadTime();
            long expTime = ((BaseAdWrapper)listenerHolder.getListener()).getPrice();
            // Uses the same minutes-based expiry as the banner provider: with a value of 10 and
            // load time T, the ad becomes unavailable at T + 600,000 ms.
            if(expTime>0&&System.currentTimeMillis()>=loadTime +expTime*60*1000){
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBindView(Context context, ViewGroup adContainer) {

        // Reports the bind attempt with this ad's index before checking anything, so a null ad or
        // context is still recorded.
        if(listenerHolder.getListener() instanceof BaseAdWrapper){
            ((BaseAdWrapper)listenerHolder.getListener()).reportResult(ad == null,context==null,ecpmLevel,index);
        }

        if (ad == null) {
            return;
        }

        // A missing container, or one that is not VISIBLE, is reported to the listener as error
        // -304 rather than silently skipped.
        if (adContainer == null || adContainer.getVisibility() != View.VISIBLE) {
            AdLog.error("广告渲染错误：adContainer为null或者不可见", platform);
            if (listenerHolder.getListener() != null) {
                listenerHolder.getListener().onAdError(new LoadAdError(-304, "广告渲染错误：adContainer为null或者不可见"));
            }
            return;
        }
        View adView = null;
        switch (platform) {
            case 2:
                adView = ((TTNativeExpressAd) ad).getExpressAdView();
                break;
            case 3:
                // Platform 3 builds its view from the given context, so the context must be
                // non-null here.
                adView = ((KsDrawAd) ad).getDrawView(context);
                break;
            default:
        }
        if (adView != null) {
            adContainer.removeAllViews();
            // A View can have only one parent; an ad view bound earlier into another container
            // must be removed from it, or addView throws IllegalStateException.
            if(adView.getParent()!=null){
                ((ViewGroup)(adView.getParent())).removeView(adView);
            }
            adContainer.addView(adView);
            AdLog.log("onBindView成功",getPlatform());
        }
    }

    @Override
    public void requestRender() {
        if (ad == null) {
            return;
        }
        // Platform 2 only starts rendering here. For platform 3 no render call is made, and the
        // listener is told of success directly with this provider.
        switch (platform) {
            case 2:
                ((TTNativeExpressAd) ad).render();
                break;
            case 3:
                AdLog.log("onRenderSuccess");
                if (listenerHolder.getListener() != null) {
                    listenerHolder.getListener().onAdRenderSuccess(DrawExpressProvider.this);
                }
                break;
            default:
        }
    }


}
