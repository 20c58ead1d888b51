/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/** A splash: show puts the placeholder in the container and reports present; its click reports click then dismissed, as does the end of its 5 s countdown (once). */
public class SplashAd extends BaiduAd {

    public static final long COUNTDOWN_MS = 5000;

    public interface SplashAdDownloadDialogListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyLpShow();

        void onADPrivacyLpClose();
    }

    public final Context context;
    public final SplashInteractionListener listener;
    public boolean destroyed;
    private boolean dismissed;

    public SplashAd(Context context, String codeId, RequestParameters parameters, SplashInteractionListener listener) {
        super(codeId);
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        BDAdConfig.main.post(() -> {
            if (BDAdConfig.hasAd(codeId)) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            } else {
                listener.onAdFailed("no ad");
            }
        });
    }

    public void show(ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("Baidu splash " + codeId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 80, 220));
        view.setOnClickListener(v -> {
            listener.onAdClick();
            dismiss();
        });
        container.removeAllViews();
        container.addView(view);
        listener.onAdPresent();
        BDAdConfig.main.postDelayed(this::dismiss, COUNTDOWN_MS);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onAdDismissed();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
