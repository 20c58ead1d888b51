/* Stand-in for the voice-read ad SDK (com.xlx.speech.voicereadsdk), not rebuilt here: only the members the ad adapter calls. */
package com.xlx.speech.voicereadsdk.bean;

/** One voice-ad request: the user and the resource (slot) id. */
public class AdSlot {
    public String userId;
    public String resourceId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setUserId(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder resourceId(String resourceId) {
            slot.resourceId = resourceId;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
