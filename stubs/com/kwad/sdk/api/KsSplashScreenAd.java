/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A splash ad: its view reports the show when attached and clicks; skip ends it, as does its 5 s countdown. */
public class KsSplashScreenAd extends KsAd {

    public static final long COUNTDOWN_MS = 5000;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    public KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        return placeholder(context, () -> {
            listener.onAdShowStart();
            new Handler(Looper.getMainLooper()).postDelayed(listener::onAdShowEnd, COUNTDOWN_MS);
        }, v -> listener.onAdClicked());
    }
}
