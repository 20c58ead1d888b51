/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), not rebuilt here: only the members the ad layer calls. */
package com.kwad.sdk.api;

/** How a native Kuaishou video plays. */
public class KsAdVideoPlayConfig {

    public boolean videoSoundEnable;
    public boolean dataFlowAutoStart;

    public static class Builder {
        public final KsAdVideoPlayConfig config = new KsAdVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public Builder dataFlowAutoStart(boolean start) {
            config.dataFlowAutoStart = start;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return config;
        }
    }
}
