/* Stand-in for the voice-read ad SDK (com.xlx.speech.voicereadsdk), not rebuilt here: only the members the ad adapter calls. */
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {
    void onAdLoadSuccess(float ecpm, int width, int height);

    void onAdLoadError(int errorCode, String errorMsg);
}
