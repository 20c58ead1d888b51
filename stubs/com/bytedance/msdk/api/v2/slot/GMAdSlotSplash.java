/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.slot;

/** One request's options. */
public class GMAdSlotSplash {
    public int downloadType;
    public int imageWidth;
    public int imageHeight;
    public int splashButtonType;
    public int timeOut;

    public static class Builder {
        public final GMAdSlotSplash slot = new GMAdSlotSplash();

        public Builder setDownloadType(int value) {
            slot.downloadType = value;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setSplashButtonType(int value) {
            slot.splashButtonType = value;
            return this;
        }

        public Builder setTimeOut(int value) {
            slot.timeOut = value;
            return this;
        }

        public GMAdSlotSplash build() {
            return slot;
        }
    }
}
