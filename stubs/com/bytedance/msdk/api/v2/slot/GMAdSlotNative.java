/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.slot;

/** One request's options. */
public class GMAdSlotNative {
    public int adCount = 1;
    public int adStyleType;
    public Object admobOptions;
    public com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption baiduOption;
    public com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption gdtOption;
    public int imageWidth;
    public int imageHeight;

    public static class Builder {
        public final GMAdSlotNative slot = new GMAdSlotNative();

        public Builder setAdCount(int value) {
            slot.adCount = value;
            return this;
        }

        public Builder setAdStyleType(int value) {
            slot.adStyleType = value;
            return this;
        }

        public Builder setAdmobNativeAdOptions(Object value) {
            slot.admobOptions = value;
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

        public GMAdSlotNative build() {
            return slot;
        }
    }
}
