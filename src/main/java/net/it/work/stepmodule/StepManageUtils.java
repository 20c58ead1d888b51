package net.it.work.stepmodule;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.TextView;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.constants.MMKVConstants;
import com.elrivel.net.red.module.home.viewmodel.HomeViewModel;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Today's step count (MMKV "todayStepNumber", counted for the day kept under "todayStepDate"; a
 * new day starts at 0) from the device's step counter, and the page that shows it: a registered
 * Messenger gets Message 1 with the count under "steps" until the page tells (HomeViewModel's
 * mBlockStep) that it took it. Minutes in which steps came in add up to today's sport time.
 */
public class StepManageUtils implements SensorEventListener {

    private static final String KEY_STEPS = "todayStepNumber";
    private static final String KEY_DAY = "todayStepDate";
    /** The step counter's last value; -1: its next value is the day's base. */
    private static final String KEY_COUNTER = "todayStepCounter";
    /** The minute (of the sensor's clock) in which steps last came in. */
    private static final String KEY_MINUTE = "todayStepMinute";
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
    private SensorManager sensorManager;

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

    /** Starts the day's count and listens to the step counter (once per app). */
    public void onCreate(TextView tvStep, Context context) {
        newDay();
        shownSteps = getTodayStepNum();
        updateStepText(shownSteps, tvStep);
        // the card tells the count it took; one that came in meanwhile (during its animation) is sent again
        HomeViewModel.Companion.getInstance().setMBlockStep(steps -> {
            shownSteps = steps;
            if (steps < getTodayStepNum()) {
                sendSteps();
            }
            return Unit.INSTANCE;
        });
        SensorManager manager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (manager != sensorManager) {
            sensorManager = manager;
            manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /** Shows the current count and tells the handler when the card hasn't taken it. */
    public void onResume(TextView tvStep, Context context) {
        updateStepText(getTodayStepNum(), tvStep);
        sendSteps();
    }

    private void sendSteps() {
        int steps = getTodayStepNum();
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
    }

    /** Leaving the card on a new day starts that day's count. */
    public void onStop(Context context) {
        newDay();
    }

    /** A new day starts at 0 steps and 0 sport time, and the counter's next value is its base. */
    private void newDay() {
        if (!today().equals(MMKVUtil.get(KEY_DAY, ""))) {
            MMKVUtil.set(KEY_DAY, today());
            MMKVUtil.set(KEY_STEPS, 0);
            MMKVUtil.set(KEY_COUNTER, -1);
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_HOME_STEP_TIME(), 0L);
        }
    }

    /**
     * Adds the counter's rise since its last value to today's steps (a lower value: the device
     * restarted and counts from 0 again), then the minute to the sport time, uploads the count
     * and tells the card.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        newDay();
        int counter = (int) event.values[0];
        int last = MMKVUtil.get(KEY_COUNTER, -1);
        MMKVUtil.set(KEY_COUNTER, counter);
        int steps = last < 0 ? 0 : counter < last ? counter : counter - last;
        if (steps == 0) {
            return;
        }
        MMKVUtil.set(KEY_STEPS, getTodayStepNum() + steps);
        long minute = event.timestamp / 60_000_000_000L;
        if (minute != MMKVUtil.get(KEY_MINUTE, -1L)) {
            MMKVUtil.set(KEY_MINUTE, minute);
            long time = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_HOME_STEP_TIME(), 0L) + 60;
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_HOME_STEP_TIME(), time);
            Function1<Long, Unit> block = HomeViewModel.Companion.getInstance().getMBlockStepTime();
            if (block != null) {
                block.invoke(time);
            }
        }
        HomeViewModel.Companion.getInstance().stepSync(null, info -> Unit.INSTANCE);
        sendSteps();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Kilocalories burnt by the steps. */
    public int getStepQkUseHot(int steps) {
        return steps / STEPS_PER_KCAL;
    }

    public void updateStepText(int steps, TextView tvStep) {
        tvStep.setText(String.valueOf(steps));
    }
}
