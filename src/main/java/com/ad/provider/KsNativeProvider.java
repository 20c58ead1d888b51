/*
 * Adapts one KsNativeAd to the native provider interface under platform code 3. The constructor
 * fills the base-class reporting fields; onBindView then reports the render attempt, checks the
 * host view tree, registers views for click and exposure callbacks and, depending on the ad,
 * attaches a download listener and a video view. Click, exposure and video events go to the
 * wrapped interaction listener, while bind and download errors go to the listener in
 * listenerHolder. Getters read material straight from the SDK object and fall back to empty or
 * zero values once destroy has cleared it.
 */
package com.ad.provider;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IAppInfo;
import com.ad.adlistener.INativeAdListener;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.config.EventReporter;
import com.ad.util.AdLog;
import com.ad.widget.PhoneAdNativeAdView;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsNativeProvider extends BaseNativeProvider
{

    /**
     * getNativeImageList returns this same instance on every call, clearing and refilling it when
     * the SDK has images.
     */
    public final List<String> imageUrls = new ArrayList<>();

    public KsNativeAd ksNativeAd;

    /**
     * Sets every field the base class needs before addInteractionListener, so the wrapper built
     * there sees the final ecpm and reporting config.
     */
    public KsNativeProvider(int index, long timestamp, KsNativeAd nativeAd, AdListenerHolder<INativeAdListener> listener, EventReporter eventReporter, AdConfig2.AdConfigItem adSlotConfig, float ecpm)
    {
        super(index, timestamp);
        this.adParams = eventReporter;
        this.adSlotConfig = adSlotConfig;
        this.ecpm = ecpm;
        ksNativeAd = nativeAd;
        listenerHolder = listener;
    }

    @Override
    public int getPlatform()
    {
        return 3;
    }

    @Override
    public int getNativeType()
    {
        // Passes the SDK material type through when it is 1, 2 or 3; any other value, or a
        // destroyed ad, gives -1. In this class type 1 is the one that gets a video view and a
        // cover-image check.
        if (ksNativeAd == null)
        {
            return -1;
        }
        if (ksNativeAd.getMaterialType() == 2)
        {
            return 2;
        } else if (ksNativeAd.getMaterialType() == 3)
        {
            return 3;
        } else if (ksNativeAd.getMaterialType() == 1)
        {
            return 1;
        }
        return -1;
    }

    /**
     * PhoneAdNativeAdView 只能包含一个直接子View
     */
    @Override
    public void onBindView(final Activity activity, PhoneAdNativeAdView phoneAdNativeAdView, List<View> adInputViews, List<View> adOnlyClickViews, ViewGroup videoContainer)
    { //自渲染
        // The render result is reported before any check, so a null ad or null activity is still
        // recorded with this ad's ecpm and index.
        if (getInteractionListener() instanceof BaseAdWrapper)
        {
            ((BaseAdWrapper) getInteractionListener()).reportResult(ksNativeAd == null, activity == null, ecpm, index);
        }
        if (ksNativeAd == null)
        {
            return;
        }

        // More than one child is rejected with error -304 and nothing is bound.
        if (phoneAdNativeAdView != null && phoneAdNativeAdView.getChildCount() > 1)
        {
            AdLog.logError("广告渲染错误：PhoneAdNativeAdView 只能包含一个子View", getPlatform());
            if (listenerHolder.getListener() != null)
            {
                listenerHolder.getListener().onAdError(new LoadAdError(-304, "广告渲染错误：PhoneAdNativeAdView 只能包含一个子View"));
            }
            return;
        }

        // The single child must exist and be VISIBLE; a GONE or INVISIBLE child is rejected the
        // same way as a missing container.
        if (phoneAdNativeAdView == null || phoneAdNativeAdView.getChildCount() == 0 || phoneAdNativeAdView.getChildAt(0).getVisibility() != View.VISIBLE)
        {
            AdLog.logError("广告渲染错误：adContainer为null或者不可见", getPlatform());
            if (listenerHolder.getListener() != null)
            {
                listenerHolder.getListener().onAdError(new LoadAdError(-304, "广告渲染错误：adContainer为null或者不可见"));
            }
            return;
        }
        View adContainer = phoneAdNativeAdView.getChildAt(0);
        ViewGroup clickableContainer = null;
        // When the child's simple class name is NativeView, its first child is lifted out and
        // attached straight to phoneAdNativeAdView, discarding the wrapper. The wrapper is emptied
        // first so the moved view has no parent when it is re-added. Matching is by simple name
        // only, so any class called NativeView is unwrapped.
        if ("NativeView".equals(adContainer.getClass().getSimpleName()))
        { //去掉NativeView外层，直接挂载其第一个子View
            clickableContainer = (ViewGroup) adContainer;
            adContainer = clickableContainer.getChildAt(0);
            clickableContainer.removeAllViews();
            phoneAdNativeAdView.removeAllViews();
            phoneAdNativeAdView.addView(adContainer);
        }

        // A null list becomes empty. Null entries are reported with error -100 and removed from
        // the caller's list in place, and i steps back after each removal so the entry that shifts
        // into slot i is checked too. Example: [a, null, null, b] reports index 1 twice and leaves
        // [a, b].
        if (adInputViews == null)
        {
            adInputViews = new ArrayList<>();
        } else
        {
            for (int i = 0; i < adInputViews.size(); i++)
            {
                if (adInputViews.get(i) == null)
                {
                    if (listenerHolder.getListener() != null)
                    {
                        listenerHolder.getListener().onAdError(new LoadAdError(-100, "信息流绑定view含null，已删除null的view" + i));
                    }
                    adInputViews.remove(i);
                    i--;
                }
            }
        }
        // adContainer is cast to ViewGroup here, so the single child must be a ViewGroup or the
        // cast throws. Clicks and shows are forwarded only when both the ad and the interaction
        // listener are non-null.
        ksNativeAd.registerViewForInteraction(activity, (ViewGroup) adContainer, adInputViews, new KsNativeAd.AdInteractionListener()
        {
            @Override
            public void onAdClicked(View view, KsNativeAd ad)
            {
                AdLog.log("onAdClicked", getPlatform());
                if (ad == null || getInteractionListener() == null) return;
                getInteractionListener().onAdClick(KsNativeProvider.this);
            }

            @Override
            public void onAdShow(KsNativeAd ad)
            {
                AdLog.log("onAdShow", getPlatform());
                if (ad == null || getInteractionListener() == null) return;
                getInteractionListener().onAdExpose(KsNativeProvider.this);
            }

            // The download dialog hooks do nothing here.
            @Override
            public void onDownloadTipsDialogShow()
            {

            }

            @Override
            public void onDownloadTipsDialogDismiss()
            {

            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener)
            {
                return false;
            }
        });
        // Download tracking is attached only for interaction type 1, the same value
        // getNativeActionType maps to 111 and getAppInfo requires.
        if (ksNativeAd.getInteractionType() == 1)
        {
            bindDownloadListener();
        }

        // A video view is mounted only for native type 1; other material types are left for the
        // caller to render.
        if (getNativeType() == 1)
        {
            renderVideo(activity, videoContainer);
        }

    }

    @Override
    public void onResume()
    {
    }

    /**
     * 绑定download
     */
    public final void bindDownloadListener()
    {
        // Maps SDK download callbacks onto base-class state codes through setAppDownloadState, so
        // each code reaches downloadListener only when it changes.
        ksNativeAd.setDownloadListener(new KsAppDownloadListener()
        {
            @Override
            public void onIdle()
            {
                // Idle with some progress already recorded is reported as 22 instead of 0, so a
                // download stopped part way is kept apart from one never started.
                setAppDownloadState(appDownloadProgress <= 0 ? 0 : 22);
            }

            @Override
            public void onProgressUpdate(int i)
            {
                // Progress is stored even with no listener, so getAppDownloadProgress stays
                // current; the state code does not change here.
                appDownloadProgress = i;
                if (downloadListener != null)
                {
                    AdLog.log(i + "");
                    downloadListener.onAdAppDownloadProgressChanged(KsNativeProvider.this, i);
                }
            }

            @Override
            public void onDownloadStarted()
            {
                setAppDownloadState(11);
            }

            @Override
            public void onDownloadFinished()
            {
                // Progress is set to 100 before the state change, so the log line in
                // setAppDownloadState and any listener reading progress see 100.
                appDownloadProgress = 100;
                setAppDownloadState(44);
            }

            @Override
            public void onDownloadFailed()
            {
                // Failure also raises error -305 on the load listener, with the platform code
                // appended to the message.
                setAppDownloadState(-11);
                if (listenerHolder.getListener() != null)
                {
                    listenerHolder.getListener().onAdError(new LoadAdError(-305, "onDownloadFailed" + getPlatform()));
                }
            }

            @Override
            public void onInstalled()
            {
                setAppDownloadState(55);
            }
        });
    }

    /**
     * Builds the SDK video view with sound on only when not muted and mobile-data autostart on
     * only when autoplay is not limited to Wi-Fi, then makes it the only child of videoContainer.
     * A null container is logged and returns before the play listener is set.
     */
    public final void renderVideo(Context context, ViewGroup videoContainer)
    {
        if (videoContainer == null)
        {
            AdLog.logError("自渲染广告未找到视频容器", 3);
            return;
        }
        ksNativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener()
        {
            @Override
            public void onVideoPlayStart()
            {
                AdLog.log("onVideoPlayStart", 3);
                // Reads the field directly; with no interaction listener, video events are only
                // logged.
                if (interactionListener != null)
                {
                    interactionListener.onAdVideoPlayStart(KsNativeProvider.this);
                }
            }

            @Override
            public void onVideoPlayError(int i, int i1)
            {
                AdLog.log("onVideoPlayError " + i + " " + i1, 3);
                if (interactionListener != null)
                {
                    // The SDK's first code becomes the error code and the second goes into the
                    // message.
                    interactionListener.onAdError(KsNativeProvider.this, new LoadAdError(i, "广告播放错误：" + i1));
                }
            }

            @Override
            public void onVideoPlayComplete()
            {
                AdLog.log("onVideoPlayComplete", 3);
                if (interactionListener != null)
                {
                    interactionListener.onAdVideoPlayComplete(KsNativeProvider.this);
                }
            }
        });
        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder().videoSoundEnable(!videoMuted).dataFlowAutoStart(!autoPlayOnlyOnWifi).build();
        View view = ksNativeAd.getVideoView(context, videoPlayConfig);
        // A view still attached to an earlier parent is detached by emptying that parent, because
        // addView throws for a child that already has a parent.
        if (view != null && view.getParent() instanceof ViewGroup)
        {
            ((ViewGroup) view.getParent()).removeAllViews();
        }
        videoContainer.removeAllViews();
        videoContainer.addView(view);
    }

    @Override
    public int getNativeActionType()
    {
        if (ksNativeAd == null)
        {
            return -111;
        }
        // Interaction type 1 maps to 111 and 2 to 222; any other type, or a destroyed ad, gives
        // -111.
        switch (ksNativeAd.getInteractionType())
        {
            case 1:
                return 111;
            case 2:
                return 222;
            default:
                return -111;
        }
    }

    @Override
    public boolean isAdAvailable()
    {
        if (ksNativeAd == null)
        {
            return false;
        }
        // Only a destroyed ad is reported unavailable outright; a missing cover or first image
        // counts as available, and otherwise the validity of the video cover (type 1) or the first
        // image decides.
        if (getNativeType() == 1)
        {
            if (ksNativeAd.getVideoCoverImage() == null)
            {
                return true;
            }
            return ksNativeAd.getVideoCoverImage().isValid();
        } else
        {
            if (ksNativeAd.getImageList() == null || ksNativeAd.getImageList().isEmpty() || ksNativeAd.getImageList().get(0) == null)
            {
                return true;
            }
            return ksNativeAd.getImageList().get(0).isValid();
        }
    }

    @Override
    public String getNativeTitle()
    {
        if (ksNativeAd == null)
        {
            return "";
        }
        return ksNativeAd.getAppName();
    }

    @Override
    public String getNativeDesc()
    {
        if (ksNativeAd == null)
        {
            return "";
        }
        return ksNativeAd.getAdDescription();
    }

    @Override
    public String getNativeLogo()
    {
        if (ksNativeAd == null)
        {
            return "";
        }
        return ksNativeAd.getAppIconUrl();
    }

    @Override
    public String getNativeImage()
    {
        if (ksNativeAd == null)
        {
            return "";
        }
        // Returns an empty string for a destroyed ad but null when there is no valid first image.
        if (ksNativeAd.getImageList() == null || ksNativeAd.getImageList().isEmpty() || !ksNativeAd.getImageList().get(0).isValid())
        {
            return null;
        }
        return ksNativeAd.getImageList().get(0).getImageUrl();
    }

    @Override
    public List<String> getNativeImageList()
    {
        if (ksNativeAd == null)
        {
            return imageUrls;
        }
        // With no SDK images, imageUrls is returned with whatever it held before; otherwise it is
        // rebuilt from valid images only, so it can be shorter than the SDK list.
        if (ksNativeAd.getImageList() == null || ksNativeAd.getImageList().isEmpty())
        {
            return imageUrls;
        }
        imageUrls.clear();
        for (int i = 0; i < ksNativeAd.getImageList().size(); i++)
        {
            if (ksNativeAd.getImageList().get(i).isValid())
            {
                imageUrls.add(ksNativeAd.getImageList().get(i).getImageUrl());
            }
        }
        return imageUrls;
    }

    @Override
    public int getNativeDuration()
    {
        if (ksNativeAd == null)
        {
            return 0;
        }
        return ksNativeAd.getVideoDuration();
    }

    @Override
    public int getImageWidth()
    {
        // Size comes from the first image only; a destroyed ad, an empty list or a null first
        // entry gives 0.
        if (ksNativeAd == null)
        {
            return 0;
        }
        if (ksNativeAd.getImageList() == null || ksNativeAd.getImageList().size() <= 0)
        {
            return 0;
        }
        if (ksNativeAd.getImageList().get(0) == null)
        {
            return 0;
        }
        return ksNativeAd.getImageList().get(0).getWidth();
    }

    @Override
    public int getImageHeight()
    {
        // Same fallbacks as getImageWidth.
        if (ksNativeAd == null)
        {
            return 0;
        }
        if (ksNativeAd.getImageList() == null || ksNativeAd.getImageList().size() <= 0)
        {
            return 0;
        }
        if (ksNativeAd.getImageList().get(0) == null)
        {
            return 0;
        }
        return ksNativeAd.getImageList().get(0).getHeight();
    }

    @Override
    public String getNativeAdLogoUrl(int pxSize)
    {
        // Overrides the base's empty default with the SDK source-logo URL for the requested pixel
        // size, or null after destroy.
        if (ksNativeAd == null)
        {
            return null;
        }
        return ksNativeAd.getAdSourceLogoUrl(pxSize);
    }

    @Override
    public float getEcpmLevel()
    {
        // ecpm is exposed only while the global config is enabled; otherwise 0.
        if (AdConfig2.getInstance().isEnabled())
        {
            return ecpm;
        }
        return 0;
    }

    @Override
    public IAppInfo getAppInfo()
    {
        // Built once, only for action type 111, then cached; for other types this returns the
        // field as it stands, null unless assigned elsewhere.
        if (getNativeActionType() == 111 && appInfo == null && ksNativeAd != null)
        {
            appInfo = new IAppInfo()
            {
                @Override
                public String getName()
                {
                    // Each getter re-reads the ad through getKsNativeAd, so the cached object
                    // returns empty strings or 0 after destroy.
                    if (getKsNativeAd(KsNativeProvider.this) == null)
                    {
                        return "";
                    }
                    return getKsNativeAd(KsNativeProvider.this).getAppName();
                }

                @Override
                public String getDeveloper()
                {
                    if (getKsNativeAd(KsNativeProvider.this) == null)
                    {
                        return "";
                    }
                    return getKsNativeAd(KsNativeProvider.this).getCorporationName();
                }

                @Override
                public String getVersion()
                {
                    if (getKsNativeAd(KsNativeProvider.this) == null)
                    {
                        return "";
                    }
                    return getKsNativeAd(KsNativeProvider.this).getAppVersion();
                }

                @Override
                public Map<String, String> getPermissionMap()
                {
                    return null;
                }

                @Override
                public long getSize()
                {
                    if (getKsNativeAd(KsNativeProvider.this) == null)
                    {
                        return 0;
                    }
                    return getKsNativeAd(KsNativeProvider.this).getAppPackageSize();
                }

                @Override
                public String getPermissionsUrl()
                {
                    if (getKsNativeAd(KsNativeProvider.this) == null)
                    {
                        return "";
                    }
                    return getKsNativeAd(KsNativeProvider.this).getPermissionInfoUrl();
                }

                @Override
                public String getPrivacyUrl()
                {
                    if (getKsNativeAd(KsNativeProvider.this) == null)
                    {
                        return "";
                    }
                    return getKsNativeAd(KsNativeProvider.this).getAppPrivacyUrl();
                }
            };
        }
        return appInfo;
    }

    /**
     * Static accessor the anonymous IAppInfo uses to read the field's current value on every call.
     */
    public static KsNativeAd getKsNativeAd(KsNativeProvider adProvider)
    {
        return adProvider.ksNativeAd;
    }

    @Override
    public void destroy()
    {
        // Listeners are detached before the reference is dropped; afterwards every getter takes
        // its null-ad fallback, and a second call does nothing.
        if (ksNativeAd != null)
        {
            ksNativeAd.setDownloadListener(null);
            ksNativeAd.setVideoPlayListener(null);
            ksNativeAd = null;
        }
    }
}
