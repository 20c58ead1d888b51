/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** Banner events. */
public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
