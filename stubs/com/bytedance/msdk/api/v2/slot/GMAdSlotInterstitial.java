/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.slot;

/** One request's options. */
public class GMAdSlotInterstitial {
    public int downloadType;
    public com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption baiduOption;
    public com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption gdtOption;
    public int imageWidth;
    public int imageHeight;
    public float volume;

    public static class Builder {
        public final GMAdSlotInterstitial slot = new GMAdSlotInterstitial();

        public Builder setDownloadType(int value) {
            slot.downloadType = value;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption value) {
            slot.baiduOption = value;
            return this;
        }

        public Builder setGMAdSlotGDTOption(com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption value) {
            slot.gdtOption = value;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setVolume(float value) {
            slot.volume = value;
            return this;
        }

        public GMAdSlotInterstitial build() {
            return slot;
        }
    }
}
