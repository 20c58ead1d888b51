/*
 * Wraps one SDK native ad response and adapts it to the provider interface: each getter reads a
 * field from the held response and falls back to an empty string, zero, null or a negative code
 * once the response is null. onBindView checks the caller's container, registers the views with
 * the SDK, and forwards the SDK's click, exposure and download callbacks to interactionListener
 * and downloadListener. For video ads it then builds a video view inside contentView. The SDK's
 * single download-status integer is read two ways by getAppDownloadProgress and
 * getAppDownloadState, and lastDownloadStatus stops repeated state events. destroy clears the
 * response, so later calls take the null branches.
 */
package com.ad.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IAppInfo;
import com.ad.adSource.INativeProvider;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.config.EventReporter;
import com.ad.util.AdLog;
import com.ad.widget.PhoneAdNativeAdView;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaiduNativeAd extends BaseNativeProvider {

    public Context context;
    /**
     * Starts at -1 so that the first status the SDK reports, even 0, counts as a change and fires
     * a state event.
     */
    public int lastDownloadStatus = -1;
    public XAdNativeResponse nativeResponse;
    /**
     * When true, renderVideoView calls render() as soon as the response is attached to the video
     * view.
     */
    public boolean autoRender;

    public BaiduNativeAd(int position, long index, Context context, XAdNativeResponse nativeResponse, AdListenerHolder listenerHolder, EventReporter adParams, AdConfig2.AdConfigItem adSlotConfig, float ecpm, boolean videoMuted,boolean autoRender) {
        super(position, index);
        this.context = context;
        this.adParams = adParams;
        this.adSlotConfig = adSlotConfig;
        this.ecpm = ecpm;
        this.nativeResponse = nativeResponse;
        this.listenerHolder = listenerHolder;
        this.autoRender = autoRender;
    }

    /**
     * Replaces everything in contentView with one new video view. It forwards the video's start,
     * completion and error events and its clicks to interactionListener. A null contentView only
     * logs an error.
     */
    public final void renderVideoView(Context context, ViewGroup contentView){
        if (contentView == null){
            AdLog.error("自渲染广告未找到视频容器", getPlatform());
            return;
        }
        XNativeView videoArea = new XNativeView(context);
        videoArea.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        videoArea.setBackgroundColor(Color.WHITE);
        // Clearing first means a repeated bind leaves one video view, not a stack of them.
        contentView.removeAllViews();
        contentView.addView(videoArea);

        videoArea.setVideoMute(videoMuted);
        videoArea.setNativeVideoListener(new INativeVideoListener() {
            @Override
            public void onCompletion() {
                AdLog.info("onCompletion", getPlatform());
                if (interactionListener != null) {
                    interactionListener.onAdVideoPlayComplete(BaiduNativeAd.this);
                }
            }

            @Override
            public void onError() {
                AdLog.info("onError", getPlatform());
                if (interactionListener != null) {
                    // The SDK gives no detail here, so every playback error is reported with the
                    // fixed code -302.
                    interactionListener.onAdError(BaiduNativeAd.this, new LoadAdError(-302, "广告播放错误"));
                }
            }

            @Override
            public void onPause() {
                AdLog.info("onPause", getPlatform());
            }

            @Override
            public void onRenderingStart() {
                AdLog.info("onRenderingStart", getPlatform());
                if (interactionListener != null) {
                    interactionListener.onAdVideoPlayStart(BaiduNativeAd.this);
                }
            }

            @Override
            public void onResume() {
                AdLog.info("onResume", getPlatform());
            }
        });
        videoArea.setUseDownloadFrame(true); // 使用内置的视频下载弹窗
        videoArea.setNativeViewClickListener(xNativeView -> {
            if (nativeResponse != null) {
                if (interactionListener != null) {
                    interactionListener.onAdClick(BaiduNativeAd.this);
                }
            }
        });
        // The response must be attached before render() is called, or there is nothing to play.
        videoArea.setNativeItem(nativeResponse);
        if (autoRender){
            videoArea.render();
        }
    }

    @Override
    public void destroy() {
        // After this, every guarded callback stops forwarding and the getters return their null
        // fallbacks.
        nativeResponse = null;
    }

    @Override
    public int getAppDownloadProgress() {
        if (nativeResponse == null) {
            return 0;
        }
        // The SDK status doubles as a percentage in the range 0 to 100. Any other value, such as
        // 101, reads as 0 progress.
        int progress = nativeResponse.getDownloadStatus();
        if (progress > 100 || progress < 0) {
            return 0;
        }
        return progress;
    }

    @Override
    public int getAppDownloadState() {
        if (nativeResponse == null) {
            return -11;
        }
        // Traced mappings: -1 gives 0, 45 gives 11, 100 gives 11, 101 gives 44, 102 gives 22, 103
        // gives 55. Exactly 0, or anything above 103, falls through to -11.
        int status = nativeResponse.getDownloadStatus();
        if (status < 0) {
            return 0;
        } else if (status > 0 && status < 101) {
            return 11;
        } else {
            switch (status) {
                case 101:
                    return 44;
                case 102:
                    return 22;
                case 103:
                    return 55;
                default:
                    break;
            }
        }
        return -11;
    }

    @Override
    public IAppInfo getAppInfo() {
        // Built only for ads whose action type maps to 111, that is SDK action 2. It is created
        // once and cached in appInfo, and its getters read the response each time they are called.
        if (getNativeActionType() == 111 && appInfo == null && nativeResponse != null) {
            appInfo = new IAppInfo() {
                @Override
                public String getName() {
                    return nativeResponse.getBrandName();
                }

                @Override
                public String getPrivacyUrl() {
                    return nativeResponse.getAppPrivacyLink();
                }

                @Override
                public String getPermissionsUrl() {
                    return nativeResponse.getAppPermissionLink();
                }

                @Override
                public String getDeveloper() {
                    return nativeResponse.getPublisher();
                }

                @Override
                public long getSize() {
                    return nativeResponse.getAppSize();
                }

                @Override
                public String getVersion() {
                    return nativeResponse.getAppVersion();
                }

                @Override
                public Map<String, String> getPermissionMap() {
                    // The SDK response offers no permission map here, so callers always get null.
                    return null;
                }
            };
        }
        return appInfo;
    }

    @Override
    public float getEcpmLevel() {
        // When the global eCPM switch is off, the price is hidden as 0 and the stored value is
        // left unchanged.
        return AdConfig2.getInstance().isEcpmEnabled() ? ecpm : 0;
    }

    @Override
    public int getImageHeight() {
        if (nativeResponse == null) {
            return 0;
        }
        return nativeResponse.getMainPicHeight();
    }

    @Override
    public int getImageWidth() {
        if (nativeResponse == null) {
            return 0;
        }
        return nativeResponse.getMainPicWidth();
    }

    @Override
    public int getNativeActionType() {
        if (nativeResponse == null) {
            return -111;
        }
        int type = nativeResponse.getAdActionType();
        // SDK action 2 maps to 111, actions 1 and 3 map to 222, and every other action maps to
        // -111.
        switch (type) {
            case 2:
                return 111;
            case 1:
            case 3:
                return 222;
            default:
                return -111;
        }
    }

    @Override
    public String getNativeAdLogoUrl() {
        if (nativeResponse == null) {
            return "";
        }
        return nativeResponse.getBaiduLogoUrl();
    }

    @Override
    public String getNativeDesc() {
        if (nativeResponse == null) {
            return "";
        }
        return nativeResponse.getDesc();
    }

    @Override
    public int getNativeDuration() {
        if (nativeResponse == null) {
            return 0;
        }
        return nativeResponse.getDuration();
    }

    @Override
    public String getNativeImage() {
        if (nativeResponse == null) {
            return "";
        }
        return nativeResponse.getImageUrl();
    }

    @Override
    public List<String> getNativeImageList() {
        if (nativeResponse == null) {
            return null;
        }
        return nativeResponse.getMultiPicUrls();
    }

    @Override
    public String getNativeLogo() {
        if (nativeResponse == null) {
            return "";
        }
        return nativeResponse.getIconUrl();
    }

    @Override
    public String getNativeTitle() {
        if (nativeResponse == null) {
            return "";
        }
        return nativeResponse.getTitle();
    }

    @Override
    public int getNativeType() {
        if (nativeResponse == null) {
            return -1;
        }
        // Checks run in order of precedence: a video URL wins, then exactly three multi-picture
        // URLs, then a single image. For example, a response with a video and three pictures is
        // type 1.
        if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
            return 1;
        }
        if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() == 3) {
            return 3;
        }
        if (!TextUtils.isEmpty(nativeResponse.getImageUrl())) {
            return 2;
        }
        return -1;
    }

    @Override
    public int getPlatform() {
        return 6;
    }

    @Override
    public boolean isAdAvailable() {
        if (nativeResponse == null) {
            return false;
        }
        // Without a context the SDK check cannot run, so any non-null response counts as
        // available.
        if (context != null) {
            return nativeResponse.isAdAvailable(context);
        }
        return true;
    }

    @Override
    public void onBindView(Activity activity, PhoneAdNativeAdView adContainer, List<View> clickViews, List<View> creativeViews, ViewGroup contentView) {
        // The result is reported before the null checks, so even a bind that fails is reported,
        // with flags for a missing response or activity.
        if (interactionListener instanceof BaseAdWrapper) {
            ((BaseAdWrapper) interactionListener).reportResult(nativeResponse == null, activity == null, ecpm, index);
        }
        if (nativeResponse == null) {
            return;
        }
        // The container may hold at most one child, because only that child is registered with the
        // SDK.
        if (adContainer != null && adContainer.getChildCount() > 1) {
            AdLog.error("广告渲染错误：PhoneAdNativeAdView 只能包含一个子View", getPlatform());
            if (listenerHolder.getListener() != null) {
                listenerHolder.getListener().onAdError(new LoadAdError(-304, "广告渲染错误：PhoneAdNativeAdView 只能包含一个子View"));
            }
            return;
        }
        if (adContainer == null || adContainer.getChildCount() == 0 || adContainer.getChildAt(0).getVisibility() != View.VISIBLE) {
            AdLog.error("广告渲染错误：adContainer为null或者不可见", getPlatform());
            if (listenerHolder.getListener() != null) {
                listenerHolder.getListener().onAdError(new LoadAdError(-304, "广告渲染错误：adContainer为null或者不可见"));
            }
            return;
        }
        View target = adContainer.getChildAt(0);
        // If the only child is a view whose class is named NativeView, its first child is moved up
        // to become the container's direct child and the registered view. The match is by class
        // name, so a subclass with another name is not unwrapped.
        if ("NativeView".equals(target.getClass().getSimpleName())) {
            ViewGroup viewGroup = (ViewGroup) target;
            target = viewGroup.getChildAt(0);
            viewGroup.removeAllViews();
            adContainer.removeAllViews();
            adContainer.addView(target);
        }
        // A null list becomes an empty one. Null entries are removed from the caller's own list,
        // and each removal reports its index as an error. Stepping i back checks the element that
        // shifted into the freed slot: for [a, null, b], index 1 is removed and b is then checked
        // at index 1.
        if (clickViews == null) {
            clickViews = new ArrayList<>();
        } else {
            for (int i = 0; i < clickViews.size(); i++) {
                if (clickViews.get(i) == null) {
                    if (listenerHolder.getListener() != null) {
                        listenerHolder.getListener().onAdError(new LoadAdError(-100, "信息流绑定view含null，已删除null的view" + i));
                    }
                    clickViews.remove(i);
                    i--;
                }
            }
        }
        // Clicks and exposure come only from the views registered here, so binding must happen
        // before the ad is shown.
        nativeResponse.registerViewForInteraction(target, clickViews, creativeViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdUnionClick() {

            }

            @Override
            public void onAdClick() {
                if (nativeResponse != null) {
                    if (interactionListener != null) {
                        interactionListener.onAdClick(BaiduNativeAd.this);
                    }
                }
            }

            @Override
            public void onADExposed() {
                if (nativeResponse != null) {
                    if (interactionListener != null) {
                        interactionListener.onAdExpose(BaiduNativeAd.this);
                    }
                }
            }

            @Override
            public void onADExposureFailed(int errorCode) {
                // The SDK's own error code is passed on together with this ad's index.
                if (interactionListener != null) {
                    if (interactionListener instanceof BaseAdWrapper) {
                        ((BaseAdWrapper) interactionListener).reportError(new LoadAdError(errorCode, "广告播放错误"), index);
                    }
                }
            }

            @Override
            public void onADStatusChanged() {
                if (nativeResponse == null) {
                    return;
                }
                // A state event fires only when the status changes and lies outside 1 to 99. A
                // progress event fires on every callback while the status is 1 to 99. For the
                // sequence 0, 30, 60, 100, that gives a state event at 0, progress at 30 and 60,
                // and a state event at 100, which getAppDownloadState reports as 11.
                int status = nativeResponse.getDownloadStatus();
                if (status != lastDownloadStatus && (status <=0 || status >= 100)) {
                    lastDownloadStatus = nativeResponse.getDownloadStatus();
                    if (downloadListener != null) {
                        downloadListener.onAdAppDownloadStatusChanged(BaiduNativeAd.this, getAppDownloadState());
                    }
                }
                if (status > 0 && status < 100) {
                    if (downloadListener != null) {
                        downloadListener.onAdAppDownloadProgressChanged(BaiduNativeAd.this, getAppDownloadProgress());
                    }
                }
            }
        });
        // The video view is built after registration, only for type 1, and uses the activity as
        // its context.
        if (getNativeType() == 1) {
            renderVideoView(activity, contentView);
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void pauseAppDownload() {
        // After destroy, pausing and resuming the download do nothing.
        if (nativeResponse != null) {
            nativeResponse.pauseAppDownload();
        }
    }

    @Override
    public void resumeAppDownload() {
        if (nativeResponse != null) {
            nativeResponse.resumeAppDownload();
        }
    }
}
