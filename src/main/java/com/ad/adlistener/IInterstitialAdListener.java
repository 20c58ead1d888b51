/*
 * Interstitial callbacks: only load carries the provider, while video completion, skip, expose,
 * close and click take no arguments.
 */
package com.ad.adlistener;

import com.ad.adSource.IInterstitialProvider;

//插屏广告
public interface IInterstitialAdListener extends IAdListener<IInterstitialProvider> {

    void onAdLoad(IInterstitialProvider provider);

    void onAdVideoComplete();

    void onAdSkip();

    void onAdExpose();

    void onAdClose();

    void onAdClick();
}
