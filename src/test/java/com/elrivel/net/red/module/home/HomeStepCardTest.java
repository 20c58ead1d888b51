package com.elrivel.net.red.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.dornemex.best.view.MySeekBar;
import com.elrivel.net.red.app.Waits;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.BuildConfig;
import com.daldania.fastcleaner.common.constants.MMKVConstants;
import com.daldania.fastcleaner.common.utils.TimeUtils;
import com.elrivel.net.red.module.home.view.HomeStepCircleProgressLayout;
import com.gongwen.marqueen.MarqueeView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import net.it.work.stepmodule.StepDateUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import a.day.isport.R;

/** The step card of the first tab, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeStepCardTest {

    @Before
    public void setUp() throws Exception {
        HomeStepStart.BACKEND.start(18765);
    }

    @After
    public void tearDown() {
        HomeStepStart.finish();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void natureCardShowsTodaysStepsAndRunsASportTimer() {
        HomeStepStart.setTodaySteps(3000);
        HomeActivity home = HomeStepStart.startHome().get();
        View card = HomeStepStart.stepTab(home).getCard();
        // the guide's start (event 20026) lets the count animate up from 0
        assertTrue(Waits.until(() -> ((MySeekBar) card.findViewById(R.id.seekbar)).getProgress() == 3000));
        assertEquals("3000", text(card, R.id.tv_step));
        assertEquals(10000, ((MySeekBar) card.findViewById(R.id.seekbar)).getMax());
        assertEquals("103千卡", text(card, R.id.tv_use_qk1));
        assertEquals("1.8公里", text(card, R.id.tv_move_space1));
        assertTrue(text(card, R.id.tv_desc).startsWith("今天走了3000步≈"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_natural).getVisibility());

        Chronometer run = card.findViewById(R.id.tv_home_run);
        assertEquals("开始运动", run.getText().toString());
        run.performClick();
        HomeStepStart.idle(10);
        assertEquals("运动已开始", ShadowToast.getTextOfLatestToast());
        // new steps while the sport runs leave it running
        HomeStepStart.idle(600);
        android.os.Message steps = android.os.Message.obtain(null, 1);
        steps.getData().putInt("steps", 3050);
        ((HomeStepCircleProgressLayout) card).handleMessage(steps);
        assertEquals("3050", text(card, R.id.tv_step));
        card.findViewById(R.id.tv_home_rope).performClick();
        HomeStepStart.idle(10);
        assertEquals("您还有其他运动正在进行中", ShadowToast.getTextOfLatestToast());
        run.performClick();
        assertEquals("继续运动", run.getText().toString());
    }

    @Test
    public void rewardCardClaimsOnceCollectsCoinsAndShowsNotices() {
        BuildConfig.NATURE = false;
        TestScheduler time = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
        try {
            HomeStepStart.setTodaySteps(2000);
            HomeActivity home = HomeStepStart.startHome().get();
            View card = HomeStepStart.stepTab(home).getCard();
            assertEquals("领取步数奖励", text(card, R.id.tv_get_reward));
            // the new-user guide covers the card; its tap claims today's step reward
            View tip = home.getWindow().getDecorView().findViewById(R.id.tv_home_guide_tip);
            ((View) tip.getParent()).performClick();
            assertTrue(Waits.until(() -> "今日奖励已领取".equals(text(card, R.id.tv_get_reward))));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_NEW_USER_GUIDE(), false));

            // the coins of the first show come out one after another; a tap collects one
            View coin = card.findViewById(R.id.coin_one);
            assertTrue(Waits.until(() -> card.findViewById(R.id.coin_four).getVisibility() == View.VISIBLE));
            coin.performClick();
            assertTrue(Waits.until(() -> coin.getVisibility() == View.GONE));
            assertEquals("1", MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_HOME_COIN_HIDE_POSITION(), ""));

            // back on the tab, the notices of the rewards run in the marquee, with a withdrawal
            home.findViewById(R.id.tv_tab_2).performClick();
            home.findViewById(R.id.tv_tab_1).performClick();
            View card2 = HomeStepStart.stepTab(home).getCard();
            MarqueeView marquee = card2.findViewById(R.id.marqueeView);
            assertTrue(Waits.until(() -> {
                time.advanceTimeBy(5, TimeUnit.SECONDS);
                return marquee.getChildCount() == 2;
            }));
            EventBus.getDefault().post(new EventMessage<>(300002, 5L));
            time.advanceTimeBy(5, TimeUnit.SECONDS);
            HomeStepStart.idle(10);
            assertEquals(View.VISIBLE, marquee.getVisibility());
            assertEquals(3, marquee.getChildCount());
            TextView withdrawal = (TextView) ((android.view.ViewGroup) marquee.getChildAt(2)).getChildAt(1);
            assertTrue(withdrawal.getText().toString().endsWith("成功提现5元"));
        } finally {
            BuildConfig.NATURE = true;
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aNewDayResetsStepsRewardAndCoinsAndAClaimedDayIsNotClaimedAgain() {
        BuildConfig.NATURE = false;
        try {
            long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
            MMKVUtil.set("todayStepNumber", 5000);
            MMKVUtil.set("todayStepDate", StepDateUtils.dateFormat.format(new Date(yesterday)));
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_STEP_NEW_USER_GUIDE(), true);
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_TODAY_IS_REWAED(), TimeUtils.courseDate(yesterday));
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_STEP_IS_CURRENT_COIN_DATE(), TimeUtils.courseDate(yesterday));
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_HOME_COIN_HIDE_TIME(), TimeUtils.getLongSecondCurrentTime() - 10);
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_HOME_COIN_HIDE_POSITION(), "1,2");
            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_HOME_CREATE_MAX_NUM(), 4);

            HomeStepCircleProgressLayout card = HomeStepStart.stepTab(HomeStepStart.startHome().get()).getCard();
            assertEquals("0", text(card, R.id.tv_step));
            assertEquals("领取步数奖励", text(card, R.id.tv_get_reward));
            assertTrue(Waits.until(() -> card.findViewById(R.id.coin_one).getVisibility() == View.VISIBLE
                    && card.findViewById(R.id.coin_two).getVisibility() == View.VISIBLE));
            assertEquals(TimeUtils.courseDate(System.currentTimeMillis()),
                    MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_IS_CURRENT_COIN_DATE(), ""));

            MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_TODAY_IS_REWAED(), TimeUtils.courseDate(System.currentTimeMillis()));
            card.refreshAd();
            assertEquals("今日奖励已领取", text(card, R.id.tv_get_reward));
            int claims = HomeStepStart.BACKEND.getRequestCount("gold/stepReceive");
            card.findViewById(R.id.fl_get_reward).performClick();
            HomeStepStart.idle(500);
            assertEquals(claims, HomeStepStart.BACKEND.getRequestCount("gold/stepReceive"));
        } finally {
            BuildConfig.NATURE = true;
        }
    }

    @Test
    public void theStepCounterCountsTodayFromTheDaysFirstValueAndGoesOnAfterARestart() {
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        MMKVUtil.set("todayStepNumber", 5000);
        MMKVUtil.set("todayStepDate", StepDateUtils.dateFormat.format(new Date(yesterday)));
        MMKVUtil.set("todayStepCounter", 9000);
        MMKVUtil.set(MMKVConstants.INSTANCE.getMMKV_HOME_STEP_TIME(), 600L);
        HomeStepStart.BACKEND.setSteps(String.valueOf(TokenUtils.getUserID()), 0); // no higher count of another test
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        View card = HomeStepStart.stepTab(HomeStepStart.startHome().get()).getCard();
        assertEquals("0分钟", text(card, R.id.tv_move_time1));

        // the new day's first value is its base; a count that comes in during the card's animation follows it
        count(sensors, counter, 9500);
        count(sensors, counter, 9620);
        HomeStepStart.idle(100);
        count(sensors, counter, 9650);
        assertTrue(Waits.until(() -> "150".equals(text(card, R.id.tv_step))));
        assertEquals("5千卡", text(card, R.id.tv_use_qk1));
        assertEquals("88.5米", text(card, R.id.tv_move_space1));
        assertEquals("1分钟", text(card, R.id.tv_move_time1));

        // the device restarted: its counter counts from 0 again, today's count goes on (the card takes
        // one step message per 500 ms)
        HomeStepStart.idle(500);
        count(sensors, counter, 40);
        assertTrue(Waits.until(() -> "190".equals(text(card, R.id.tv_step))));
        assertEquals(190, (int) MMKVUtil.get("todayStepNumber", 0));
    }

    private static void count(SensorManager sensors, Sensor counter, int value) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter)
                .setValues(new float[]{value}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }
}
