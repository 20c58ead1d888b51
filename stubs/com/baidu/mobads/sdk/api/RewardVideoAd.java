/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** A rewarded video: show reports show, reward, completion and close in that order. */
public class RewardVideoAd extends BaiduAd {

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float progress);

        void onAdFailed(String msg);

        void onAdLoaded();

        void onAdSkip(float progress);

        void onRewardVerify(boolean verified);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();
    }

    public final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String codeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(codeId);
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setShowDialogOnSkip(boolean show) {
    }

    public void setUseRewardCountdown(boolean use) {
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
        listener.onRewardVerify(true);
        listener.playCompletion();
        listener.onAdClose(1f);
    }
}
