/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads answer on the main looper with scene.adNum ads made from the scene; a scene whose position
 * id is 0 or less gets onError(40003, "no ad").
 */
public class KsLoadManager {

    public static final Handler main = new Handler(Looper.getMainLooper());

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

        default void onRequestResult(int count) {
        }

        /** The ads' videos are cached (the stand-in caches nothing). */
        default void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
        }
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);

        void onRequestResult(int count);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        default void onRequestResult(int count) {
        }

        /** The ads' videos are cached (the stand-in caches nothing). */
        default void onRewardVideoResult(List<KsRewardVideoAd> ads) {
        }
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);

        void onRequestResult(int count);
    }

    interface Answer<T> {
        void ok(List<T> ads);
    }

    interface Maker<T> {
        T make(KsScene scene);
    }

    static <T> void answer(final KsScene scene, final Maker<T> maker, final Answer<T> ok, final Answer<String> error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (scene.posId <= 0) {
                    List<String> msg = new ArrayList<>();
                    msg.add("no ad");
                    error.ok(msg);
                    return;
                }
                List<T> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                    ads.add(maker.make(scene));
                }
                ok.ok(ads);
            }
        });
    }

    public void loadDrawAd(KsScene scene, final DrawAdListener l) {
        answer(scene, KsDrawAd::new, l::onDrawAdLoad, m -> l.onError(40003, m.get(0)));
    }

    public void loadConfigFeedAd(KsScene scene, final FeedAdListener l) {
        answer(scene, KsFeedAd::new, l::onFeedAdLoad, m -> l.onError(40003, m.get(0)));
    }

    public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener l) {
        answer(scene, KsFullScreenVideoAd::new, ads -> {
            l.onRequestResult(ads.size());
            l.onFullScreenVideoAdLoad(ads);
        }, m -> l.onError(40003, m.get(0)));
    }

    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener l) {
        answer(scene, KsInterstitialAd::new, ads -> {
            l.onRequestResult(ads.size());
            l.onInterstitialAdLoad(ads);
        }, m -> l.onError(40003, m.get(0)));
    }

    public void loadNativeAd(KsScene scene, final NativeAdListener l) {
        answer(scene, KsNativeAd::new, l::onNativeAdLoad, m -> l.onError(40003, m.get(0)));
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener l) {
        answer(scene, KsRewardVideoAd::new, ads -> {
            l.onRequestResult(ads.size());
            l.onRewardVideoAdLoad(ads);
        }, m -> l.onError(40003, m.get(0)));
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener l) {
        answer(scene, KsSplashScreenAd::new, ads -> {
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(ads.get(0));
        }, m -> l.onError(40003, m.get(0)));
    }

    /** The content page is made at once; its fragment shows the scene's placeholder. */
    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage.Page(scene);
    }
}
