/*
 * Reward video callbacks: load and video-cached hand over the provider, while close, click,
 * expose, reward and completion carry no arguments.
 */
package com.ad.adlistener;

import com.ad.adSource.IRewardVideoProvider;

//激励广告
public interface IRewardAdListener extends IAdListener<IRewardVideoProvider> {

    void onAdLoad(IRewardVideoProvider rewardVideoProvider);

    void onAdClose();

    void onAdClick();

    void onAdExpose();

    void onReward();

    void onVideoCached(IRewardVideoProvider rewardVideoProvider);

    void onVideoComplete();
}
