package net.it.work.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import net.it.work.common.bean.RewardResult;

/**
 * Shows a granted reward: the amount in yuan (reward_num is in 1/10000 yuan) and the coins.
 */
public class RewardSuccessDialog {

    private final Activity activity;
    private final RewardResult result;

    public RewardSuccessDialog(Activity activity, RewardResult result) {
        this.activity = activity;
        this.result = result;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String amount;
        try {
            amount = String.format("%.2f元", Double.parseDouble(result.rewardNum) / 10000);
        } catch (RuntimeException e) {
            amount = String.valueOf(result.rewardNum);
        }
        new AlertDialog.Builder(activity).setTitle("恭喜获得")
                .setMessage(amount + "，" + (int) result.rewardBonus + "金币")
                .setPositiveButton("开心收下", null).show();
    }
}
