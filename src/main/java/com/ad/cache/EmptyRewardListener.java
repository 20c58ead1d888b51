/*
 * Do-nothing implementation of both RewardAdHolder and IRewardAdListener: every callback body is
 * empty, so it fills a required listener slot while ignoring all reward ad events.
 */
package com.ad.cache;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdListener;

public class EmptyRewardListener implements RewardAdHolder, IRewardAdListener {

    /**
     * The slotId argument is ignored and no state is kept.
     */
    public EmptyRewardListener(String slotId) {

    }



    @Override
    public void onAdLoad(IRewardVideoProvider ad) {

    }


    @Override
    public void onAdError(LoadAdError error) {

    }

    @Override
    public void onAdExpose() {

    }


    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClose() {

    }


    @Override
    public void onVideoCached(IRewardVideoProvider ad) {

    }


    @Override
    public void onReward() {

    }

    @Override
    public void onVideoComplete() {

    }
}
