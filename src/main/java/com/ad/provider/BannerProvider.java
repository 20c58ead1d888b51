/*
 * Wraps one loaded banner ad of one of several SDK types, held as a generic object and cast
 * according to the platform number on each call. show reports the attempt when the listener is a
 * BaseAdWrapper, checks the activity and the container, then attaches the banner view in the way
 * each platform needs. destroy releases the SDK object. The expiry check, ecpm level and position
 * id all read the listener held in listenerHolder, and the last two fall back to 0 or an empty
 * string when ecpm is disabled in AdConfig2.
 */
package com.ad.provider;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IBannerProvider;
import com.ad.adlistener.IBannerAdListener;
import com.ad.adlistener.IBannerRenderListener;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.util.AdLog;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * 横幅广告提供者
 */
public class BannerProvider<T> implements IBannerProvider {

    /**
     * Final, so destroy releases the SDK object but does not clear this reference; its runtime
     * type must match platform or the casts below throw ClassCastException.
     */
    public final T ad;
    public final int platform;

    /**
     * The constructor takes a raw-typed holder, so the listener type is not checked at
     * construction; the holder's listener may be null, which show checks before calling back.
     */
    public AdListenerHolder<IBannerAdListener> listenerHolder;

    public float ecpmLevel;

    public String adId;

    public BannerProvider(T ad, AdListenerHolder listenerHolder, int platform,float ecpmLevel) {
        this.platform = platform;
        this.ad = ad;
        this.listenerHolder = listenerHolder;
        this.ecpmLevel = ecpmLevel;
    }


    @Override
    public void destroy() {
        if (ad == null) {
            return;
        }
        // Only platforms 1, 2 and 8 have a destroy call; any other platform leaves the ad
        // untouched.
        switch (platform) {
            case 1:
                ((UnifiedBannerView) ad).destroy();
                break;
            case 2:
                ((TTNativeExpressAd) ad).destroy();
                break;
            case 8:
                ((GMBannerAd) ad).destroy();
                break;
            default:
        }
    }

    @Override
    public float getEcpmLevel() {
        // When ecpm is disabled this reports 0 regardless of the level stored at construction.
        return (AdConfig2.getInstance().isEcpmEnabled()) ? ecpmLevel : .0f;
    }

    @Override
    public String getId() {
        return adId;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public String getPosId() {
        // The id comes from the listener only when ecpm is enabled and the listener is a
        // BaseAdWrapper; every other case gives an empty string.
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
        // Platform 1 defers to the SDK's own validity check and ignores any wrapper expiry.
        if (platform == 1) {
            return ((UnifiedBannerView) ad).isValid();
        }
        if(listenerHolder.getListener() instanceof BaseAdWrapper){
            long loadTime = ((BaseAdWrapper)listenerHolder.getListener()).getLoadTime();
            long expTime = ((BaseAdWrapper)listenerHolder.getListener()).getPrice();
            if(expTime>0){
                // The wrapper's getPrice value is used here as a lifetime in minutes: with 30 and
                // load time T, the ad stays available until T + 1,800,000 ms. A zero or negative
                // value, or a listener that is not a wrapper, means no expiry.
                return System.currentTimeMillis()<loadTime +expTime*60*1000;
            }
        }
        return true;
    }

    @Override
    public void setId(String id) {
        adId = id;
    }

    @Override
    public void show(Activity activity, final ViewGroup adContainer) {

        // Reports the show attempt before any check, passing whether the ad is missing and whether
        // the activity is unusable, with index -1 where the draw and express providers pass their
        // list index.
        if(listenerHolder.getListener() instanceof BaseAdWrapper){
            ((BaseAdWrapper)listenerHolder.getListener()).reportResult(ad == null,activity==null ||activity.isFinishing(),ecpmLevel,-1);
        }

        // A missing ad or a finishing activity is only logged; the listener is not told, unlike
        // the container case below.
        if (ad == null || activity == null || activity.isFinishing()) {
            AdLog.error("广告渲染错误：context或者广告为空", platform);
            return;
        }
        if (adContainer == null || adContainer.getVisibility() != View.VISIBLE) {
            AdLog.error("广告渲染错误：adContainer为null或者不可见", platform);
            if (listenerHolder.getListener() != null) {
                listenerHolder.getListener().onAdError(new LoadAdError(-304, "广告渲染错误：adContainer为null或者不可见"));
            }
            return;
        }

        switch (platform) {
            case 7:
            case 8:
                // Platform 7 holds the banner as a View directly, while platform 8 supplies it
                // through getBannerView; either way the container is emptied first so only this
                // banner shows.
                adContainer.removeAllViews();
                View bannerView = null;
                if (platform == 8) {
                    bannerView = ((GMBannerAd) ad).getBannerView();
                } else {
                    bannerView = (View) ad;
                }
                adContainer.addView(bannerView);
                break;
            case 2:
                TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd)ad;
                ttNativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onCancel() {
                        AdLog.log("onCancel");
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        AdLog.log("onSelected " + position + " : " + value, 2);
                        if (listenerHolder.getListener() != null) {
                            listenerHolder.getListener().onAdClose();
                        }
                    }

                    @Override
                    public void onShow() {
                        AdLog.log("onShow");
                    }
                });
                // The render listener must be set before render() runs below so that the view
                // delivered to onRenderSuccess replaces the container's contents; if the holder is
                // not a BannerListenerHolder, the rendered view is not added here.
                if(listenerHolder instanceof BannerListenerHolder){
                    AdLog.log("LanRenBannerAdListenerWrapper ", 2);
                    ((BannerListenerHolder)listenerHolder).setRenderListener(new IBannerRenderListener() {
                        @Override
                        public void onRenderSuccess(View adView,float width,float height) {
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                        }
                    });
                }
                ttNativeExpressAd.render();
                break;
            case 1:
                UnifiedBannerView unifiedBannerView = (UnifiedBannerView) ad;
                Point outSize = new Point();
                activity.getWindowManager().getDefaultDisplay().getSize(outSize);
                // Sizes the banner to the full display width and a height of width / 6.4: a 1080
                // px wide display gives Math.round(168.75) = 169 px.
                unifiedBannerView.setLayoutParams(new FrameLayout.LayoutParams(
                        outSize.x,
                        Math.round(outSize.x / 6.4f)));
                adContainer.removeAllViews();
                adContainer.addView(unifiedBannerView);
                break;
            default:
        }
    }


}
