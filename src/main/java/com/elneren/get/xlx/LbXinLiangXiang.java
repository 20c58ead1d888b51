/*
 * Adapter that plugs SpeechVoiceSdk voice-read ads into the LbCommonAdIsvr framework, supporting
 * reward ads only. Every splash, feed, interstitial and full-video hook returns false.
 * checkAdnInitStatus starts XlxSdk under a key built from position and sid. onAdLoadReward starts
 * a load whose outcome reaches XlxVoiceAdLoadListener. onAdRenderReward shows the ad, and
 * XlxVoiceAdListener reports show, close, error and reward events.
 */
package com.elneren.get.xlx;

import android.content.ContextWrapper;

import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.xlx.listener.XlxVoiceAdListener;
import com.elneren.get.xlx.listener.XlxVoiceAdLoadListener;
import com.elneren.get.xlx.manager.XlxSdk;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

public class LbXinLiangXiang extends LbCommonAdIsvr {

    public static final String TAG = "lb_ad_xlx";

    @Override
    public void checkAdnInitStatus(Parameters parameters, AdData ad, LubanCommonLbSdk.OnInitListener listener) {
        // The string form of position followed by sid; XlxVoiceAdLoadListener builds the same key
        // for adFill, so init and fill refer to the same slot.
        final String key = parameters.position + ad.sid;
        XlxSdk.getInstance().init(key, listener);
    }

    @Override
    public void onAdListener() {
        // Hands the fixed value 13 and this adapter to the base-class overload.
        onAdListener(13, this);
    }

    @Override
    public boolean onAdLoadSplash(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        // Each unsupported format returns false without touching the listener.
        return false;
    }

    @Override
    public boolean onAdRenderSplash(Parameters parameters, Aggregation aggregation, AdData adData, Object object) {
        return false;
    }

    @Override
    public boolean onAdLoadFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderFeedNative(Parameters parameters, Aggregation aggregation, AdData adData, Object object) {
        return false;
    }

    @Override
    public boolean onAdLoadFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderFeedTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object object) {
        return false;
    }

    @Override
    public boolean onAdLoadInterstitialNative(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderInterstitialNative(Parameters parameters, Aggregation aggregation, AdData adData, Object object) {
        return false;
    }

    @Override
    public boolean onAdLoadInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderInterstitialTemplate(Parameters parameters, Aggregation aggregation, AdData adData, Object object) {
        return false;
    }

    @Override
    public boolean onAdLoadFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        return false;
    }

    @Override
    public boolean onAdRenderFullVideo(Parameters parameters, Aggregation aggregation, AdData adData, Object object) {
        return false;
    }

    @Override
    public boolean onAdLoadReward(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        try {
            // The slot carries an empty user id, and the ad sid is the SDK resource id.
            AdSlot adSlot = new AdSlot.Builder()
                    .setUserId("")
                    .resourceId(adData.sid)
                    .build();

            ContextWrapper activity = AxsBaseAdCommonUtils.getActivity(parameters);
            // Falls back to the application context when the parameters yield no activity.
            if (activity == null) activity = BaseCommonUtil.getApp();
            XlxVoiceAdLoadListener xlxVoiceAdLoadListener = new XlxVoiceAdLoadListener(parameters, aggregation, adData, listener);
            //加载广告
            SpeechVoiceSdk.getAdManger().loadVoiceAd(activity, adSlot, xlxVoiceAdLoadListener);
            String msg = "onAdLoadReward,sid:"+adData.sid;
            // True means only that the load was started; whether the ad filled arrives later
            // through xlxVoiceAdLoadListener.
            return true;
        } catch (Exception e) {
            // Any exception while building the slot or starting the load returns false, and the
            // response listener is not called on this path.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onAdRenderReward(Parameters parameters, Aggregation aggregation, AdData adData, Object ao) {
        try {
            // Only a String object is rendered; any other object, or null, falls through to false.
            if (ao instanceof String) {
                String msg = "onAdRenderReward,sid:"+adData.sid;
                ContextWrapper activity = AxsBaseAdCommonUtils.getActivity(parameters);
                if (activity == null) activity = BaseCommonUtil.getApp();
                XlxVoiceAdListener xlxVoiceAdListener = new XlxVoiceAdListener(parameters, aggregation, adData);
                // No slot or sid is passed here; XlxVoiceAdListener reports the show events
                // against the adData given above.
                SpeechVoiceSdk.getAdManger().showVoiceAd(activity, xlxVoiceAdListener);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
