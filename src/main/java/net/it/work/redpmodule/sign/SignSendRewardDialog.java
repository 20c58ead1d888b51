package net.it.work.redpmodule.sign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * The sign-in reward: watch a video for the bigger reward (renderAd) or take it as is (takeReward).
 */
public class SignSendRewardDialog {

    private final Context context;
    private final Runnable renderAd;
    private final Runnable takeReward;

    public SignSendRewardDialog(Context context, int amount, int rewardType, int position, int scene,
                                String from, Runnable renderAd, Runnable takeReward) {
        this.context = context;
        this.renderAd = renderAd;
        this.takeReward = takeReward;
    }

    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context).setTitle("签到成功")
                .setMessage("看视频领取更多奖励")
                .setPositiveButton("看视频领取", (d, w) -> renderAd.run())
                .setNegativeButton("直接领取", (d, w) -> takeReward.run())
                .show();
    }
}
