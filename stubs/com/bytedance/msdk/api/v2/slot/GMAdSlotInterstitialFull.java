/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.slot;

/** One request's options. */
public class GMAdSlotInterstitialFull {
    public com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption baiduOption;
    public com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption gdtOption;
    public boolean muted;
    public int orientation;
    public float volume;

    public static class Builder {
        public final GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull();

        public Builder setGMAdSlotBaiduOption(com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption value) {
            slot.baiduOption = value;
            return this;
        }

        public Builder setGMAdSlotGDTOption(com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption value) {
            slot.gdtOption = value;
            return this;
        }

        public Builder setMuted(boolean value) {
            slot.muted = value;
            return this;
        }

        public Builder setOrientation(int value) {
            slot.orientation = value;
            return this;
        }

        public Builder setVolume(float value) {
            slot.volume = value;
            return this;
        }

        public GMAdSlotInterstitialFull build() {
            return slot;
        }
    }
}
