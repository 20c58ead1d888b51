package net.it.work.stepmodule;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.TextView;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.CommonConfig;

import java.util.Date;

/**
 * Today's step count (MMKV "todayStepNumber", counted for the day kept under "todayStepDate"; a
 * new day starts at 0) and the page that shows it: a registered Messenger gets Message 1 with the
 * count under "steps" whenever the shown count changes.
 */
public class StepManageUtils {

    private static final String KEY_STEPS = "todayStepNumber";
    private static final String KEY_DAY = "todayStepDate";
    /** Steps per kilocalorie. */
    private static final int STEPS_PER_KCAL = 29;

    private static class Holder {
        private static final StepManageUtils INSTANCE = new StepManageUtils();
    }

    public static StepManageUtils getInstance() {
        return Holder.INSTANCE;
    }

    private Messenger handler;
    private int shownSteps = -1;

    private static String today() {
        return StepDateUtils.dateFormat.format(new Date());
    }

    /** Today's steps; 0 once the stored count belongs to an earlier day. */
    public int getTodayStepNum() {
        if (!today().equals(MMKVUtil.get(KEY_DAY, ""))) {
            return 0;
        }
        return MMKVUtil.get(KEY_STEPS, 0);
    }

    /** The reward parts (red packets, coins, reward button) show outside nature mode only. */
    public boolean isShowRedModule() {
        return !CommonConfig.isNature();
    }

    public void setHandler(Messenger messenger) {
        handler = messenger;
    }

    public void onCreate(TextView tvStep, Context context) {
        shownSteps = getTodayStepNum();
        updateStepText(shownSteps, tvStep);
    }

    /** Shows the current count and tells the handler when it changed since last shown. */
    public void onResume(TextView tvStep, Context context) {
        int steps = getTodayStepNum();
        updateStepText(steps, tvStep);
        if (steps != shownSteps && handler != null) {
            Message message = Message.obtain(null, 1);
            Bundle data = new Bundle();
            data.putInt("steps", steps);
            message.setData(data);
            try {
                handler.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        shownSteps = steps;
    }

    /** Keeps today's count with its day. */
    public void onStop(Context context) {
        MMKVUtil.set(KEY_STEPS, getTodayStepNum());
        MMKVUtil.set(KEY_DAY, today());
    }

    /** Kilocalories burnt by the steps. */
    public int getStepQkUseHot(int steps) {
        return steps / STEPS_PER_KCAL;
    }

    public void updateStepText(int steps, TextView tvStep) {
        tvStep.setText(String.valueOf(steps));
    }
}
