/*
 * Wraps one loaded feed-style express ad from one of several SDKs, chosen by platform number, with
 * its list index, load time and per-slot settings. The caller registers an interaction listener
 * through addInteractionListener, which wraps it in an ExpressAdWrapper carrying the reporter,
 * settings and ecpm level. onBindView reports through that wrapper, builds or fetches the
 * platform's view and places it in the container. For non-HTML platform 6 ads it also registers
 * click and exposure callbacks that forward to the wrapper. isAdAvailable uses the SDK's own check
 * for platform 1 and settings.validMinutes for the others.
 */
package com.ad.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IExpressProvider;
import com.ad.adlistener.IExpressAdListener;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.callback.ExpressAdWrapper;
import com.ad.config.EventReporter;
import com.ad.util.AdLog;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * 信息流模板广告提供者
 */
public class ExpressProvider<T> implements IExpressProvider {
    public int index;
    public T ad;
    public final int platform;
    public final AdListenerHolder<IExpressAdListener> listenerHolder;
    /**
     * Used only when addInteractionListener builds its ExpressAdWrapper.
     */
    public EventReporter expressConfig;
    public AdConfig2.AdConfigItem settings;
    /**
     * Null until addInteractionListener is called; onBindView, getPosId and the platform 6
     * callbacks all test it, so binding before registering skips reporting.
     */
    public IExpressInteractionListener interactionListener;

    public float ecpmLevel;

    /**
     * loadTime is supplied by the caller and combined with settings.validMinutes in
     * isAdAvailable.
     */
    public long loadTime;

    public ExpressProvider(int index, long loadTime, T ad, int platform, AdListenerHolder listenerHolder,
                           EventReporter expressConfig, AdConfig2.AdConfigItem settings,float ecpmLevel) {
        this.index=index;
        this.expressConfig = expressConfig;
        this.settings = settings;
        this.ecpmLevel = ecpmLevel;
        this.ad = ad;
        this.platform = platform;
        this.listenerHolder = listenerHolder;
        this.loadTime = loadTime;
    }

    @Override
    public void addInteractionListener(IExpressInteractionListener listener) {
        // Each call replaces the previous wrapper, so only the last listener receives events.
        this.interactionListener = new ExpressAdWrapper(listener,expressConfig,settings,ecpmLevel);
    }

    @Override
    public void destroy() {
        if (ad == null) {
            return;
        }
        // Only platforms 1, 2 and 8 call an SDK destroy; the rest just drop the reference. In
        // every case ad is nulled afterwards, so isAdAvailable returns false and onBindView
        // returns early.
        switch (platform) {
            case 3:
            case 6:
                ad = null;
                break;
            case 2:
                ((TTNativeExpressAd) ad).destroy();
                break;
            case 8:
                ((GMNativeAd) ad).destroy();
                break;
            case 1:
                ((NativeExpressADView) ad).destroy();
                break;
            default:
        }
        ad = null;

    }

    @Override
    public Object getAd() {
        return ad;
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
    public IExpressInteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public String getPosId() {
        if (AdConfig2.getInstance().isEcpmEnabled()){
            // Reads the interaction listener rather than listenerHolder, so the id stays empty
            // until addInteractionListener has supplied a BaseAdWrapper.
            if(interactionListener instanceof BaseAdWrapper){
                return ((BaseAdWrapper) interactionListener).getAdId();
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
        // Platform 1 uses the SDK's validity check and skips the settings-based expiry.
        if (platform == 1) {
            return ((NativeExpressADView) ad).isValid();
        }
        if (null != settings) {
            long expTime = settings.validMinutes;
            // With validMinutes 15 and load time T, the ad expires at T + 900,000 ms; a zero or
            // negative value, or null settings, means no expiry.
            if(expTime>0&&System.currentTimeMillis()>= loadTime +expTime*60*1000){
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBindView(Context context, ViewGroup adContainer) {

        // Reporting happens before the null checks, so a bind attempt on a destroyed ad is still
        // recorded with its index.
        if(interactionListener instanceof BaseAdWrapper){
            ((BaseAdWrapper)interactionListener).reportResult(ad == null,context==null,ecpmLevel,index);
        }

        if (ad == null) {
            return;
        }

        if (adContainer == null || adContainer.getVisibility() != View.VISIBLE) {
            AdLog.error("广告渲染错误：adContainer为null或者不可见", platform);
            if (listenerHolder.getListener() != null) {
                listenerHolder.getListener().onAdError(new LoadAdError(-304, "广告渲染错误：adContainer为null或者不可见"));
            }
            return;
        }
        View adView = null;
        switch (platform) {
            case 1:
                // Platform 1's ad object is itself the view, and render() is called on every bind,
                // before the already-shown check below.
                adView = (NativeExpressADView) ad;
                ((NativeExpressADView) ad).render();
                break;
            case 2:
                adView = ((TTNativeExpressAd) ad).getExpressAdView();
                break;
            case 8:
                GMNativeAd gmNativeAd = (GMNativeAd) ad;
                View expressView = gmNativeAd.getExpressView();

                // The SDK's express view may still belong to the wrapper made by an earlier bind,
                // so it is detached before being placed into a fresh TTNativeAdView, which is then
                // rendered.
                if(expressView.getParent()!=null){
                    ((ViewGroup)(expressView.getParent())).removeView(expressView);
                }

                TTNativeAdView gmAdContainer = new TTNativeAdView(context);
                adView = gmAdContainer;
                gmAdContainer.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                gmAdContainer.addView(expressView);

                gmNativeAd.render();

                break;
            case 3:
                adView = ((KsFeedAd) ad).getFeedView(context);
                break;
            case 6:
                XAdNativeResponse response = (XAdNativeResponse) ad;
                // HTML material is shown through the response's own web view; any other material
                // is drawn by a new FeedNativeView filled with the response data.
                if (response.getMaterialType() == NativeResponse.MaterialType.HTML) {
                    adView = response.getWebView();
                } else {
                    FeedNativeView feedNativeView = new FeedNativeView(context);
                    adView = feedNativeView;
                    feedNativeView.setAdData(response);
                }
                break;
            default:
        }
        if (adView != null) {
            // Skips rebinding when the container already shows this exact view. Platform 8 and
            // non-HTML platform 6 build a new wrapper view on each call, so for them this check
            // never matches and the view is rebuilt.
            if(adContainer.getChildCount()>0&&adContainer.getChildAt(0)==adView){
                //已经展示不再进行渲染操作
                return;
            }
            if(adContainer.getChildCount()>0){
                adContainer.removeAllViews();
            }
            // Detaching from a previous parent avoids the IllegalStateException Android raises
            // when adding a view that already has one.
            if(adView.getParent()!=null){
                ((ViewGroup)(adView.getParent())).removeView(adView);
            }

            adContainer.addView(adView);

            // Only non-HTML platform 6 ads register interaction on the container. The callbacks
            // forward exposure and clicks to the interaction listener, and they do nothing after
            // destroy because getAd() is then null.
            if (platform == 6
                    && ((XAdNativeResponse) ad).getMaterialType() != NativeResponse.MaterialType.HTML) {
                ((XAdNativeResponse) ad).registerViewForInteraction(adContainer, null, null, new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onADExposed() {
                        if (getAd() != null && getInteractionListener() != null) {
                            getInteractionListener().onAdExpose(ExpressProvider.this);
                        }
                    }

                    @Override
                    public void onADExposureFailed(int i) {
                        // Exposure failures go to the wrapper's reportError with the SDK's code
                        // and this ad's index, not to the listener's error callback.
                        if(getInteractionListener()!=null&&getInteractionListener() instanceof BaseAdWrapper){
                            ((BaseAdWrapper)getInteractionListener()).reportError(new LoadAdError(i,"广告播放错误"),index);
                        }
                    }

                    @Override
                    public void onAdUnionClick() {

                    }

                    @Override
                    public void onADStatusChanged() {

                    }

                    @Override
                    public void onAdClick() {
                        if (getAd() != null && getInteractionListener() != null) {
                            getInteractionListener().onAdClick(ExpressProvider.this);
                        }
                    }
                });
            }


        }
    }
}
