package com.elrivel.net.red.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Window;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.CommonConfig;

/**
 * The "privilege" cash task: watch a number of special videos, then withdraw. Progress is kept in
 * MMKV.
 */
public class WdPrivilegeGuessManager {

    private static final String KEY_CURRENT = "wd_privilege_current_count";
    private static final String KEY_OLD = "wd_privilege_old_count";
    private static final String KEY_FINISH = "wd_privilege_finish";
    /** Videos the task asks for. */
    private static final int SPECIAL_VIDEO_COUNT = 3;

    private static class Holder {
        private static final WdPrivilegeGuessManager INSTANCE = new WdPrivilegeGuessManager();
    }

    public static WdPrivilegeGuessManager getInstance() {
        return Holder.INSTANCE;
    }

    /** Sets the dim of the top page's window back (after an ad covered it). */
    public void recoverDimAmount(float amount) {
        Activity activity = BaseCommonUtil.getTopActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            window.setDimAmount(amount);
        }
    }

    public void forceMarkTaskFinish() {
        MMKVUtil.set(KEY_FINISH, true);
    }

    /** Remembers the current count as the one before this video. */
    public void refreshOldProgress() {
        MMKVUtil.set(KEY_OLD, getCurrentVideoCount());
    }

    public int getSpecialVideoCount() {
        return SPECIAL_VIDEO_COUNT;
    }

    public int getCurrentVideoCount() {
        return MMKVUtil.get(KEY_CURRENT, 0);
    }

    public boolean isEnough() {
        return getCurrentVideoCount() >= SPECIAL_VIDEO_COUNT || MMKVUtil.get(KEY_FINISH, false);
    }

    public void refreshCurrentVideoCount(int count) {
        MMKVUtil.set(KEY_CURRENT, count);
    }

    /** Told when today's step reward shows as claimed; the task's progress does not depend on it. */
    public void stepCallBack() {
    }

    public void doComplete() {
        forceMarkTaskFinish();
    }

    /** The cash dialog: the amount just granted and the task's progress. */
    public void showDialog2() {
        Activity activity = BaseCommonUtil.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle("现金奖励")
                .setMessage(String.format("%.2f元  进度 %d/%d", CommonConfig.money,
                        Math.min(getCurrentVideoCount(), SPECIAL_VIDEO_COUNT), SPECIAL_VIDEO_COUNT))
                .setPositiveButton("好的", null).show();
    }
}
