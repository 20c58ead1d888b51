/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.GdtAdView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** A splash: showIn puts the placeholder in the container and reports present and exposure; a click on it reports the click, then dismiss, as does the end of its 5 s countdown (once). */
public class SplashAD {
    public static final long COUNTDOWN_MS = 5000;
    public final Context context;
    public final String posId;
    public final SplashADListener listener;
    public int ecpm;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        GDTAdSdk.main.post(() -> {
            if (GDTAdSdk.hasAd(posId)) {
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000);
            } else {
                listener.onNoAD(AdError.NO_AD);
            }
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public void showAd(ViewGroup container) {
        GdtAdView view = new GdtAdView(context, posId, "splash");
        view.setOnClickListener(v -> {
            listener.onADClicked();
            dismiss();
        });
        container.removeAllViews();
        container.addView(view);
        listener.onADPresent();
        listener.onADExposure();
        GDTAdSdk.main.postDelayed(this::dismiss, COUNTDOWN_MS);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
