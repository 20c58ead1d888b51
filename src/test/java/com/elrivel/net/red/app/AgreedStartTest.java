package com.elrivel.net.red.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.dornemex.best.model.LauncherInfo;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.model.Aggregation;
import com.elrivel.net.red.activity.AdSplash02Activity;
import com.elrivel.net.red.app.launcher.InitTask;
import com.elrivel.net.red.receiver.WiFiBroadReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The agreement stored: App.init(true) runs the task graph and the second stage. */
@RunWith(RobolectricTestRunner.class)
public class AgreedStartTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final List<Integer> busCodes = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        busCodes.add(message.getCode());
    }

    @Test
    public void agreedStartRunsTheTaskGraphOnceAndTwiceDoesNotCrash() {
        SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
        EventBus.getDefault().register(this);
        app.init(true);
        assertTrue(Waits.until(() -> LuBanAdSDK.getSid(9) != null));
        Aggregation splash = LuBanAdSDK.getSid(1);
        assertEquals(3, splash.type);
        assertEquals(3, splash.data.size());
        assertEquals(3, splash.data.get(2).type);
        assertEquals(2, LuBanAdSDK.getSid(4).data.get(2).type);
        // push token and device id both reported: the second stage ran
        assertTrue(Waits.until(() -> InitTask.KEY_FIST_ALL_LIB_COMPLETE_SC_NOT));
        assertTrue(InitTask.KEY_FIST_ALL_LIB_COMPLETE);
        assertTrue(!MMKVUtil.get("um_device_token", "").isEmpty());
        assertTrue(MMKVUtil.get("first_install_time", 0L) > 0);
        boolean receiver = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            receiver |= wrapper.broadcastReceiver instanceof WiFiBroadReceiver;
        }
        assertTrue(receiver);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        // TTAdManagerHolder, then 500 ms later the content SDK, which posts 20042
        assertTrue(Waits.until(() -> busCodes.contains(20042)));

        app.init(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void releaseCrashReopensTheSplashOnceAgreed() {
        SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
        app.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AdSplash02Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1021, ((LauncherInfo) intent.getSerializableExtra("key_bean")).source);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
