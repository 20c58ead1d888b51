/*
 * Shared base for native ad providers: it holds per-ad state (slot index, load timestamp, ecpm,
 * video mute and Wi-Fi autoplay flags, download state and progress) and supplies empty or no-op
 * defaults for interface methods a subclass may not need. Subclasses set adParams, adSlotConfig
 * and ecpm before addInteractionListener is called, because that call builds a NativeAdWrapper
 * from those three values. getPosId reads the ad id back from that wrapper, and
 * setAppDownloadState passes only real state changes on to the download listener.
 */
package com.ad.provider;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.ad.adSource.IAppInfo;
import com.ad.adSource.INativeProvider;
import com.ad.adlistener.INativeAdListener;
import com.ad.api.AdConfig2;
import com.ad.callback.BaseAdWrapper;
import com.ad.callback.NativeAdWrapper;
import com.ad.config.EventReporter;
import com.ad.util.AdLog;

import java.util.List;

public abstract class BaseNativeProvider implements INativeProvider
{

    public int index;
    public long timestamp;
    public float ecpm;
    public boolean videoMuted = true;
    public boolean autoPlayOnlyOnWifi = false;

    public AdListenerHolder<INativeAdListener> listenerHolder;
    public INativeInteractionListener interactionListener;
    public INativeDownloadListener downloadListener;
    public IAppInfo appInfo;
    public EventReporter adParams;
    public AdConfig2.AdConfigItem adSlotConfig;
    /**
     * Download state codes are chosen by subclasses; 0 is the starting state, and progress is kept
     * next to it so the state log line can show both.
     */
    public int appDownloadState = 0;
    public int appDownloadProgress = 0;


    public BaseNativeProvider(int index, long timestamp)
    {
        super();
        this.timestamp = timestamp;
        this.index = index;
    }

    /**
     * Gives cur as a whole percentage of total, truncated toward zero; a non-positive total or cur
     * returns 0, which also avoids dividing by zero. Example: total 200, cur 50 gives 5000 / 200 =
     * 25.
     */
    public int calcPercent(long total, long cur)
    {
        if (total <= 0 || cur <= 0)
        {
            return 0;
        }
        return (int) (cur * 100 / total);
    }

    /**
     * Repeated reports of the same state are dropped, so the listener hears each change once; the
     * logged progress is whatever appDownloadProgress holds at that moment.
     */
    public void setAppDownloadState(int appDownloadState)
    {
        if (this.appDownloadState != appDownloadState)
        {
            AdLog.log("onAdAppDownloadStatusChanged  : " + appDownloadState + "   ===:>" + appDownloadProgress);
            this.appDownloadState = appDownloadState;
            if (downloadListener != null)
            {
                downloadListener.onAdAppDownloadStatusChanged(this, this.appDownloadState);
            }
        }
    }

    /**
     * Empty defaults for optional features; a subclass overrides only what its SDK supports.
     */
    @Override
    public void bindGDTCTAView(List<View> ctaViews)
    {

    }

    @Override
    public String getGDTCTAText()
    {
        return "";
    }

    @Override
    public void setGDTLogoLayoutParams(FrameLayout.LayoutParams logoLayoutParams)
    {

    }

    @Override
    public String getNativeAdLogoUrl()
    {
        return "";
    }

    @Override
    public String getNativeAdLogoUrl(int pxSize)
    {
        return "";
    }

    @Override
    public Bitmap getNativeAdLogo()
    {
        return null;
    }

    @Override
    public void resumeAppDownload()
    {

    }

    @Override
    public void pauseAppDownload()
    {

    }

    @Override
    public void pauseVideo()
    {

    }

    @Override
    public void resumeVideo()
    {

    }

    @Override
    public int getAppDownloadProgress()
    {
        return appDownloadProgress;
    }

    @Override
    public int getAppDownloadState()
    {
        return appDownloadState;
    }

    /**
     * Replaces any earlier listener instead of adding to a list; adParams, adSlotConfig and ecpm
     * must already be set, because their current values are passed into the wrapper here.
     */
    @Override
    public void addInteractionListener(INativeInteractionListener listener)
    {
        interactionListener = new NativeAdWrapper(listener, adParams, adSlotConfig, ecpm);
    }

    @Override
    public INativeInteractionListener getInteractionListener()
    {
        return interactionListener;
    }

    @Override
    public void addDownloadListener(INativeDownloadListener listener)
    {
        downloadListener = listener;
    }

    @Override
    public int getIndex()
    {
        return index;
    }

    /**
     * Returns the ad id only while the global config is enabled and the stored listener is a
     * BaseAdWrapper; otherwise an empty string.
     */
    @Override
    public String getPosId()
    {
        if (AdConfig2.getInstance().isEnabled() && interactionListener instanceof BaseAdWrapper)
        {
            return ((BaseAdWrapper) interactionListener).getAdId();
        }
        return "";
    }

    @Override
    public void setVideoMute(boolean videoMute)
    {
        this.videoMuted = videoMute;
    }

    @Override
    public void setAutoPlayOnlyOnWifi(boolean enable)
    {
        this.autoPlayOnlyOnWifi = enable;
    }
}
