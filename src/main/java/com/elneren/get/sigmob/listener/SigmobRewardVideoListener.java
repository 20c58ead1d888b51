/*
 * Maps Sigmob rewarded-video callbacks onto the shared full-screen render listener. The fill is
 * reported when the video has been cached (preload success), not on load success. The ad object is
 * fetched from SigmobConfig.mapRewardVideoAD by position plus sid, so it must already be stored
 * there when the cache callback fires. Play start, end, error, click and close map to render
 * success, completion, render failure, click and close. The reward callback passes the SDK's
 * reward flag upward.
 */
package com.elneren.get.sigmob.listener;

import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrFullScreenVideoAdRenderListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.sigmob.utils.SigmobConfig;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

public class SigmobRewardVideoListener extends IsvrFullScreenVideoAdRenderListener implements WindRewardVideoAdListener {

    /**
     * The arguments are handed to the parent, which provides the mParameters and mAdData fields
     * used in every callback below.
     */
    public SigmobRewardVideoListener(Parameters mParameters, Aggregation mAggregation, AdData adData, CvsaOnAdResponseListener mListener) {
        super(mParameters, mAggregation, adData, mListener);
    }

    /**
     * 激励视频广告请求成功回调，传回广告位 id
     **/
    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        String info = "onRewardAdLoadSuccess,position:" + mParameters.position + ",sid:" + mAdData.sid + ",placementId:" + placementId;
    }

    /**
     * 激励视频广告请求失败回调，传回广告位 id 以及异常原因 WindAdError
     **/
    @Override
    public void onRewardAdLoadError(WindAdError windAdError, String placementId) {
        String info = "onRewardAdLoadError,position:" + mParameters.position + ",sid:" + mAdData.sid + ",placementId:" + placementId + ",errorCode:" + windAdError.getErrorCode() + ",errorMsg:" + windAdError.getMessage();
        // A failed request ends the fill with the SDK's code and message. No cache callback is
        // expected to follow.
        adFillFail(windAdError.getErrorCode(), windAdError.getMessage());
    }

    /**
     * 激励视频广告缓存成功回调，传回广告位 id
     **/
    @Override
    public void onRewardAdPreLoadSuccess(String placementId) {
        // The key is position followed directly by sid, the same convention as the other Sigmob
        // listeners. For example, position "p1" and sid "9" give "p19". With no stored ad, the
        // fill fails with code 0.
        String key = mParameters.position + mAdData.sid;
        if (SigmobConfig.mapRewardVideoAD.containsKey(key)) {
            WindRewardVideoAd rewardVideoAD = SigmobConfig.mapRewardVideoAD.get(key);
            adFill(rewardVideoAD);
        } else {
            adFillFail(0, "error no obj");
        }
        String info = "onRewardAdPreLoadSuccess,position:" + mParameters.position + ",sid:" + mAdData.sid + ",placementId:" + placementId;
    }

    /**
     * 激励视频广告开始播放回调，传回广告位 id
     **/
    @Override
    public void onRewardAdPlayStart(String placementId) {
        String info = "onRewardAdPlayStart,position:" + mParameters.position + ",sid:" + mAdData.sid + ",placementId:" + placementId;
        // Playback start is treated as the successful render of the rewarded video.
        adRenderingSuccess();
    }

    /**
     * 激励视频广告播放结束回调，传回广告位 id
     **/
    @Override
    public void onRewardAdPlayEnd(String placementId) {
        String info = "onRewardAdPlayEnd,position:" + mParameters.position + ",sid:" + mAdData.sid + ",placementId:" + placementId;
        // Reaching the end of playback reports completion. This is separate from the reward
        // decision, which comes through its own callback.
        adComplete();
    }

    /**
     * 激励视频广告缓存失败回调，传回广告位 id
     **/
    @Override
    public void onRewardAdPreLoadFail(String placementId) {
        // A cache failure ends the fill with the same code 0 and message as the missing-ad case
        // above.
        adFillFail(0, "error no obj");
        String info = "onRewardAdPreLoadFail,position:" + mParameters.position + ",sid:" + mAdData.sid + ",placementId:" + placementId;
    }

    /**
     * 激励视频广告播放错误回调，传回广告位 id
     **/
    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
        String info = "onRewardAdPlayError,position:" + mParameters.position + ",sid:" + mAdData.sid + ",placementId:" + placementId + ",errorCode:" + windAdError.getErrorCode() + ",errorMsg:" + windAdError.getMessage();
        // A play error reports a render failure. The SDK code and message appear only in the local
        // string and are not passed on.
        adRenderFail();
    }

    /**
     * 激励视频广告关闭回调，传回广告位 id
     **/
    @Override
    public void onRewardAdClosed(String placementId) {
        String info = "onRewardAdClosed,position:" + mParameters.position + ",sid:" + mAdData.sid + ",placementId:" + placementId;
        // This calls the parent method explicitly through super. This class does not override
        // adClose, so the effect is the same as a plain call.
        super.adClose();
    }

    /**
     * 通过此回调告知上层是否激励
     **/
    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
        String info = "onRewardAdRewarded,position:" + mParameters.position + ",sid:" + mAdData.sid + ",placementId:" + placementId;
        // Only the SDK's isReward flag reaches onRewardVerify. No other field of WindRewardInfo is
        // used.
        super.onRewardVerify(windRewardInfo.isReward());
    }

    @Override
    public void onRewardAdClicked(String placementId) {
        String info = "onRewardAdClicked,position:" + mParameters.position + ",sid:" + mAdData.sid + ",placementId:" + placementId;
        super.adClick();
    }
}
