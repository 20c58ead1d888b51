/* Stand-in for the Xiaomi Mimo ad SDK (com.miui.zeus.mimo.sdk), not rebuilt here: only the members the ad adapters call. */
package com.miui.zeus.mimo.sdk;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A splash that loads and shows in one call: on the main looper it reports the load, puts a
 * placeholder in the container and reports its show and clicks; after its 5 s countdown it removes
 * the placeholder and reports the dismissal.
 */
public class SplashAd {

    public interface SplashAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdRenderFailed();

        void onAdClick();

        void onAdDismissed();

        void onAdLoadFailed(int code, String msg);
    }

    public static final long COUNTDOWN_MS = 5000;

    public void loadAndShow(final ViewGroup container, final String tagId, final SplashAdListener listener) {
        MimoSdk.main.post(() -> {
            Object[] error = MimoSdk.loadError(tagId);
            if (error != null) {
                listener.onAdLoadFailed((Integer) error[0], (String) error[1]);
                return;
            }
            listener.onAdLoaded();
            if (container == null) {
                listener.onAdRenderFailed();
                return;
            }
            final TextView view = MimoSdk.placeholder(container.getContext(), "Mimo splash " + tagId);
            view.setOnClickListener(v -> listener.onAdClick());
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            MimoSdk.main.postDelayed(() -> {
                container.removeView(view);
                listener.onAdDismissed();
            }, COUNTDOWN_MS);
        });
    }
}
