/* Stand-in for the OPPO (HeyTap) mobad SDK (com.heytap.msp.mobad.api), not rebuilt here: only the members the ad adapter calls. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

/**
 * A rewarded video: loads on the main looper; shown once, it reports play start, reward, play
 * complete and close in that order.
 */
public class RewardVideoAd {

    public static final long VIDEO_MS = 15000;

    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;
    public boolean destroyed;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.main.post(() -> {
            String error = MobAdManager.loadError(posId);
            if (error != null) {
                listener.onAdFailed(-1, error);
                return;
            }
            ready = true;
            listener.onAdSuccess();
        });
    }

    public void showAd() {
        if (!ready || destroyed) {
            listener.onVideoPlayError("ad not ready");
            return;
        }
        ready = false;
        listener.onVideoPlayStart();
        listener.onReward(posId);
        listener.onVideoPlayComplete();
        listener.onVideoPlayClose(VIDEO_MS);
    }

    public void destroyAd() {
        destroyed = true;
    }
}
