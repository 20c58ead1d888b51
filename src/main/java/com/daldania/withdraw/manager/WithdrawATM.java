package com.daldania.withdraw.manager;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The withdrawal dialogs of the "super lucky" reward.
 */
public class WithdrawATM {

    private static class Holder {
        private static final WithdrawATM INSTANCE = new WithdrawATM();
    }

    public static WithdrawATM getInstance() {
        return Holder.INSTANCE;
    }

    public void showSuperLuckyDialog(Activity activity, int type) {
        show(activity, "超级幸运红包", "看视频领取超级幸运红包");
    }

    public void showSuperLuckyCompleteDialog(Activity activity, int type) {
        show(activity, "超级幸运红包", "今日超级幸运红包已领取");
    }

    private void show(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton("好的", null).show();
    }
}
