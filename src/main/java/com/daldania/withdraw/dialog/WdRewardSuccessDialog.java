package com.daldania.withdraw.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.daldania.fastcleaner.common.CommonConfig;

/**
 * Tells the user a withdrawal reward was granted (or the server's message when it was not).
 */
public class WdRewardSuccessDialog {

    private final Activity activity;
    private final int type;

    public WdRewardSuccessDialog(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean failed = CommonConfig.wd_response_code == 62014 || CommonConfig.wd_response_code == 62015;
        String message = failed
                ? CommonConfig.wd_response_msg : "奖励已到账";
        new AlertDialog.Builder(activity).setTitle(failed ? "领取失败" : "领取成功").setMessage(message)
                .setPositiveButton("好的", null).show();
    }
}
