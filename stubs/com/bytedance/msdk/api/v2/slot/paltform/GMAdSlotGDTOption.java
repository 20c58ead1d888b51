/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.slot.paltform;

/** GDT options of a request. */
public class GMAdSlotGDTOption {
    public boolean autoPlayMuted = true;

    public static class Builder {
        public final GMAdSlotGDTOption option = new GMAdSlotGDTOption();

        public Builder setGDTAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public GMAdSlotGDTOption build() {
            return option;
        }
    }
}
