/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

/** Loads count native ads for an ad id, one onNativeAdLoaded each, then onAdLoaded. */
public class NativeAdLoader {
    public final String adId;
    public AdListener adListener = new AdListener();
    public NativeAd.NativeAdLoadedListener loadedListener;

    public NativeAdLoader(String adId) {
        this.adId = adId;
    }

    public void loadAds(AdParam param, final int count) {
        HwAds.main.post(() -> {
            if (adId == null || adId.isEmpty()) {
                adListener.onAdFailed(3);
                return;
            }
            for (int i = 0; i < Math.max(1, count); i++) {
                NativeAd ad = new NativeAd(adId, i);
                ad.listener = adListener;
                loadedListener.onNativeAdLoaded(ad);
            }
            adListener.onAdLoaded();
        });
    }

    public static class Builder {
        public final NativeAdLoader loader;

        public Builder(Context context, String adId) {
            loader = new NativeAdLoader(adId);
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loader.loadedListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return loader;
        }
    }
}
