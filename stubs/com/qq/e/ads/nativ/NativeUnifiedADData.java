/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.ads.nativ;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.Collections;
import java.util.List;

/**
 * A self-rendered ad with one image (pattern 2) made from the position: binding views reports the
 * exposure and turns their clicks into onADClicked.
 */
public class NativeUnifiedADData {
    public final String posId;
    public final int index;
    public NativeADEventListener eventListener;
    public boolean destroyed;
    public int ecpm;

    public NativeUnifiedADData(String posId, int index) {
        this.posId = posId;
        this.index = index;
    }

    public int getAdPatternType() {
        return 2;
    }

    public boolean isValid() {
        return !destroyed;
    }

    public String getTitle() {
        return "GDT ad " + posId + " #" + index;
    }

    public String getDesc() {
        return "GDT native ad for " + posId;
    }

    public boolean isAppAd() {
        return false;
    }

    public String getIconUrl() {
        return "gdt://" + posId + "/icon";
    }

    public String getImgUrl() {
        return "gdt://" + posId + "/" + index;
    }

    public List<String> getImgList() {
        return Collections.singletonList(getImgUrl());
    }

    public int getVideoDuration() {
        return 0;
    }

    public int getPictureWidth() {
        return 720;
    }

    public int getPictureHeight() {
        return 405;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpm > 0 ? String.valueOf(ecpm) : "";
    }

    public void resumeAppDownload() {
    }

    public void pauseAppDownload() {
    }

    public void pauseVideo() {
    }

    public void resumeVideo() {
    }

    public void resume() {
    }

    public void bindCTAViews(List<View> views) {
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void setDownloadConfirmListener(Object listener) {
    }

    public void destroy() {
        destroyed = true;
    }

    public int getProgress() {
        return 0;
    }

    public int getAppStatus() {
        return 0;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public String getCTAText() {
        return "";
    }

    public void bindAdToView(Activity activity, NativeAdContainer container, FrameLayout.LayoutParams logo, List<View> clickViews) {
        bindAdToView(activity, container, logo, clickViews, null);
    }

    public void bindAdToView(Activity activity, NativeAdContainer container, FrameLayout.LayoutParams logo, List<View> clickViews, List<View> videoViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            });
        }
        GDTAdSdk.main.post(() -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
    }
}
