/* Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), not rebuilt here: only the members the ad adapters call. */
package com.sigmob.windad.Splash;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

/**
 * A splash ad: loads on the main looper; shown, it puts a placeholder in the container, reports
 * its show and clicks, and closes after its 5 s countdown (the placeholder stays when auto-hide is
 * off).
 */
public class WindSplashAD {

    public static final long COUNTDOWN_MS = 5000;

    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean loaded;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.main.post(() -> {
            WindAdError error = WindAds.loadError(request.placementId);
            if (error != null) {
                listener.onSplashAdLoadFail(error, request.placementId);
                return;
            }
            loaded = true;
            listener.onSplashAdLoadSuccess(request.placementId);
        });
    }

    public void show(final ViewGroup container) {
        if (!loaded || container == null) {
            listener.onSplashAdShowError(new WindAdError(600200, "ad not ready"), request.placementId);
            return;
        }
        loaded = false;
        final TextView view = new TextView(container.getContext());
        view.setText("Sigmob splash " + request.placementId + WindAds.scene(request.options));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 90, 160));
        view.setOnClickListener(v -> listener.onSplashAdClick(request.placementId));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow(request.placementId);
        WindAds.main.postDelayed(() -> {
            if (!request.disableAutoHideAd) {
                container.removeView(view);
            }
            listener.onSplashAdClose(request.placementId);
        }, COUNTDOWN_MS);
    }
}
