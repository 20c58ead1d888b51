/* Stand-in for the OPPO (HeyTap) mobad SDK (com.heytap.msp.mobad.api), not rebuilt here: only the members the ad adapter calls. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;

/**
 * A splash that loads and shows once made: on the main looper it puts a placeholder in the
 * container and reports its show and clicks; after its 5 s countdown it removes the placeholder
 * and reports the dismissal.
 */
public class SplashAd {

    public static final long COUNTDOWN_MS = 5000;
    public boolean destroyed;

    public SplashAd(Activity activity, final String posId, final ISplashAdListener listener, final ViewGroup container) {
        MobAdManager.main.post(() -> {
            String error = MobAdManager.loadError(posId);
            if (error == null && container == null) {
                error = "no container";
            }
            if (error != null) {
                listener.onAdFailed(-1, error);
                return;
            }
            final TextView view = MobAdManager.placeholder(container.getContext(), "OPPO splash " + posId);
            view.setOnClickListener(v -> listener.onAdClick());
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            MobAdManager.main.postDelayed(() -> {
                if (!destroyed) {
                    container.removeView(view);
                    listener.onAdDismissed();
                }
            }, COUNTDOWN_MS);
        });
    }

    public void destroyAd() {
        destroyed = true;
    }
}
