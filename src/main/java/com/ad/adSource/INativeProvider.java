/*
 * Native provider that hands its raw creative parts (title, description, logo, images, type and
 * video duration) to the host, so the host can build its own views and then bind them. It also
 * reports app-download state and progress, can pause or resume a download, and controls video
 * playback and muting. Interaction and download events go to listeners added through the two add
 * methods, and every callback names the provider it concerns. Members carrying a GDT prefix cover
 * call-to-action binding, call-to-action text and logo layout.
 */
package com.ad.adSource;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.adManager.LoadAdError;
import com.ad.widget.PhoneAdNativeAdView;

import java.util.List;

public interface INativeProvider extends IAdProvider {

    /**
     * Every callback takes the provider first, so one listener can serve several native ads.
     */
    interface INativeInteractionListener {
        void onAdError(INativeProvider provider, LoadAdError error);

        void onAdExpose(INativeProvider provider);

        void onAdClick(INativeProvider provider);

        void onAdVideoPlayStart(INativeProvider provider);

        void onAdVideoPlayComplete(INativeProvider provider);
    }

    //下载监听
    interface INativeDownloadListener {
        void onAdAppDownloadProgressChanged(INativeProvider provider, int percent);

        void onAdAppDownloadStatusChanged(INativeProvider provider, int status);
    }

    void addInteractionListener(INativeInteractionListener listener);

    void addDownloadListener(INativeDownloadListener downloadListener);

    IAppInfo getAppInfo();

    INativeInteractionListener getInteractionListener();

    //应用下载状态
    interface NativeDownloadState {
        //异常，错误
        int DOWNLOAD_STATE_ERR = -11;
        //未开始
        int DOWNLOAD_STATE_IDLE = 0;
        //下载中
        int DOWNLOAD_STATE_ING = 11;
        //已暂停
        int DOWNLOAD_STATE_PAUSE = 22;
        //恢复下载
        int DOWNLOAD_STATUS_RESUME = 33;
        //已完成
        int DOWNLOAD_STATE_FINISH = 44;
        //安装后
        int DOWNLOAD_STATE_INSTALLED = 55;
    }


    String getNativeTitle();

    String getNativeDesc();

    String getNativeLogo();

    String getNativeImage();

    int getNativeType();

    // 设置自动播放社设置 仅在wifi播放
    void setAutoPlayOnlyOnWifi(boolean only);

    int getNativeDuration();

    List<String> getNativeImageList();

    int getNativeActionType();

    int getAppDownloadState();

    int getAppDownloadProgress();

    void resumeAppDownload();

    void pauseAppDownload();

    int getImageWidth();

    int getImageHeight();

    Bitmap getNativeAdLogo();

    void pauseVideo();

    void resumeVideo();

    void setVideoMute(boolean mute);

    void onResume();

    void bindGDTCTAView(List<View> clickViews);

    /**
     * Binding entry point: the host passes its own native view, the views that act as
     * call-to-action, the views that take clicks, and the container to attach into.
     */
    void onBindView(Activity activity, PhoneAdNativeAdView nativeAdView, List<View> ctaViews, List<View> clickViews, ViewGroup adContainer);

    String getGDTCTAText();

    /**
     * Redeclares IAdProvider.destroy with the same signature, so one implementation satisfies
     * both.
     */
    void destroy();

    int getIndex();

    void setGDTLogoLayoutParams(FrameLayout.LayoutParams layoutParams);

    /**
     * Width-taking overload beside the no-argument form below, for asking for a logo URL at a
     * given width.
     */
    String getNativeAdLogoUrl(int width);

    String getNativeAdLogoUrl();

    /**
     * Values are multiples of 111 and never zero, so none collides with a NativeType or
     * download-state code.
     */
    interface NativeActionType {
        int OTHER = -111;
        int APP = 111;
        int LANDING = 222;
        int DIAL = 333;
    }

    /**
     * UNKNOW is -1 here but 0 in AdLoadType, so the two UNKNOW constants are not interchangeable.
     */
    interface NativeType {
        int UNKNOW = -1;
        int VIDEO = 1;
        int SINGLE_IMAGE = 2;
        int THREE_SMALL_IMAGE = 3;
    }
}
