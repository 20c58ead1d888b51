/*
 * Wraps one HMS native ad as a BaseNativeProvider. The getters derive the provider's codes from
 * the ad's creative type and video operator, and read images, icon and duration straight from the
 * SDK. onBindView checks that the host PhoneAdNativeAdView holds one visible child and wraps that
 * child in a NativeView when needed. For video ads it places a MediaView in the caller's video
 * container. It then hands the ad to the NativeView. Video start and end events reach
 * interactionListener through a lifecycle listener, and render errors go to listenerHolder's
 * listener. getAppInfo returns null, and no click or exposure listener is set in this class.
 */
package com.ad.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IAppInfo;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.config.EventReporter;
import com.ad.util.AdLog;
import com.ad.widget.PhoneAdNativeAdView;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;

import java.util.ArrayList;
import java.util.List;

public class HuaweiNativeAd extends BaseNativeProvider {
    /**
     * The fully qualified name refers to the same type as the imported NativeAd.
     */
    public com.huawei.hms.ads.nativead.NativeAd nativeAd;
    public List<String> imageUrls = new ArrayList<>();

    public HuaweiNativeAd(int index, long timestamp, NativeAd nativeAd, AdListenerHolder listenerHolder,
                          EventReporter eventReporter, AdConfig2.AdConfigItem adConfigItem, float ecpm) {
        super(index, timestamp);
        this.adParams = eventReporter;
        this.adSlotConfig = adConfigItem;
        this.ecpm = ecpm;
        this.nativeAd = nativeAd;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }


    @Override
    public boolean isAdAvailable() {
        if (nativeAd == null) return false;
        // validMinutes is the ad's lifetime in minutes; 0 or less means no expiry
        if ((adSlotConfig != null && adSlotConfig.validMinutes > 0)) {
            // Example: loaded at timestamp 500,000 with validMinutes 10 gives valid = 500,000 +
            // 600,000 = 1,100,000 ms. The ad is available while the clock reads less than that.
            long valid = timestamp + adSlotConfig.validMinutes * 60000L;
            return System.currentTimeMillis() < valid;
        }
        return true;
    }

    @Override
    public int getNativeActionType() {
        if (nativeAd != null) {
            // Example: creative type 106 gives 111. Type 6, or a null ad, gives 222.
            final int interactionType = nativeAd.getCreativeType();
            // creative types 101..108 are download ads
            if (interactionType > 100 && interactionType < 109)
                return 111;
        }
        return 222;
    }

    @Override
    public int getNativeDuration() {
        if (nativeAd != null && nativeAd.getVideo() != null) {
            // The SDK video's duration is returned as the SDK reports it. An ad with no video
            // returns 0.
            return nativeAd.getVideo().getDuration();
        }
        return 0;
    }

    @Override
    public int getNativeType() {
        if (nativeAd == null) return -1;
        // A video reported by the video operator takes precedence over creative type. For example,
        // creative type 2 with a video gives 1, not 2.
        if (nativeAd.getVideoOperator() != null && nativeAd.getVideoOperator().hasVideo())
            return 1;
        // Types 2, 3, 7, 102, 103 and 107 map to 2. Types 8 and 108 map to 3. Types 6, 9, 12 and
        // 106 map to 1. Anything else gives -1.
        switch (nativeAd.getCreativeType()) {
            case 2:
            case 3:
            case 7:
            case 102:
            case 103:
            case 107:
                return 2;
            case 8:
            case 108:
                return 3;
            case 6:
            case 9:
            case 12:
            case 106:
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public int getPlatform() {
        // Platform code 7 is also the tag passed to this class's AdLog calls.
        return 7;
    }

    @Override
    public void onBindView(final Activity activity, final PhoneAdNativeAdView adContainer,
                           List<View> clickViews, List<View> creativeViews,
                           ViewGroup videoContainer) {
        // The bind outcome is reported before any check, so it is sent even when binding stops
        // early.
        if (interactionListener instanceof BaseAdWrapper) {
            ((BaseAdWrapper) interactionListener).reportResult(nativeAd == null, activity == null,
                    ecpm, index);
        }

        if (nativeAd == null) return;

        // The container must hold exactly one child, and that child must be visible. Otherwise,
        // error -304 is reported and the ad is not attached.
        if (adContainer != null && adContainer.getChildCount() > 1) {
            AdLog.error("广告渲染错误：PhoneAdNativeAdView 只能包含一个子View", getPlatform());
            if (listenerHolder.getListener() != null)
                listenerHolder.getListener().onAdError(new LoadAdError(
                        -304,
                        "广告渲染错误：PhoneAdNativeAdView 只能包含一个子View"));

            return;
        }
        if (adContainer == null || adContainer.getChildCount() == 0 ||
                adContainer.getChildAt(0).getVisibility() != View.VISIBLE) {
            AdLog.error("广告渲染错误：adContainer为null或者不可见", getPlatform());
            if (listenerHolder.getListener() != null)
                listenerHolder.getListener().onAdError(new LoadAdError(
                        -304,
                        "广告渲染错误：adContainer为null或者不可见"));

            return;
        }
        View child = adContainer.getChildAt(0);
        NativeView nativeView;
        // Unlike the other provider, no other SDK's wrapper is unwrapped here. Any non-NativeView
        // child is moved as it is into a new NativeView.
        if (child instanceof NativeView) {
            nativeView = (NativeView) child;
        } else {
            // The child has to leave the container before NativeView can adopt it, because a view
            // can only have one parent.
            adContainer.removeAllViews();
            nativeView = new NativeView(activity);
            nativeView.addView(child);
            adContainer.addView(nativeView);
        }

        //设置视频view
        if (getNativeType() == 1) {
            // For video ads, a fresh MediaView goes into videoContainer. Otherwise the container
            // is emptied, so no view placed in it earlier stays on screen.
            setupMediaView(activity, nativeView, videoContainer);
        } else if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
        // The ad is handed to NativeView last, after any MediaView has been set on it.
        nativeView.setNativeAd(nativeAd);
    }

    @Override
    public void onResume() {
    }

    @Override
    public float getEcpmLevel() {
        // While ecpm is disabled, this returns 0 regardless of the stored ecpm.
        if (!AdConfig2.getInstance().isEcpmEnabled()) return 0;
        return ecpm;
    }

    @Override
    public String getNativeTitle() {
        if (nativeAd == null) return "";
        return nativeAd.getTitle();
    }

    @Override
    public String getNativeDesc() {
        if (nativeAd == null) return "";
        return nativeAd.getDescription();
    }

    @Override
    public String getNativeImage() {
        if (nativeAd == null) return "";
        // Only the first image is used, with its URI as a string. Any missing list, image or URI
        // gives "".
        if (nativeAd.getImages() != null && !nativeAd.getImages().isEmpty() &&
                nativeAd.getImages().get(0) != null && nativeAd.getImages().get(0).getUri() != null) {
            return nativeAd.getImages().get(0).getUri().toString();
        }
        return "";
    }

    @Override
    public List<String> getNativeImageList() {
        if (nativeAd == null) return imageUrls;
        // The cache is filled only while empty, with images lacking a URI skipped. A filled cache
        // is returned as it is on later calls.
        if (imageUrls.isEmpty() && nativeAd.getImages() != null && !nativeAd.getImages().isEmpty()) {
            for (Image image : nativeAd.getImages()) {
                if (image != null && image.getUri() != null) {
                    imageUrls.add(image.getUri().toString());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public String getNativeLogo() {
        if (nativeAd == null) return "";
        // A missing icon, or an icon without a URI, gives "".
        return nativeAd.getIcon() == null || nativeAd.getIcon().getUri() == null ? ""
                : nativeAd.getIcon().getUri().toString();
    }


    @Override
    public int getImageWidth() {
        // The size comes from the first image for every ad type, video included. It is 0 when
        // there is no image.
        if (nativeAd != null && nativeAd.getImages() != null
                && nativeAd.getImages().size() > 0 && nativeAd.getImages().get(0) != null)
            return nativeAd.getImages().get(0).getWidth();
        return 0;
    }

    @Override
    public int getImageHeight() {
        if (nativeAd != null && nativeAd.getImages() != null
                && nativeAd.getImages().size() > 0 && nativeAd.getImages().get(0) != null)
            return nativeAd.getImages().get(0).getHeight();
        return 0;
    }

    @Override
    public IAppInfo getAppInfo() {
        // This provider never supplies app info.
        return null;
    }

    /**
     * Each call replaces the container's contents with a new MediaView and then sets that view on
     * the NativeView. A null container only logs, so the NativeView gets no media view.
     */
    public final void setupMediaView(Context context, NativeView nativeView, ViewGroup container) {
        if (container == null) {
            AdLog.error("自渲染广告未找到视频容器", 7);
            return;
        }
        MediaView mediaView = new MediaView(context);
        mediaView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.removeAllViews();
        container.addView(mediaView);

        if (nativeAd.getVideoOperator() != null) {
            // Start and end are forwarded to interactionListener, while play, pause and mute are
            // only logged. Each override calls super first, which keeps the base listener's
            // behaviour.
            nativeAd.getVideoOperator().setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    super.onVideoStart();
                    AdLog.info("onVideoStart", 7);
                    if (interactionListener != null)
                        interactionListener.onAdVideoPlayStart(HuaweiNativeAd.this);
                }

                @Override
                public void onVideoPlay() {
                    super.onVideoPlay();
                    AdLog.info("onVideoPlay", 7);
                }

                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                    AdLog.info("onVideoEnd", 7);
                    if (interactionListener != null)
                        interactionListener.onAdVideoPlayComplete(HuaweiNativeAd.this);
                }

                @Override
                public void onVideoPause() {
                    super.onVideoPause();
                    AdLog.info("onVideoPause", 7);
                }


                @Override
                public void onVideoMute(boolean isMute) {
                    super.onVideoMute(isMute);
                    AdLog.info("onVideoMute", 7);
                }
            });
        }
        nativeView.setMediaView(mediaView);
    }
}
