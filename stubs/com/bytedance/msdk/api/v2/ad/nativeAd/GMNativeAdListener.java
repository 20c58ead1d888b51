/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

/** Native ad events. */
public interface GMNativeAdListener {
    void onAdClick();

    void onAdShow();
}
