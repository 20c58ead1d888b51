/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/** A splash: showAd puts the placeholder in the container and reports the show; its click reports click then dismiss. */
public class GMSplashAd extends GMBaseAd {
    final AdLoader b = new AdLoader();
    public GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotSplash slot, final GMSplashAdLoadCallback callback) {
        answer(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        TextView view = new TextView(container.getContext());
        view.setText("GroMore splash " + adUnitId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 150, 136));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
                listener.onAdDismiss();
            }
        });
        container.removeAllViews();
        container.addView(view);
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
