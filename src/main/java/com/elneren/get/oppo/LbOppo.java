package com.elneren.get.oppo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LbIsvrAdRenderListener;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.LubanNativeFeedView;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.FeedInfo;
import com.elneren.get.model.Parameters;
import com.elneren.get.oppo.listener.OppoIInterstitialAdListener;
import com.elneren.get.oppo.listener.OppoINativeAdListener;
import com.elneren.get.oppo.listener.OppoINativeTempletAdListener;
import com.elneren.get.oppo.listener.OppoRewardVideoAdListener;
import com.elneren.get.oppo.listener.OppoSplashAdListener;
import com.elneren.get.oppo.listener.OppoVideoAdListener;
import com.elneren.get.oppo.manager.OppoAdSdk;
import com.elneren.get.oppo.utils.OppoActivityLifeCycleCallbacks;
import com.elneren.get.oppo.utils.OppoAdConfig;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;

/**
 * OPPO (HeyTap) adapter, network id 15. Interstitial, interstitial video (full video) and reward
 * loads keep the ad in OppoAdConfig under position + sid, where their listeners find it to fill;
 * the splash loads and shows in one call; shown ads are kept by page class name, so that
 * OppoActivityLifeCycleCallbacks releases them with their page.
 */
public class LbOppo extends LbCommonAdIsvr {

    public static final String TAG = "lb_ad_oppo";

    @Override
    public void onAdListener() {
        onAdListener(15, this);
        BaseCommonUtil.getApp().registerActivityLifecycleCallbacks(new OppoActivityLifeCycleCallbacks());
    }

    @Override
    public void checkAdnInitStatus(Parameters parameters, AdData adData, LubanCommonLbSdk.OnInitListener listener) {
        OppoAdSdk.getInstance().init(parameters.position + adData.sid, listener);
    }

    private static Context context(Parameters parameters) {
        Activity activity = AxsBaseAdCommonUtils.getActivity(parameters);
        return activity != null ? activity : BaseCommonUtil.getApp();
    }

    private static String page(Parameters parameters) {
        Activity activity = AxsBaseAdCommonUtils.getActivity(parameters);
        return activity == null ? "" : activity.getClass().getName();
    }

    @Override
    public boolean onAdLoadReward(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        RewardVideoAd ad = new RewardVideoAd(context(parameters), adData.sid, new OppoRewardVideoAdListener(parameters, aggregation, adData, listener));
        OppoAdConfig.mapRewardVideoAd.put(parameters.position + adData.sid, ad);
        ad.loadAd();
        return true;
    }

    @Override
    public boolean onAdRenderReward(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        if (ad instanceof RewardVideoAd) {
            OppoAdConfig.mapRewardVideoAdRender.put(page(parameters), (RewardVideoAd) ad);
            ((RewardVideoAd) ad).showAd();
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdLoadSplash(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        Activity activity = AxsBaseAdCommonUtils.getActivity(parameters);
        if (activity == null || parameters.parentView == null) {
            return false;
        }
        SplashAd splashAd = new SplashAd(activity, adData.sid, new OppoSplashAdListener(parameters, aggregation, adData, listener), parameters.parentView);
        OppoAdConfig.mapSplashAD.put(activity.getClass().getName(), splashAd);
        return true;
    }

    /**
     * The splash showed itself while loading.
     */
    @Override
    public boolean onAdRenderSplash(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        return false;
    }

    @Override
    public boolean onAdLoadFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        new NativeTempletAd(context(parameters), adData.sid, new OppoINativeTempletAdListener(parameters, aggregation, adData, listener)).loadAd();
        return true;
    }

    @Override
    public boolean onAdRenderFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        if (ad instanceof INativeTempletAdView && parameters.parentView != null) {
            INativeTempletAdView adView = (INativeTempletAdView) ad;
            parameters.parentView.removeAllViews();
            parameters.parentView.setVisibility(View.VISIBLE);
            parameters.parentView.addView(adView.getAdView());
            adView.render();
            OppoAdConfig.mapINativeTempletAdView.put(page(parameters), adView);
            doEnd(parameters, adData);
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdLoadFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        new NativeAd(context(parameters), adData.sid, new OppoINativeAdListener(parameters, aggregation, adData, listener)).loadAd();
        return true;
    }

    /**
     * Draws the ad in the app's feed card; the card's show and clicks are reported to the SDK and
     * the engine.
     */
    @Override
    public boolean onAdRenderFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        if (!(ad instanceof INativeAdData) || parameters.parentView == null) {
            return false;
        }
        final INativeAdData nativeAdData = (INativeAdData) ad;
        FeedInfo feedInfo = new FeedInfo();
        feedInfo.title = nativeAdData.getTitle();
        feedInfo.desc = nativeAdData.getDesc();
        feedInfo.btnText = parameters.btn_text != null && !parameters.btn_text.isEmpty() ? parameters.btn_text : nativeAdData.getClickBnText();
        LubanNativeFeedView feedView = new LubanNativeFeedView(parameters, feedInfo, 1.78f, false);
        final LbIsvrAdRenderListener renderListener = new LbIsvrAdRenderListener(parameters, aggregation, adData);
        View.OnClickListener click = v -> {
            nativeAdData.onAdClick(v);
            renderListener.adClick();
        };
        for (View view : feedView.getClickViewList()) {
            view.setOnClickListener(click);
        }
        for (View view : feedView.getCreativeViewList()) {
            view.setOnClickListener(click);
        }
        parameters.parentView.removeAllViews();
        parameters.parentView.setVisibility(View.VISIBLE);
        parameters.parentView.addView(feedView.getViewGroup());
        nativeAdData.onAdShow(feedView.getViewGroup());
        renderListener.adRenderingSuccess();
        doEnd(parameters, adData);
        return true;
    }

    @Override
    public boolean onAdLoadInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        Activity activity = AxsBaseAdCommonUtils.getLoadActivity(parameters);
        if (activity == null) {
            return false;
        }
        InterstitialAd ad = new InterstitialAd(activity, adData.sid);
        ad.setAdListener(new OppoIInterstitialAdListener(parameters, aggregation, adData, listener));
        OppoAdConfig.mapInterstitialAd.put(parameters.position + adData.sid, ad);
        ad.loadAd();
        return true;
    }

    @Override
    public boolean onAdRenderInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        if (ad instanceof InterstitialAd) {
            OppoAdConfig.mapInterstitialAdRender.put(page(parameters), (InterstitialAd) ad);
            ((InterstitialAd) ad).showAd();
            return true;
        }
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
        InterstitialVideoAd ad = new InterstitialVideoAd(context(parameters), adData.sid, new OppoVideoAdListener(parameters, aggregation, adData, listener));
        OppoAdConfig.mapInterstitialVideoAd.put(parameters.position + adData.sid, ad);
        ad.loadAd();
        return true;
    }

    @Override
    public boolean onAdRenderFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, Object ad) {
        if (ad instanceof InterstitialVideoAd) {
            ((InterstitialVideoAd) ad).showAd();
            return true;
        }
        return false;
    }
}
