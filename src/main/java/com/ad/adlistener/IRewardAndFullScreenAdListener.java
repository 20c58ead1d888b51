/*
 * Reward listener widened for combined loads: interstitial-typed overloads of load and cache sit
 * beside the reward ones, plus a skip callback.
 */
package com.ad.adlistener;

import com.ad.adSource.IInterstitialProvider;

public interface IRewardAndFullScreenAdListener extends IRewardAdListener {

    void onAdSkip();

    void onAdLoad(IInterstitialProvider interstitialProvider);

    void onVideoCached(IInterstitialProvider interstitialProvider);
}
