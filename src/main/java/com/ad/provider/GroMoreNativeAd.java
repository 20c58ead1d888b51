/*
 * Wraps one loaded native ad from the bytedance mediation SDK as a BaseNativeProvider. Its getters
 * turn the SDK's title, images, icon, sizes, interaction type and image mode into the provider's
 * string values and numeric codes. onBindView attaches the ad to a host PhoneAdNativeAdView whose
 * single visible child is the ad layout. It wraps that child in a TTNativeAdView when needed,
 * registers click and exposure callbacks, prepares a TTMediaView for video ads and then registers
 * the views with the SDK. Click, exposure and video events go to interactionListener, and render
 * errors go to listenerHolder's listener. After destroy, every getter falls back to its empty
 * default.
 */
package com.ad.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ad.R;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IAppInfo;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.config.EventReporter;
import com.ad.util.AdLog;
import com.ad.widget.PhoneAdNativeAdView;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroMoreNativeAd extends BaseNativeProvider {
    /**
     * Set to null by destroy. Every method checks it first, so calls made after destroy return
     * defaults instead of touching the SDK object.
     */
    public GMNativeAd nativeAd;
    /**
     * Lazily filled cache for getNativeImageList. The same list instance is returned on every
     * call, so all callers share it.
     */
    public List<String> imageUrls = new ArrayList<>();

    /**
     * timestamp is the moment isAdAvailable measures expiry from. ecpm is stored as given, and
     * getEcpmLevel only exposes it while ecpm is enabled in AdConfig2.
     */
    public GroMoreNativeAd(int index, long timestamp, GMNativeAd nativeAd, AdListenerHolder listenerHolder,
                           EventReporter eventReporter, AdConfig2.AdConfigItem adConfigItem, float ecpm) {
        super(index, timestamp);
        this.adParams = eventReporter;
        this.adSlotConfig = adConfigItem;
        this.ecpm = ecpm;
        this.nativeAd = nativeAd;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public void onResume() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            // Clearing the reference makes isAdAvailable return false and onBindView return early
            // from then on.
            nativeAd = null;
        }
    }


    @Override
    public boolean isAdAvailable() {
        if (nativeAd == null) return false;
        // validMinutes is the ad's lifetime in minutes; 0 or less means no expiry
        if (adSlotConfig != null && adSlotConfig.validMinutes > 0) {
            // Example: loaded at timestamp 1,000,000 with validMinutes 30 gives valid = 1,000,000
            // + 30 × 60,000 = 2,800,000 ms. The L suffix keeps the multiplication in long
            // arithmetic.
            long valid = timestamp + adSlotConfig.validMinutes * 60000L;
            return System.currentTimeMillis() < valid;
        }
        return true;
    }

    @Override
    public int getNativeActionType() {
        if (nativeAd == null) return -111;
        // 111 marks a download ad, 222 any other supported click action
        switch (nativeAd.getInteractionType()) {
            // Interaction type 4 maps to 111, and types 2 and 3 map to 222. Any other value gives
            // -111, the same code as a null ad.
            case 4:
                return 111;
            case 2:
            case 3:
                return 222;
            default:
                return -111;
        }
    }

    @Override
    public int getNativeDuration() {
        return 0;
    }

    @Override
    public int getNativeType() {
        if (nativeAd == null) return -1;
        // Image modes 2, 3 and 16 map to 2, mode 4 maps to 3, and modes 5 and 15 map to 1. Every
        // other mode gives -1.
        if (nativeAd.getAdImageMode() == 2
                || nativeAd.getAdImageMode() == 3
                || nativeAd.getAdImageMode() == 16) {
            return 2;
        } else if (nativeAd.getAdImageMode() == 4) {
            return 3;
        } else if (nativeAd.getAdImageMode() == 5 || nativeAd.getAdImageMode() == 15) {
            // 1 is the video type
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int getPlatform() {
        // Platform code 8 is also the tag passed to every AdLog call in this class's callbacks.
        return 8;
    }

    @Override
    public void onBindView(final Activity activity, final PhoneAdNativeAdView adContainer,
                           List<View> clickViews, List<View> creativeViews,
                           ViewGroup videoContainer) {
        // The bind outcome is reported before any check, so it is sent even when binding returns
        // early. The two flags say whether the ad or the activity was null.
        if (interactionListener instanceof BaseAdWrapper) {
            ((BaseAdWrapper) interactionListener).reportResult(nativeAd == null, activity == null,
                    ecpm, index);
        }

        if (nativeAd == null) return;

        // The container must hold exactly one child, and that child must be visible. In any other
        // case, error -304 goes to the listener and nothing is registered with the SDK.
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
        TTNativeAdView nativeView;
        // A layout that already uses TTNativeAdView is used as it is. Otherwise the content is
        // moved into a new TTNativeAdView, which takes its place in the container.
        if (child instanceof TTNativeAdView) {
            nativeView = (TTNativeAdView) child;
        } else {
            // unwrap the content of another SDK's native container
            if ("NativeView".equals(child.getClass().getSimpleName()) ||
                    "NativeAdContainer".equals(child.getClass().getSimpleName())) {
                ViewGroup wrapper = (ViewGroup) child;
                child = wrapper.getChildAt(0);
                // The child must be detached from its parent before it can be added to the new
                // TTNativeAdView. Android throws IllegalStateException for a view that already has
                // a parent.
                wrapper.removeAllViews();
            }
            // This detaches the content (or the emptied wrapper) from the container, for the same
            // parent rule.
            adContainer.removeAllViews();

            nativeView = new TTNativeAdView(activity);
            nativeView.addView(child);
            adContainer.addView(nativeView);
        }

        // A null list is replaced with an empty one, so registerView always receives a list.
        if (clickViews == null) {
            clickViews = new ArrayList<>();
        } else {
            // Each null entry reports error -100 and is removed in place. i-- makes the loop
            // re-check the slot the next element shifted into. Example: with [a, null, b], the
            // null at i = 1 is removed, i drops to 0, and the loop then checks b at index 1.
            for (int i = 0; i < clickViews.size(); i++) {
                if (clickViews.get(i) == null) {
                    if (listenerHolder.getListener() != null)
                        listenerHolder.getListener().onAdError(new LoadAdError(
                                -100,
                                "信息流绑定view含null，已删除null的view" + i));

                    clickViews.remove(i);
                    i--;
                }
            }
        }

        // The callbacks read interactionListener only when they fire, so the listener in place at
        // that moment receives the event.
        nativeAd.setNativeAdListener(new GMNativeAdListener() {
            @Override
            public void onAdClick() {
                AdLog.info("onADClicked", 8);
                if (interactionListener != null) interactionListener.onAdClick(GroMoreNativeAd.this);
            }

            @Override
            public void onAdShow() {
                AdLog.info("onADExposed", 8);
                if (interactionListener != null)
                    interactionListener.onAdExpose(GroMoreNativeAd.this);
            }
        });

        // The binder is keyed on the id of the ad content view (child), not on the TTNativeAdView
        // wrapper.
        GMViewBinder.Builder viewBinder = new GMViewBinder.Builder(child.getId());
        if (getNativeActionType() == 111) {
            prepareVideo();
        }
        //设置视频view
        if (getNativeType() == 1) {
            // This leaves a TTMediaView either as videoContainer itself or as its first child,
            // which the media id lookup below depends on. If the container is null, it only logs.
            setupVideoContainer(activity, videoContainer);
            if (videoContainer != null) {
                // The media id comes from the container itself when it is a TTMediaView, otherwise
                // from its first child, the TTMediaView prepared just above.
                viewBinder.mediaViewIdId(videoContainer instanceof TTMediaView
                        ? videoContainer.getId() : videoContainer.getChildAt(0).getId());
            }
        }
        // The TTNativeAdView is the root passed to the SDK. creativeViews is passed through
        // unchanged.
        nativeAd.registerView(nativeView, clickViews, creativeViews, viewBinder.build());
    }

    @Override
    public float getEcpmLevel() {
        // While ecpm is disabled, this returns 0 whatever ecpm was stored.
        if (!AdConfig2.getInstance().isEcpmEnabled()) return 0;
        return ecpm;
    }

    @Override
    public void pauseAppDownload() {

    }


    @Override
    public void resumeAppDownload() {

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
        // A null or empty URL is normalized to "".
        if (!TextUtils.isEmpty(nativeAd.getImageUrl())) {
            return nativeAd.getImageUrl();
        }
        return "";
    }

    @Override
    public List<String> getNativeImageList() {
        // After destroy, this returns whatever the cache already holds.
        if (nativeAd == null) return imageUrls;
        // The cache is filled only while it is empty. A call that finds no URLs leaves it empty so
        // the next call tries again, while a filled cache is never refreshed. Null or empty URLs
        // are skipped.
        if (imageUrls.isEmpty() && nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
            for (String url : nativeAd.getImageList()) {
                if (!TextUtils.isEmpty(url)) {
                    imageUrls.add(url);
                }
            }
        }
        return imageUrls;
    }

    @Override
    public String getNativeLogo() {
        if (nativeAd == null) return "";
        if (!TextUtils.isEmpty(nativeAd.getIconUrl()))
            return nativeAd.getIconUrl();
        return "";
    }


    @Override
    public int getImageWidth() {
        if (nativeAd == null) return 0;
        // Video ads (type 1) report the video's size, and all other types report the image's size.
        return getNativeType() == 1
                ? nativeAd.getVideoWidth() : nativeAd.getImageWidth();
    }

    @Override
    public int getImageHeight() {
        if (nativeAd == null) return 0;
        return getNativeType() == 1
                ? nativeAd.getVideoHeight() : nativeAd.getImageHeight();
    }

    @Override
    public IAppInfo getAppInfo() {
        // App info is built only for download ads (111) and then cached in appInfo. For any other
        // type, this returns whatever appInfo already holds.
        if (getNativeActionType() != 111 || appInfo != null) {
            return appInfo;
        }
        if (nativeAd == null) return null;
        // The SDK app info is captured once. Each accessor below returns "", 0 or null when the
        // SDK gave none.
        GMNativeAdAppInfo nativeAppInfo = nativeAd.getNativeAdAppInfo();
        appInfo = new IAppInfo() {

            /**
             * 获取应用程序名称
             */
            @Override
            public String getName() {
                return nativeAppInfo == null ? "" : nativeAppInfo.getAppName();
            }

            /**
             * 获取应用程序大小
             */
            @Override
            public long getSize() {
                return nativeAppInfo == null ? 0 : nativeAppInfo.getPackageSizeBytes();
            }

            /**
             * 获取开发商名称
             */
            @Override
            public String getDeveloper() {
                return nativeAppInfo == null ? "" : nativeAppInfo.getAuthorName();
            }

            /**
             * 获取应用程序版本
             */
            @Override
            public String getVersion() {
                return nativeAppInfo == null ? "" : nativeAppInfo.getVersionName();
            }

            /**
             * 获取应用程序权限 url
             */
            @Override
            public String getPermissionsUrl() {
                return nativeAppInfo == null ? "" : nativeAppInfo.getPermissionsUrl();
            }

            /**
             * 获取应用程序权限信息
             */
            @Override
            public Map<String, String> getPermissionMap() {
                return nativeAppInfo == null ? null : nativeAppInfo.getPermissionsMap();
            }

            /**
             * 获取应用程序隐私协议 url
             */
            @Override
            public String getPrivacyUrl() {
                return nativeAppInfo == null ? "" : nativeAppInfo.getPrivacyAgreement();
            }
        };

        return appInfo;
    }

    /**
     * There are three cases. If the container is a TTMediaView, it is cleared. If its first child
     * is one, that child is cleared. Otherwise a new TTMediaView replaces the container's
     * contents. A null container only logs and returns, so no video listener is set.
     */
    public final void setupVideoContainer(Context context, ViewGroup container) {
        if (container == null) {
            AdLog.error("自渲染广告未找到视频容器", 8);
            return;
        }
        if (container instanceof TTMediaView) {
            ((TTMediaView) container).removeAllViews();
        } else if (container.getChildCount() > 0 && container.getChildAt(0) instanceof TTMediaView) {
            ((TTMediaView) container.getChildAt(0)).removeAllViews();
        } else {
            TTMediaView ttMediaView = new TTMediaView(context);
            // This fixed id is what onBindView passes to mediaViewIdId when the TTMediaView sits
            // inside the container.
            ttMediaView.setId(R.id.phonead_native_media_container_gromore);
            ttMediaView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ttMediaView.setBackgroundColor(Color.WHITE);
            container.removeAllViews();
            container.addView(ttMediaView);
        }
        // Start, complete and error events are forwarded to interactionListener, while pause and
        // resume are only logged. nativeAd must be non-null here, which onBindView checks before
        // calling.
        nativeAd.setVideoListener(new GMVideoListener() {

            @Override
            public void onVideoStart() {
                AdLog.info("onVideoStart", 8);
                if (interactionListener != null) interactionListener.onAdVideoPlayStart(GroMoreNativeAd.this);
            }

            @Override
            public void onVideoPause() {
                AdLog.info("onVideoPause", 8);
            }

            @Override
            public void onVideoResume() {
                AdLog.info("onVideoResume", 8);
            }

            @Override
            public void onVideoCompleted() {
                AdLog.info("onVideoAdComplete", 8);
                if (interactionListener != null) interactionListener.onAdVideoPlayComplete(GroMoreNativeAd.this);
            }

            @Override
            public void onVideoError(@NonNull AdError adError) {
                // The log and the error message join code, message and third-party message with no
                // separator.
                AdLog.info("onVideoError " + adError.code + adError.message + adError.thirdSdkErrorMessage, 8);
                if (interactionListener != null)
                    interactionListener.onAdError(GroMoreNativeAd.this, new LoadAdError(adError.code, adError.message + adError.thirdSdkErrorMessage));

            }
        });
    }

    public final void prepareVideo() {

    }
}
