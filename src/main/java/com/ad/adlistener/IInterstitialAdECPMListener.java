/*
 * Adds a load callback that passes the provider together with its ecpm value as a float.
 */
package com.ad.adlistener;

import com.ad.adSource.IInterstitialProvider;

//插屏广告
public interface IInterstitialAdECPMListener extends IInterstitialAdListener {
    void onAdLoad(IInterstitialProvider provider, float ecpm);
}
