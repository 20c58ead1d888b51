/*
 * Turns SpeechVoiceSdk voice-ad load callbacks into the base listener's fill results, recording
 * the returned ecpm as the ad's bid.
 */
package com.elneren.get.xlx.listener;

import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.listener.IsvrLbAdListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

public class XlxVoiceAdLoadListener extends IsvrLbAdListener implements VoiceAdLoadListener {
    public XlxVoiceAdLoadListener(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
        super(parameters, aggregation, adData, listener);
    }

    @Override
    public void onAdLoadSuccess(float ecpm, int width, int height) {
        // Set before adFill so the bid is already on the ad data when the fill is reported.
        mAdData.bid = ecpm;
        String msg = "onAdLoadSuccess,ecpm:" + ecpm;
        // Same position-plus-sid key that checkAdnInitStatus uses for init.
        adFill(mParameters.position + mAdData.sid);
    }

    @Override
    public void onAdLoadError(int errorCode, String s) {
        String msg = "onAdLoadError,errorCode:" + errorCode + ",errorMsg:" + s;
        // The SDK error code and message are passed through unchanged.
        adFillFail(errorCode, s);
    }
}
