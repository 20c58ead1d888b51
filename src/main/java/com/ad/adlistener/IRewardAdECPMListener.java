/*
 * Extends the reward listener with a load callback that also carries an ecpm float.
 */
package com.ad.adlistener;

import com.ad.adSource.IRewardVideoProvider;

//激励广告
public interface IRewardAdECPMListener extends IRewardAdListener {
    void onAdLoad(IRewardVideoProvider rewardVideoProvider, float ecpm);
}
