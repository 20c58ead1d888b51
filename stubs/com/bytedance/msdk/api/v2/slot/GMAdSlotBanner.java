/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.slot;

/** One request's options. */
public class GMAdSlotBanner {
    public boolean allowShowCloseBtn;
    public int bannerSize;
    public com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption baiduOption;
    public int imageWidth;
    public int imageHeight;

    public static class Builder {
        public final GMAdSlotBanner slot = new GMAdSlotBanner();

        public Builder setAllowShowCloseBtn(boolean value) {
            slot.allowShowCloseBtn = value;
            return this;
        }

        public Builder setBannerSize(int value) {
            slot.bannerSize = value;
            return this;
        }

        public Builder setGMAdSlotBaiduOption(com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption value) {
            slot.baiduOption = value;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public GMAdSlotBanner build() {
            return slot;
        }
    }
}
