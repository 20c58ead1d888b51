/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** Interstitial events. */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onVideoComplete();
}
