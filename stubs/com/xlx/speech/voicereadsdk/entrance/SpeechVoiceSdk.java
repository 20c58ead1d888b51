/* Stand-in for the voice-read ad SDK (com.xlx.speech.voicereadsdk), not rebuilt here: only the members the ad adapter calls. */
package com.xlx.speech.voicereadsdk.entrance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.AdSlot;

/**
 * SDK entry. init needs the app id and secret; a load answers on the main looper (the stand-in
 * bids 0) and keeps the ad; showing it reports show, one read-through step (its reward info, then
 * the reward) and close in that order.
 */
public class SpeechVoiceSdk {

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final AdManager adManager = new AdManager();
    private static String appId;

    public static void init(Context context, String id, String secret) {
        if (context == null || id == null || id.trim().isEmpty() || secret == null || secret.trim().isEmpty()) {
            throw new IllegalArgumentException("app id and secret are required");
        }
        appId = id;
    }

    public static AdManager getAdManger() {
        return adManager;
    }

    public static class AdManager {
        private AdSlot loaded;

        public void loadVoiceAd(Context context, final AdSlot slot, final VoiceAdLoadListener listener) {
            main.post(() -> {
                if (appId == null) {
                    listener.onAdLoadError(1001, "sdk not init");
                } else if (slot.resourceId == null || slot.resourceId.trim().isEmpty()) {
                    listener.onAdLoadError(1002, "resource id is empty");
                } else {
                    loaded = slot;
                    listener.onAdLoadSuccess(0f, 0, 0);
                }
            });
        }

        public void showVoiceAd(Context context, VoiceAdListener listener) {
            AdSlot slot = loaded;
            loaded = null;
            if (slot == null) {
                listener.onAdError(1003);
                return;
            }
            listener.onAdShow();
            listener.getRewardInfo(0f, new AdReward(1, slot.resourceId), 1);
            listener.onRewardVerify(slot.resourceId, 0f, 1);
            listener.onAdClose();
        }
    }
}
