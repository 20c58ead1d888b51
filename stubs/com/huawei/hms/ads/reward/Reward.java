/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads.reward;

/** What a rewarded video grants. */
public class Reward {
    public final String name;
    public final int amount;

    public Reward(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }
}
