/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads answer on the main looper with slot.adCount ads made from the slot; an empty code id gets
 * onError(20001, "no ad").
 */
public class TTAdNative {

    public interface SplashAdListener {
        void onError(int code, String msg);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public static final Handler main = new Handler(Looper.getMainLooper());
    public final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    interface Ok {
        void run();
    }

    static void answer(AdSlot slot, Ok ok, final ErrorSink error) {
        main.post(() -> {
            if (slot.codeId == null || slot.codeId.isEmpty()) {
                error.onError(20001, "no ad");
            } else {
                ok.run();
            }
        });
    }

    interface ErrorSink {
        void onError(int code, String msg);
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener l, int timeout) {
        answer(slot, () -> l.onSplashAdLoad(new TTSplashAd(context, slot)), l::onError);
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener l) {
        answer(slot, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached();
            l.onRewardVideoCached(ad);
        }, l::onError);
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener l) {
        answer(slot, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            l.onFullScreenVideoAdLoad(ad);
            l.onFullScreenVideoCached();
            l.onFullScreenVideoCached(ad);
        }, l::onError);
    }

    public void loadFeedAd(final AdSlot slot, final FeedAdListener l) {
        answer(slot, () -> {
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTFeedAd(slot, i));
            }
            l.onFeedAdLoad(ads);
        }, l::onError);
    }

    public void loadStream(AdSlot slot, FeedAdListener l) {
        loadFeedAd(slot, l);
    }

    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener l) {
        answer(slot, () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            l.onNativeExpressAdLoad(ads);
        }, l::onError);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }
}
