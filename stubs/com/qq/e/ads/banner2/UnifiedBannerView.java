/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.ads.banner2;

import android.app.Activity;

import com.qq.e.ads.GdtAdView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** A banner: loading answers onADReceive; attached it reports exposure, clicks report clicks. */
public class UnifiedBannerView extends GdtAdView {
    public final UnifiedBannerADListener listener;
    public int refresh;

    public UnifiedBannerView(Activity activity, String posId, final UnifiedBannerADListener listener) {
        super(activity, posId, "banner");
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
        onAttached(listener::onADExposure);
    }

    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    public void loadAD() {
        GDTAdSdk.main.post(() -> {
            if (GDTAdSdk.hasAd(posId)) {
                listener.onADReceive();
            } else {
                listener.onNoAD(AdError.NO_AD);
            }
        });
    }
}
