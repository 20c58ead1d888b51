/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads;

/** Video options of native ads. */
public class VideoConfiguration {
    public boolean startMuted;

    public static class Builder {
        public final VideoConfiguration configuration = new VideoConfiguration();

        public Builder setStartMuted(boolean muted) {
            configuration.startMuted = muted;
            return this;
        }

        public VideoConfiguration build() {
            return configuration;
        }
    }
}
