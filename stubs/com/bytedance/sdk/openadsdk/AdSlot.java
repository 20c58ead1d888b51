/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.sdk.openadsdk;

/** One ad request: the code id, how many ads and their size. */
public class AdSlot {
    public String codeId;
    public int adCount = 1;
    public int orientation;
    public int imageWidth;
    public int imageHeight;
    public float expressWidth;
    public float expressHeight;
    public TTAdLoadType loadType;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        public final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            slot.loadType = type;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
