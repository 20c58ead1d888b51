package net.it.work.common.bean;

/**
 * A reward to show: the source type, where it came from, the amount and coins.
 */
public class RewardResult {
    public int type;
    public int from;
    public String rewardNum;
    public float rewardBonus;
    /** Whether the coins can be doubled by a video, and whether the amount waits for a login. */
    public boolean coinDouble;
    public boolean notLoginStepConversion;

    public RewardResult(int type) {
        this.type = type;
    }

    public void setData(String rewardNum, float rewardBonus) {
        this.rewardNum = rewardNum;
        this.rewardBonus = rewardBonus;
    }

    /** The amount in yuan (rewardNum is in 1/10000 yuan). */
    public String getRewardNumDesc() {
        try {
            return String.format(java.util.Locale.CHINA, "%.2f\u5143", Double.parseDouble(rewardNum) / 10000);
        } catch (RuntimeException e) {
            return String.valueOf(rewardNum);
        }
    }

    public String getRewardBonusDesc() {
        return "+" + (int) rewardBonus + "\u91d1\u5e01";
    }

    public String getBtnText() {
        return coinDouble ? "\u91d1\u5e01\u7ffb\u500d" : "\u5f00\u5fc3\u6536\u4e0b";
    }

    public boolean isCoinDouble() {
        return coinDouble;
    }

    public boolean isNotLoginStepConversion() {
        return notLoginStepConversion;
    }
}
