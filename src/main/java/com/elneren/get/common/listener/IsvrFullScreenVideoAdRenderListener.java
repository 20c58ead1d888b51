package com.elneren.get.common.listener;

import com.elneren.get.common.AvsBaseAdEventHelper;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.utils.LuBanLog3;

/**
 * Base of the listeners of full-screen videos (reward and full video): besides the show reports,
 * the video's end, its skip and whether it earned its reward.
 */
public class IsvrFullScreenVideoAdRenderListener extends LbIsvrAdRenderListener {

    public IsvrFullScreenVideoAdRenderListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        super(parameters, aggregation, adData);
    }

    public IsvrFullScreenVideoAdRenderListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        super(parameters, aggregation, adData, listener);
    }

    public void adComplete() {
        AvsBaseAdEventHelper.adVideoComplete(mParameters, mAdData);
    }

    /**
     * A video skipped to its end still closes afterwards, and the close ends the request.
     */
    public void adSkip() {
        LuBanLog3.d("video skipped: " + mAdData);
    }

    /**
     * Kept per position; the app reads it (BazPreLoadHelper.isReward) once the ad is done.
     */
    public void onRewardVerify(boolean rewarded) {
        BazPreLoadHelper.setReward(mParameters.position, rewarded);
    }

    /**
     * A voice-read ad was read through stepNum steps; any step earns the reward.
     */
    public void onShowVerify(int stepNum) {
        onRewardVerify(stepNum > 0);
    }
}
