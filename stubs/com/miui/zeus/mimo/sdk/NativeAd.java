/* Stand-in for the Xiaomi Mimo ad SDK (com.miui.zeus.mimo.sdk), not rebuilt here: only the members the ad adapters call. */
package com.miui.zeus.mimo.sdk;

/** Native ads: only the load listener type, which the adapter's native listener implements. */
public class NativeAd {

    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData data);

        void onAdLoadFailed(int code, String msg);
    }
}
