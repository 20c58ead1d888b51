/* Stand-in for the voice-read ad SDK (com.xlx.speech.voicereadsdk), not rebuilt here: only the members the ad adapter calls. */
package com.xlx.speech.voicereadsdk.entrance;

import com.xlx.speech.voicereadsdk.bean.AdReward;

public interface VoiceAdListener {
    void onAdShow();

    void onAdClose();

    void onAdError(int errorCode);

    void onRewardVerify(String tagId, float iCPM, int stepNum);

    AdReward getRewardInfo(float icpm, AdReward reward, int stepNum);
}
