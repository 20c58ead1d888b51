/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/** A rewarded video: showing it reports show, expose, reward, complete and close in that order. */
public class RewardVideoAD {
    public final String posId;
    public final RewardVideoADListener listener;
    public boolean loaded;
    public boolean shown;
    public int ecpm;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.main.post(() -> {
            if (GDTAdSdk.hasAd(posId)) {
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            } else {
                listener.onError(AdError.NO_AD);
            }
        });
    }

    public boolean isValid() {
        return loaded && !shown;
    }

    public int getECPM() {
        return ecpm;
    }

    public void showAD() {
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        listener.onReward(new HashMap<>());
        listener.onVideoComplete();
        listener.onADClose();
    }
}
