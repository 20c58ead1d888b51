/*
 * Maps each playback callback of the reward video to one render event in
 * IsvrFullScreenVideoAdRenderListener: start, play error, end, skip, click and dismiss, plus
 * reward verification. The extra-reward and step-reward callbacks do nothing.
 */
package com.elneren.get.ks.listener;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrFullScreenVideoAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

public class KsRewardVideoAdRenderListener extends IsvrFullScreenVideoAdRenderListener implements KsRewardVideoAd.RewardAdInteractionListener {


    public KsRewardVideoAdRenderListener(Parameters parameters, Aggregation aggregation, AdData adData) {
        super(parameters, aggregation, adData);
    }


    /**
     * Because this constructor is private, outside code can only create the listener through the
     * public constructor, which takes no response listener.
     */
    private KsRewardVideoAdRenderListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener cvsaOnAdResponseListener) {
        super(parameters, aggregation, adData, cvsaOnAdResponseListener);
    }

    @Override
    public void onAdClicked() {
        adClick();
    }

    @Override
    public void onPageDismiss() {
        adClose();
    }

    @Override
    public void onVideoPlayError(int i, int i1) {
        // Both error codes are dropped. Only the fact that rendering failed is reported.
        adRenderFail();
    }

    @Override
    public void onVideoPlayEnd() {
        adComplete();
    }

    @Override
    public void onVideoPlayStart() {
        adRenderingSuccess();
    }

    @Override
    public void onVideoSkipToEnd(long l) {
        String ert = "onVideoSkipToEnd,l:" + l;
        // The skip position in l is not passed on. Only the skip event itself is reported.
        adSkip();
    }

    @Override
    public void onRewardVerify() {
        // The SDK's no-argument verify callback is forwarded to the inherited boolean overload,
        // always with true.
        onRewardVerify(true);
    }

    @Override
    public void onExtraRewardVerify(int i) {

    }

    @Override
    public void onRewardStepVerify(int i, int i1) {

    }
}
