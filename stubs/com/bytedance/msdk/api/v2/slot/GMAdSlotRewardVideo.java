/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.slot;

/** One request's options. */
public class GMAdSlotRewardVideo {
    public int downloadType;
    public com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption baiduOption;
    public com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption gdtOption;
    public int orientation;

    public static class Builder {
        public final GMAdSlotRewardVideo slot = new GMAdSlotRewardVideo();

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

        public Builder setOrientation(int value) {
            slot.orientation = value;
            return this;
        }

        public GMAdSlotRewardVideo build() {
            return slot;
        }
    }
}
