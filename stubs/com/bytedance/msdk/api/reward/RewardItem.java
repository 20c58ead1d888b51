/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.reward;

/** What a rewarded video grants. */
public class RewardItem {
    public final String name;
    public final float amount;

    public RewardItem(String name, float amount) {
        this.name = name;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return name + " x" + amount;
    }
}
