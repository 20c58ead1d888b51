package com.elneren.get.mtg;

import android.app.Activity;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.mtg.listener.MtgInterstitialListener;
import com.elneren.get.mtg.manager.MtgAdBidding;
import com.elneren.get.mtg.utils.MtgConfig;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

/**
 * Mintegral adapter, network id 11: interstitial videos. A source's rid is the Mintegral placement
 * id and its sid the unit id; the unit is bid for first (MtgAdBidding), and the bid's price, in
 * the app's currency, becomes the source's bid before the interstitial loads.
 */
public class LbMtg extends LbCommonAdIsvr {

    public static final String TAG = "lb_ad_mtg";

    private static boolean isInitSuccess;

    @Override
    public void onAdListener() {
        onAdListener(11, this);
    }

    @Override
    public void checkAdnInitStatus(Parameters parameters, AdData adData, final LubanCommonLbSdk.OnInitListener listener) {
        if (isInitSuccess) {
            listener.success();
            return;
        }
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        sdk.init(sdk.getMBConfigurationMap(LubanCommonLbAdConfig.APP_ID_MTG, LubanCommonLbAdConfig.APP_KEY_MTG),
                BaseCommonUtil.getApp(), new SDKInitStatusListener() {
                    @Override
                    public void onInitSuccess() {
                        isInitSuccess = true;
                        listener.success();
                    }

                    @Override
                    public void onInitFail(String msg) {
                        listener.error(0, msg);
                    }
                });
    }

    @Override
    public boolean onAdLoadInterstitialTemplate(Parameters parameters, Aggregation aggregation, final AdData adData, CvsaOnAdResponseListener listener) {
        Activity activity = AxsBaseAdCommonUtils.getLoadActivity(parameters);
        if (activity == null) {
            return false;
        }
        final MBNewInterstitialHandler handler = new MBNewInterstitialHandler(activity, adData.rid, adData.sid);
        handler.setInterstitialVideoListener(new MtgInterstitialListener(parameters, aggregation, adData, listener));
        MtgConfig.mapMBInterstitialHandler.put(parameters.position + adData.sid, handler);
        new MtgAdBidding(parameters, aggregation, adData, new BidManager(adData.rid, adData.sid), (response, token, price) -> {
            adData.bid = price;
            handler.load();
        }).bid();
        return true;
    }

    @Override
    public boolean onAdRenderInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        if (ad instanceof MBNewInterstitialHandler) {
            ((MBNewInterstitialHandler) ad).show();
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

    @Override
    public boolean onAdLoadReward(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderReward(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }
}
