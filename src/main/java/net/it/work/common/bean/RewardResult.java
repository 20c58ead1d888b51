package net.it.work.common.bean;

/**
 * A reward to show: the source type, where it came from, the amount and coins.
 */
public class RewardResult {
    public int type;
    public int from;
    public String rewardNum;
    public float rewardBonus;

    public RewardResult(int type) {
        this.type = type;
    }

    public void setData(String rewardNum, float rewardBonus) {
        this.rewardNum = rewardNum;
        this.rewardBonus = rewardBonus;
    }
}
