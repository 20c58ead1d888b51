/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2;

/** Pangle options inside GroMore. */
public class GMPangleOption {
    public boolean allowShowNotify;
    public int[] directDownloadNetworkType;

    public static class Builder {
        public final GMPangleOption option = new GMPangleOption();

        public Builder setAllowShowNotify(boolean allow) {
            option.allowShowNotify = allow;
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... types) {
            option.directDownloadNetworkType = types;
            return this;
        }

        public Builder setNeedClearTaskReset(String... activities) {
            return this;
        }

        public GMPangleOption build() {
            return option;
        }
    }
}
