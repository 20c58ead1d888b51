/* Stand-in for the voice-read ad SDK (com.xlx.speech.voicereadsdk), not rebuilt here: only the members the ad adapter calls. */
package com.xlx.speech.voicereadsdk.bean;

/** The reward of a read-through step. */
public class AdReward {
    public final float rewardCount;
    public final String rewardName;

    public AdReward(float rewardCount, String rewardName) {
        this.rewardCount = rewardCount;
        this.rewardName = rewardName;
    }
}
