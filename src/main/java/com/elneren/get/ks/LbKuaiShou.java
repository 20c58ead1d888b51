package com.elneren.get.ks;

import android.app.Application;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrFullScreenVideoAdRenderListener;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.ks.listener.KsFullScreenVideoAdListener;
import com.elneren.get.ks.listener.KsRewardVideoAdRenderListener;
import com.elneren.get.ks.listener.KsRewardVideoListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

/**
 * Kuaishou adapter, network id 3: rewarded and full-screen videos. The slot id is the Kuaishou
 * position id (a number); a load returns false for any other.
 */
public class LbKuaiShou extends LbCommonAdIsvr {

    public static final String TAG = "lb_ad_ks";

    private static boolean isInitSuccess;

    @Override
    public void onAdListener() {
        onAdListener(3, this);
    }

    @Override
    public void checkAdnInitStatus(Parameters parameters, AdData adData, LubanCommonLbSdk.OnInitListener listener) {
        if (!isInitSuccess) {
            Application app = BaseCommonUtil.getApp();
            KsAdSDK.init(app, new SdkConfig.Builder()
                    .appId(LubanCommonLbAdConfig.APP_ID_KS)
                    .appName(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString())
                    .debug(LubanCommonLbSdk.isDebug)
                    .build());
            isInitSuccess = true;
        }
        listener.success();
    }

    private static KsScene scene(AdData adData) {
        return new KsScene.Builder(Long.parseLong(adData.sid)).adNum(1).build();
    }

    @Override
    public boolean onAdLoadReward(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        try {
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene(adData), new KsRewardVideoListener(parameters, aggregation, adData, listener));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean onAdRenderReward(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        if (ad instanceof KsRewardVideoAd) {
            KsRewardVideoAd rewardVideoAd = (KsRewardVideoAd) ad;
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAdRenderListener(parameters, aggregation, adData));
            rewardVideoAd.showRewardVideoAd(AxsBaseAdCommonUtils.getActivity(parameters), new KsVideoPlayConfig.Builder().build());
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdLoadFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        try {
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene(adData), new KsFullScreenVideoAdListener(parameters, aggregation, adData, listener));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean onAdRenderFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        if (!(ad instanceof KsFullScreenVideoAd)) {
            return false;
        }
        final IsvrFullScreenVideoAdRenderListener render = new IsvrFullScreenVideoAdRenderListener(parameters, aggregation, adData);
        KsFullScreenVideoAd fullScreenVideoAd = (KsFullScreenVideoAd) ad;
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                render.adClick();
            }

            @Override
            public void onPageDismiss() {
                render.adClose();
            }

            @Override
            public void onSkippedVideo() {
                render.adSkip();
            }

            @Override
            public void onVideoPlayEnd() {
                render.adComplete();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                render.adRenderFail();
            }

            @Override
            public void onVideoPlayStart() {
                render.adRenderingSuccess();
            }
        });
        fullScreenVideoAd.showFullScreenVideoAd(AxsBaseAdCommonUtils.getActivity(parameters), new KsVideoPlayConfig.Builder().build());
        return true;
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
}
