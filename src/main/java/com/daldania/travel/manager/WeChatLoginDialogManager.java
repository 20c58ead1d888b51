package com.daldania.travel.manager;

import android.app.Activity;
import android.app.AlertDialog;

import com.daldania.basecommon.utils.BaseCommonUtil;

/**
 * Asks the user to log in with WeChat, on the top page.
 */
public class WeChatLoginDialogManager {

    private static class Holder {
        private static final WeChatLoginDialogManager INSTANCE = new WeChatLoginDialogManager();
    }

    public static WeChatLoginDialogManager getInstance() {
        return Holder.INSTANCE;
    }

    public void show(String userName) {
        Activity activity = BaseCommonUtil.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("微信登录")
                .setMessage((userName == null ? "" : userName + "，") + "请使用微信登录后领取奖励")
                .setPositiveButton("确定", null)
                .show();
    }
}
