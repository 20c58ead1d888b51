/*
 * Xiaomi adapter for the shared ad pipeline: each load method creates an SDK ad object, attaches a
 * load listener and returns true once the request is started, or false if creating or starting it
 * throws. For template, interstitial, full-video and reward formats, the ad object is stored in an
 * XmConfig map under the key position plus sid, and the matching listener later fetches it by that
 * same key and hands it to adFill. The render methods then receive that object as data, check its
 * type and show it with an interaction listener that reports show, click, close and failures.
 * Splash loads and shows in one SDK call, and native formats are not served.
 */
package com.elneren.get.xiaomi;

import android.view.View;

import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.xiaomi.listener.XiaomiFeedTemplateAdLoadListener;
import com.elneren.get.xiaomi.listener.XiaomiFeedTemplateAdRenderListener;
import com.elneren.get.xiaomi.listener.XiaomiInterstitialAdInteractionListener;
import com.elneren.get.xiaomi.listener.XiaomiInterstitialAdLoadListener;
import com.elneren.get.xiaomi.listener.XiaomiRewardVideoLoadListener;
import com.elneren.get.xiaomi.listener.XiaomiRewardVideoRenderListener;
import com.elneren.get.xiaomi.listener.XiaomiSplashAdListener;
import com.elneren.get.xiaomi.manager.XiaomiAdSdk;
import com.elneren.get.xiaomi.utils.XmConfig;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.TemplateAd;

public class LbXiaomi extends LbCommonAdIsvr {
    public static final String TAG = "lb_ad_xiaomi";

    @Override
    public void checkAdnInitStatus(Parameters parameters, AdData adData, LubanCommonLbSdk.OnInitListener listener) {
        // The key combines position and sid the same way the load methods and load listeners build
        // their map keys.
        String key = parameters.position + adData.sid;
        XiaomiAdSdk.getInstance().init(key, listener);
    }

    @Override
    public void onAdListener() {
        onAdListener(16, this);
    }

    @Override
    public boolean onAdLoadSplash(final Parameters parameters, final Aggregation aggregation, final AdData adData, final CvsaOnAdResponseListener listener) {
        try {
            // The SDK call is posted to the shared handler, so true means only that the task was
            // queued; exceptions thrown later inside run() are not caught by this try block.
            AxsBaseAdCommonUtils.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // loadAndShow both loads the splash and shows it in parentView, so all results
                    // arrive through XiaomiSplashAdListener and onAdRenderSplash plays no part.
                    SplashAd splashAd = new SplashAd();
                    XiaomiSplashAdListener splashAdListener = new XiaomiSplashAdListener(parameters, aggregation, adData, listener);
                    splashAd.loadAndShow(parameters.parentView, adData.sid, splashAdListener);
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onAdLoadFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        try {
            // The ad is stored after load is started; XiaomiFeedTemplateAdLoadListener looks this
            // key up on success and reports an "empty" fill failure if it is not there yet.
            TemplateAd templateAd = new TemplateAd();
            XiaomiFeedTemplateAdLoadListener templateAdLoadListener = new XiaomiFeedTemplateAdLoadListener(parameters, aggregation, adData, listener);
            templateAd.load(adData.sid, templateAdLoadListener);
            String key = parameters.position + adData.sid;
            XmConfig.mapTemplateAd.put(key, templateAd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onAdLoadFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        // Feed native is not served here; false tells the caller that no load was started.
        return false;
    }

    @Override
    public boolean onAdLoadFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        try {
            // Full video reuses the interstitial ad type, listener and map, so onAdRenderFullVideo
            // and onAdRenderInterstitialTemplate receive the same kind of object.
            InterstitialAd interstitialAd = new InterstitialAd();
            XiaomiInterstitialAdLoadListener adLoadListener = new XiaomiInterstitialAdLoadListener(parameters, aggregation, adData, listener);
            interstitialAd.loadAd(adData.sid, adLoadListener);
            String key = parameters.position + adData.sid;
            XmConfig.mapInterstitialAd.put(key, interstitialAd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean onAdLoadInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        try {
            InterstitialAd interstitialAd = new InterstitialAd();
            XiaomiInterstitialAdLoadListener adLoadListener = new XiaomiInterstitialAdLoadListener(parameters, aggregation, adData, listener);
            interstitialAd.loadAd(adData.sid, adLoadListener);
            String key = parameters.position + adData.sid;
            XmConfig.mapInterstitialAd.put(key, interstitialAd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onAdLoadInterstitialNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdLoadReward(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        try {
            RewardVideoAd rewardVideoAd = new RewardVideoAd();
            XiaomiRewardVideoLoadListener adLoadListener = new XiaomiRewardVideoLoadListener(parameters, aggregation, adData, listener);
            rewardVideoAd.loadAd(adData.sid, adLoadListener);
            String key = parameters.position + adData.sid;
            XmConfig.mapRewardVideoAd.put(key, rewardVideoAd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onAdRenderFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object data) {
        if (data instanceof TemplateAd) {
            TemplateAd templateAd = (TemplateAd) data;
            // The container is made visible and emptied so only the new ad shows;
            // XiaomiFeedTemplateAdRenderListener clears and hides it again when the ad is
            // dismissed.
            parameters.parentView.setVisibility(View.VISIBLE);
            if (parameters.parentView.getChildCount() > 0) {
                parameters.parentView.removeAllViews();
            }
            XiaomiFeedTemplateAdRenderListener templateAdRenderListener = new XiaomiFeedTemplateAdRenderListener(parameters, aggregation, adData);
            templateAd.show(parameters.parentView, templateAdRenderListener);
            // doEnd runs as soon as show is requested, before the render listener hears whether
            // the ad was actually shown.
            doEnd(parameters, adData);
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdRenderFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, Object data) {
        return false;
    }

    @Override
    public boolean onAdRenderFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, Object data) {
        // data must be the InterstitialAd that the load listener passed to adFill; any other type,
        // or null, returns false without showing anything.
        if (data instanceof InterstitialAd) {
            InterstitialAd interstitialAd = (InterstitialAd) data;
            XiaomiInterstitialAdInteractionListener interstitialAdInteractionListener = new XiaomiInterstitialAdInteractionListener(parameters, aggregation, adData);
            // Interstitials show full screen in the activity taken from parameters rather than in
            // parentView.
            interstitialAd.show(AxsBaseAdCommonUtils.getActivity(parameters), interstitialAdInteractionListener);
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdRenderInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object data) {
        if (data instanceof InterstitialAd) {
            InterstitialAd interstitialAd = (InterstitialAd) data;
            XiaomiInterstitialAdInteractionListener interstitialAdInteractionListener = new XiaomiInterstitialAdInteractionListener(parameters, aggregation, adData);
            interstitialAd.show(AxsBaseAdCommonUtils.getActivity(parameters), interstitialAdInteractionListener);
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdRenderInterstitialNative(Parameters parameters, Aggregation aggregation, AdData adData, Object data) {
        return false;
    }

    @Override
    public boolean onAdRenderReward(Parameters parameters, Aggregation aggregation, AdData adData, Object data) {
        // Only a RewardVideoAd is shown; reward, completion and skip events come through
        // XiaomiRewardVideoRenderListener.
        if (data instanceof RewardVideoAd) {
            RewardVideoAd rewardVideoAd = (RewardVideoAd) data;
            XiaomiRewardVideoRenderListener rewardVideoRenderListener = new XiaomiRewardVideoRenderListener(parameters, aggregation, adData);
            rewardVideoAd.showAd(AxsBaseAdCommonUtils.getActivity(parameters), rewardVideoRenderListener);
            return true;
        }
        return false;
    }

    @Override
    public boolean onAdRenderSplash(Parameters parameters, Aggregation aggregation, AdData adData, Object data) {
        // Splash is already shown by loadAndShow during onAdLoadSplash, so there is nothing to
        // render here.
        return false;
    }
}
