/* Stand-in for the Mintegral ad SDK (com.mbridge.msdk), not rebuilt here: only the members the ad adapter calls. */
package com.mbridge.msdk.out;

/** Whether the closed ad was watched through. */
public class RewardInfo {
    private final boolean completeView;

    public RewardInfo(boolean completeView) {
        this.completeView = completeView;
    }

    public boolean isCompleteView() {
        return completeView;
    }
}
