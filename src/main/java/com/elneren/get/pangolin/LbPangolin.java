package com.elneren.get.pangolin;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.pangolin.listener.CsjRewardVideoAdRenderListener;
import com.elneren.get.pangolin.listener.CsjRewardVideoListener;
import com.elneren.get.pangolin.utils.TTAdManagerHolder;

/**
 * CSJ (Pangle) adapter, network id 1: rewarded videos, the slot id being the CSJ code id.
 */
public class LbPangolin extends LbCommonAdIsvr {

    public static final String TAG = "lb_ad_csj";

    @Override
    public void onAdListener() {
        onAdListener(1, this);
    }

    @Override
    public void checkAdnInitStatus(Parameters parameters, AdData adData, LubanCommonLbSdk.OnInitListener listener) {
        TTAdManagerHolder.init(listener);
    }

    @Override
    public boolean onAdLoadReward(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adData.sid).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(BaseCommonUtil.getApp())
                .loadRewardVideoAd(adSlot, new CsjRewardVideoListener(parameters, aggregation, adData, listener));
        return true;
    }

    @Override
    public boolean onAdRenderReward(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        if (ad instanceof TTRewardVideoAd) {
            TTRewardVideoAd rewardVideoAd = (TTRewardVideoAd) ad;
            rewardVideoAd.setRewardAdInteractionListener(new CsjRewardVideoAdRenderListener(parameters, aggregation, adData));
            rewardVideoAd.showRewardVideoAd(AxsBaseAdCommonUtils.getActivity(parameters));
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdLoadSplash(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderSplash(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }

    @Override
    public boolean onAdLoadFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }

    @Override
    public boolean onAdLoadFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }

    @Override
    public boolean onAdLoadInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }

    @Override
    public boolean onAdLoadInterstitialNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderInterstitialNative(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }

    @Override
    public boolean onAdLoadFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }
}
