/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** A full-screen video: show reports show, completion and close in that order. */
public class FullScreenVideoAd extends BaiduAd {

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float progress);

        void onAdFailed(String msg);

        void onAdLoaded();

        void onAdSkip(float progress);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    public final FullScreenVideoAdListener listener;

    public FullScreenVideoAd(Context context, String codeId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(codeId);
        this.listener = listener;
    }

    public void load() {
        BDAdConfig.main.post(() -> {
            if (BDAdConfig.hasAd(codeId)) {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            } else {
                listener.onAdFailed("no ad");
            }
        });
    }

    public void show() {
        listener.onAdShow();
        listener.playCompletion();
        listener.onAdClose(1f);
    }
}
