/* Stand-in for the OPPO (HeyTap) mobad SDK (com.heytap.msp.mobad.api), not rebuilt here: only the members the ad adapter calls. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;

/** Native ads: a load answers on the main looper with one ad made from the position. */
public class NativeAd {

    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.main.post(() -> {
            String error = MobAdManager.loadError(posId);
            if (error != null) {
                listener.onAdFailed(new NativeAdError(-1, error));
                return;
            }
            listener.onAdSuccess(Collections.singletonList(new Data(posId)));
        });
    }

    /** One native ad; it counts the shows and clicks reported to it. */
    public static class Data implements INativeAdData {
        private final String posId;
        public int shows;
        public int clicks;

        Data(String posId) {
            this.posId = posId;
        }

        @Override
        public String getTitle() {
            return "OPPO ad " + posId;
        }

        @Override
        public String getDesc() {
            return "OPPO native ad";
        }

        @Override
        public String getClickBnText() {
            return "Open";
        }

        @Override
        public void onAdShow(View view) {
            shows++;
        }

        @Override
        public void onAdClick(View view) {
            clicks++;
        }
    }
}
