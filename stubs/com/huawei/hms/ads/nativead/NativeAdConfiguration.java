/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoConfiguration;

/** Native request options. */
public class NativeAdConfiguration {
    public VideoConfiguration videoConfiguration;
    public boolean multiImages;

    public static class Builder {
        public final NativeAdConfiguration configuration = new NativeAdConfiguration();

        public Builder setVideoConfiguration(VideoConfiguration video) {
            configuration.videoConfiguration = video;
            return this;
        }

        public Builder setRequestCustomDislikeThisAd(boolean custom) {
            return this;
        }

        public Builder setChoicesPosition(int position) {
            return this;
        }

        public Builder setRequestMultiImages(boolean multi) {
            configuration.multiImages = multi;
            return this;
        }

        public NativeAdConfiguration build() {
            return configuration;
        }
    }
}
