/*
 * Wraps one loaded native ad from the com.qq.e SDK behind the BaseNativeProvider interface, so
 * callers read title, images, type, app info and download state without touching the SDK object.
 * Most getters forward to nativeAd and return an empty string, zero, null or a negative code once
 * it is gone, which is what destroy() causes. onBindView is the render path: it checks the host
 * PhoneAdNativeAdView, places its single child inside a NativeAdContainer, binds click views, and
 * installs a listener that forwards exposure, click, error and download events to the inherited
 * listeners. For native type 1 it then attaches a MediaView through bindVideoView, whose media
 * callbacks forward video start, completion, click and error.
 */
package com.ad.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IAppInfo;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.util.AdLog;
import com.ad.config.EventReporter;
import com.ad.widget.PhoneAdNativeAdView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdWrapper extends BaseNativeProvider {

    /**
     * Last SDK app status seen by onADStatusChanged; starting at -1 makes a first callback with
     * any other status count as a change.
     */
    public int lastAppStatus = -1;
    /**
     * Becomes null after destroy(); the getters and controls check it first and fall back to
     * defaults.
     */
    public NativeUnifiedADData nativeAd;
    /**
     * Logo placement handed to bindAdToView; while unset, onBindView passes a new 0x0
     * FrameLayout.LayoutParams instead.
     */
    public FrameLayout.LayoutParams logoLayoutParams;

    /**
     * Index and load time go to the superclass; the remaining assigned fields are inherited, and
     * no SDK listener is set until onBindView.
     */
    public NativeAdWrapper(int localIndex, long loadTime, NativeUnifiedADData nativeAd, AdListenerHolder listenerHolder, EventReporter adParams, AdConfig2.AdConfigItem adSlotConfig, float ecpm) {
        super(localIndex, loadTime);
        this.adParams = adParams;
        this.adSlotConfig = adSlotConfig;
        this.ecpm = ecpm;
        this.nativeAd = nativeAd;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public int getPlatform() {
        return 1;
    }

    @Override
    public int getNativeType() {
        if (this.nativeAd == null) {
            return -1;
        }
        // Pattern types 1 and 4 both give 2, 3 gives 3, and 2 gives 1, the only result for which
        // onBindView binds a video view; any other pattern gives -1.
        if (nativeAd.getAdPatternType() != 1 && nativeAd.getAdPatternType() != 4) {
            if (nativeAd.getAdPatternType() == 3) {
                return 3;
            }
            if (nativeAd.getAdPatternType() == 2) {
                return 1;
            }
            return -1;
        }
        return 2;
    }

    @Override
    public boolean isAdAvailable() {
        if (nativeAd == null) {
            return false;
        }
        return nativeAd.isValid();
    }

    @Override
    public String getNativeTitle() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getTitle();
    }

    @Override
    public String getNativeDesc() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getDesc();
    }

    @Override
    public float getEcpmLevel() {
        // The stored ecpm is exposed only while the global config enables it, so with it disabled
        // every wrapper reports 0 whatever its bid.
        if (AdConfig2.getInstance().isEcpmEnabled()) {
            return ecpm;
        } else {
            return 0f;
        }
    }

    @Override
    public int getNativeActionType() {
        if (nativeAd == null) {
            return -111;
        }
        // getAppInfo builds its object only for the 111 result; a destroyed ad gives -111.
        return (nativeAd.isAppAd() ? 111 : 222);
    }

    @Override
    public String getNativeLogo() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getIconUrl();
    }

    @Override
    public String getNativeImage() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getImgUrl();
    }

    @Override
    public List<String> getNativeImageList() {
        if (nativeAd == null) {
            // Unlike the string getters, which return "", the list getter returns null here, so
            // callers must check it.
            return null;
        }
        return nativeAd.getImgList();
    }

    @Override
    public int getNativeDuration() {
        if (nativeAd == null) {
            return 0;
        }
        return nativeAd.getVideoDuration();
    }

    @Override
    public int getImageWidth() {
        if (nativeAd == null) {
            return 0;
        }
        return nativeAd.getPictureWidth();
    }

    @Override
    public int getImageHeight() {
        if (nativeAd == null) {
            return 0;
        }
        return nativeAd.getPictureHeight();
    }

    @Override
    public void resumeAppDownload() {
        if (nativeAd != null) {
            nativeAd.resumeAppDownload();
        }
    }

    @Override
    public void pauseAppDownload() {
        if (nativeAd != null) {
            nativeAd.pauseAppDownload();
        }
    }

    @Override
    public void pauseVideo() {
        if (nativeAd == null) {
            return;
        }
        nativeAd.pauseVideo();
    }

    @Override
    public void resumeVideo() {
        if (nativeAd == null) {
            return;
        }
        nativeAd.resumeVideo();
    }

    @Override
    public void setGDTLogoLayoutParams(FrameLayout.LayoutParams layoutParams) {
        // Only stored; it takes effect at the next onBindView.
        this.logoLayoutParams = layoutParams;
    }

    @Override
    public void bindGDTCTAView(List<View> ctaView) {
        if (nativeAd != null) {
            nativeAd.bindCTAViews(ctaView);
        }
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
            // Both listeners are cleared before the SDK object is destroyed, and the reference is
            // then dropped so later calls hit the null checks.
            nativeAd.setNativeAdEventListener(null);
            nativeAd.setDownloadConfirmListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public int getAppDownloadProgress() {
        if (nativeAd == null) {
            return 0;
        }
        return nativeAd.getProgress();
    }

    @Override
    public int getAppDownloadState() {
        if (nativeAd == null) {
            return 0;
        }
        // maps the SDK app status to the provider's download state
        switch (nativeAd.getAppStatus()) {
            // Example: SDK status 4 gives 11; onADStatusChanged also reports progress whenever the
            // status is 4.
            case 1:
                return 55;
            case 4:
                return 11;
            case 8:
                return 44;
            case 16:
                return -11;
            case 32:
                return 22;
            case 0:
                return 0;
            default:
                // Statuses not listed return the inherited appDownloadProgress field instead of a
                // fixed code.
                return appDownloadProgress;
        }
    }

    @Override
    public IAppInfo getAppInfo() {
        // Non-app ads never build info and return whatever appInfo already holds, possibly null.
        if (getNativeActionType() != 111) {
            return appInfo;
        }
        // Built once and cached, so later calls reuse the same object.
        if (appInfo != null) {
            return appInfo;
        }
        if (nativeAd == null) {
            return appInfo;
        }
        // The MIIT info may be null; each getter below then returns "" or 0 instead of failing.
        final NativeUnifiedADAppMiitInfo miitInfo = nativeAd.getAppMiitInfo();
        appInfo = new IAppInfo() {
            @Override
            public String getName() {
                if (miitInfo == null) {
                    return "";
                }
                return miitInfo.getAppName();
            }

            @Override
            public String getVersion() {
                if (miitInfo == null) {
                    return "";
                }
                return miitInfo.getVersionName();
            }

            @Override
            public long getSize() {
                if (miitInfo == null) {
                    return 0;
                }
                return miitInfo.getPackageSizeBytes();
            }

            @Override
            public String getDeveloper() {
                if (miitInfo == null) {
                    return "";
                }
                return miitInfo.getAuthorName();
            }

            @Override
            public String getPermissionsUrl() {
                if (miitInfo == null) {
                    return "";
                }
                return miitInfo.getPermissionsUrl();
            }

            @Override
            public String getPrivacyUrl() {
                if (miitInfo == null) {
                    return "";
                }
                return miitInfo.getPrivacyAgreement();
            }

            @Override
            public Map<String, String> getPermissionMap() {
                // No permission map is provided; callers get null here.
                return null;
            }
        };
        return appInfo;
    }


    @Override
    public String getGDTCTAText() {
        if (nativeAd == null) {
            return "";
        }
        return nativeAd.getCTAText();
    }

    @Override
    public void onBindView(final Activity activity, PhoneAdNativeAdView internalContainer, List<View> bindViews, List<View> videoViews, ViewGroup fullPlayerContainer) {
        if (interactionListener instanceof BaseAdWrapper) {
            ((BaseAdWrapper) interactionListener).reportResult(nativeAd == null, activity == null, ecpm, index);
        }
        if (nativeAd == null) {
            return;
        }
        // More than one child is rejected with -304 before anything is rebound.
        if (internalContainer != null && internalContainer.getChildCount() > 1) {
            AdLog.error("广告渲染错误：PhoneAdNativeAdView 只能包含一个子View", getPlatform());
            if (listenerHolder.getListener() != null) {
                listenerHolder.getListener().onAdError(new LoadAdError(-304, "广告渲染错误：PhoneAdNativeAdView 只能包含一个子View"));
            }
            return;
        }
        // The null check comes first so the later getChildAt calls cannot fail; an empty container
        // or a child that is not VISIBLE is also rejected with -304.
        if (internalContainer == null || internalContainer.getChildCount() == 0 || internalContainer.getChildAt(0).getVisibility() != View.VISIBLE) {
            AdLog.error("广告渲染错误：adContainer为null或者不可见", getPlatform());
            if (listenerHolder.getListener() != null) {
                listenerHolder.getListener().onAdError(new LoadAdError(-304, "广告渲染错误：adContainer为null或者不可见"));
            }
            return;
        }
        View originView = internalContainer.getChildAt(0);
        NativeAdContainer adContainer;
        // A child that already is a NativeAdContainer is reused, so binding the same view again
        // does not nest containers.
        if (originView instanceof NativeAdContainer) {
            adContainer = (NativeAdContainer) originView;
        } else {
            // For children whose simple class name is NativeView or TTNativeAdView, their first
            // child is taken out and the outer view emptied, since Android refuses to add a view
            // that still has a parent.
            if ("NativeView".equals(originView.getClass().getSimpleName())
                    || "TTNativeAdView".equals(originView.getClass().getSimpleName())) {
                ViewGroup group = (ViewGroup) originView;
                originView = group.getChildAt(0);
                group.removeAllViews();
            }
            // The original child is detached for the same reason before it moves into the new
            // container.
            internalContainer.removeAllViews();
            adContainer = new NativeAdContainer(activity);
            adContainer.addView(originView);
            internalContainer.addView(adContainer);
        }
        if (bindViews == null) {
            bindViews = new ArrayList<>();
        } else {
            // Null entries are removed from the caller's own list, each reported with -100 and its
            // index. The i-- rechecks the element that shifted in: with [a, null, null, b], both
            // nulls are removed at index 1 and both reports carry 1, leaving [a, b].
            for (int i = 0; i < bindViews.size(); i++) {
                if (bindViews.get(i) == null) {
                    if (listenerHolder.getListener() != null) {
                        listenerHolder.getListener().onAdError(new LoadAdError(-100, "信息流绑定view含null，已删除null的view" + i));
                    }
                    bindViews.remove(i);
                    i--;
                }
            }
        }
        // The overload taking video views is used only when that list has entries.
        if (videoViews == null || videoViews.isEmpty()) {
            nativeAd.bindAdToView(activity,
                    adContainer,
                    logoLayoutParams == null ? new FrameLayout.LayoutParams(0, 0) : logoLayoutParams,
                    bindViews);
        } else {
            nativeAd.bindAdToView(activity,
                    adContainer,
                    logoLayoutParams == null ? new FrameLayout.LayoutParams(0, 0) : logoLayoutParams,
                    bindViews, videoViews);
        }
        // The listener is set after binding and replaced on each bind; destroy() clears it.
        nativeAd.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                AdLog.info("onADExposed", 1);
                if (interactionListener != null) {
                    interactionListener.onAdExpose(NativeAdWrapper.this);
                }
            }

            @Override
            public void onADClicked() {
                AdLog.info("onADClicked", 1);
                if (interactionListener != null) {
                    interactionListener.onAdClick(NativeAdWrapper.this);
                }
            }

            @Override
            public void onADError(AdError adError) {
                AdLog.info("onADError"
                        + adError.getErrorCode() + adError.getErrorMsg(), 1);
                if (interactionListener != null) {
                    // SDK errors become -302, with code, message and platform number concatenated
                    // into the text.
                    interactionListener.onAdError(NativeAdWrapper.this, new LoadAdError(-302, adError.getErrorCode() + adError.getErrorMsg() + getPlatform()));
                }
            }

            @Override
            public void onADStatusChanged() {
                if (nativeAd == null) {
                    return;
                }
                // A status callback reports a state change only when the status differs from the
                // last one seen.
                if (nativeAd.getAppStatus() != lastAppStatus) {
                    lastAppStatus = nativeAd.getAppStatus();
                    if (downloadListener != null) {
                        downloadListener.onAdAppDownloadStatusChanged(NativeAdWrapper.this, getAppDownloadState());
                    }
                }
                // Progress is reported on every callback while the status is 4, even when the
                // status itself did not change.
                if (nativeAd.getAppStatus() == 4) {
                    if (downloadListener != null) {
                        downloadListener.onAdAppDownloadProgressChanged(NativeAdWrapper.this, getAppDownloadProgress());
                    }
                }
            }
        });
        //绑定videoview
        if (getNativeType() == 1) {
            // Only native type 1 gets a media view.
            bindVideoView(activity, fullPlayerContainer);
        } else {
            if (fullPlayerContainer != null) {
                // Other types clear the full player container, so views left in it by an earlier
                // bind are removed.
                fullPlayerContainer.removeAllViews();
            }
        }
    }

    /**
     * videoMuted and autoPlayOnlyOnWifi are inherited; a true autoPlayOnlyOnWifi selects the WIFI
     * policy, false selects ALWAYS.
     */
    public final VideoOption buildVideoOptions() {
        return new VideoOption.Builder()
                .setAutoPlayMuted(videoMuted) // 设置是否静音
                .setAutoPlayPolicy(autoPlayOnlyOnWifi ? VideoOption.AutoPlayPolicy.WIFI : VideoOption.AutoPlayPolicy.ALWAYS) // 播放策略
                .build();
    }

    public final void bindVideoView(Context context, ViewGroup fullPlayerContainer) {
        // Without a container the video is not bound and only an error is logged; the rest of the
        // ad stays bound.
        if (fullPlayerContainer == null) {
            AdLog.error("自渲染广告未找到视频容器", 1);
            return;
        }
        MediaView videoView = null;
        // A container that is itself a MediaView is used directly after clearing its children.
        if (fullPlayerContainer instanceof MediaView) {
            videoView = (MediaView) fullPlayerContainer;
            videoView.removeAllViews();
        } else if (fullPlayerContainer.getChildCount() <= 0 || !(fullPlayerContainer.getChildAt(0) instanceof MediaView)) {
            videoView = new MediaView(context);
            videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            videoView.setBackgroundColor(Color.WHITE);
            fullPlayerContainer.removeAllViews();
            fullPlayerContainer.addView(videoView);
        } else {
            // Otherwise the existing MediaView child is reused and cleared.
            videoView = (MediaView) fullPlayerContainer.getChildAt(0);
            videoView.removeAllViews();
        }
        // Playback is resumed before the media view is bound; the options come from
        // buildVideoOptions.
        nativeAd.resumeVideo();
        // Of the media callbacks, only start, completion, click and error reach
        // interactionListener; the others only log.
        nativeAd.bindMediaView(videoView, buildVideoOptions(), new NativeADMediaListener() {
            @Override
            public void onVideoInit() {
                AdLog.info("onVideoInit", 1);
            }

            @Override
            public void onVideoLoading() {
                AdLog.info("onVideoLoading", 1);
            }

            @Override
            public void onVideoReady() {
                AdLog.info("onVideoReady", 1);
            }

            @Override
            public void onVideoLoaded(int videoDuration) {
                AdLog.info("onVideoLoaded" + videoDuration, 1);
            }

            @Override
            public void onVideoStart() {
                AdLog.info("onVideoStart", 1);
                if (interactionListener != null) {
                    interactionListener.onAdVideoPlayStart(NativeAdWrapper.this);
                }
            }

            @Override
            public void onVideoPause() {
                AdLog.info("onVideoPause", 1);
            }

            @Override
            public void onVideoResume() {
                AdLog.info("onVideoResume", 1);
            }

            @Override
            public void onVideoCompleted() {
                AdLog.info("onVideoCompleted", 1);
                if (interactionListener != null) {
                    interactionListener.onAdVideoPlayComplete(NativeAdWrapper.this);
                }
            }

            @Override
            public void onVideoStop() {
                AdLog.info("onVideoStop", 1);
            }

            @Override
            public void onVideoClicked() {
                // A video click is reported through the same onAdClick as an ad click, so
                // listeners cannot tell the two apart.
                AdLog.info("onVideoClicked", 1);
                if (interactionListener != null) {
                    interactionListener.onAdClick(NativeAdWrapper.this);
                }
            }

            @Override
            public void onVideoError(AdError error) {
                AdLog.info("onVideoError" + error.getErrorCode() + error.getErrorMsg(), 1);
                if (interactionListener != null) {
                    // Video errors use the same -302 code and message format as ad errors from the
                    // event listener.
                    interactionListener.onAdError(NativeAdWrapper.this, new LoadAdError(-302, error.getErrorCode() + error.getErrorMsg() + getPlatform()));
                }
            }
        });
    }
}
