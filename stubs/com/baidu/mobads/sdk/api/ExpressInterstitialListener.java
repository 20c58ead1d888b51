/* Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.baidu.mobads.sdk.api;

/** Express-interstitial events. */
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdFailed(int code, String msg);

    void onNoAd(int code, String msg);

    void onADExposed();

    void onADExposureFailed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdClick();

    void onAdClose();

    void onLpClosed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
