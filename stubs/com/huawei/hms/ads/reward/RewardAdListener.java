/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads.reward;

/** Playback events of a rewarded video. */
public interface RewardAdListener {
    void onRewardAdOpened();

    void onRewardAdStarted();

    void onRewardAdCompleted();

    void onRewarded(Reward reward);

    void onRewardAdClosed();

    void onRewardAdFailedToLoad(int code);

    void onRewardAdLeftApp();

    void onRewardAdLoaded();
}
