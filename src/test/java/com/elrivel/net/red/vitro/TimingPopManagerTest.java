package com.elrivel.net.red.vitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import com.bytedance.msdk.api.activity.TTDelegateActivity;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.fastcleaner.common.manager.StartInfoManager;
import com.daldania.fastcleaner.common.model.StartInfo;
import com.daldania.vit.fg.activity.FunctionGuiderActivity;
import com.daldania.vit.fg.cache.VitroCache;
import com.elrivel.net.red.app.App;
import com.elrivel.net.red.app.Waits;
import com.elrivel.net.red.app.launcher.CandidatePeriodTask;
import com.elrivel.net.red.app.launcher.InitTask;
import com.elrivel.net.red.server.LocalBackend;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

/** The timed pop: the period task's check, its stop rules and the function config it fetches. */
@RunWith(RobolectricTestRunner.class)
public class TimingPopManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
        StartInfo info = StartInfoManager.getInstance().getStartInfo();
        info.time_moudle_id = "3,1";
        info.new_ids_config = "5#1#0,4#2#0";
        info.fg_protect_time = 60;
        info.new_time_interval = 600;
        MMKVUtil.set("first_install_time", System.currentTimeMillis() / 1000 - 120);
    }

    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertGuideOpened(Intent intent) {
        assertEquals(FunctionGuiderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("guide_type", 0));
        assertEquals("Timing", intent.getStringExtra("from_source"));
    }

    @Test
    public void theAppsPeriodTaskOpensTheGuideForTheTimingModule() {
        ((App) app).init(true);
        assertTrue(Waits.until(() -> InitTask.KEY_FIST_ALL_LIB_COMPLETE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CandidatePeriodTask.PERIOD_MS));
        Intent intent = nextActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(FunctionGuiderActivity.class.getName())) {
            intent = nextActivity();
        }
        assertGuideOpened(intent);
    }

    @Test
    public void protectTimeScreenOffAdOnTopAndTheIntervalStopIt() {
        StartInfo info = StartInfoManager.getInstance().getStartInfo();
        MMKVUtil.set("first_install_time", System.currentTimeMillis() / 1000 - 30);
        TimingPopManager.startTiming(info);
        assertNull(nextActivity());
        assertTrue(MMKVUtil.get("init_timing_2_loopEnd", 0L) > 0);

        MMKVUtil.set("first_install_time", System.currentTimeMillis() / 1000 - 120);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        int before = Collections.frequency(MobclickAgent.getEvents(), "OfferInit2");
        TimingPopManager.startTiming(info);
        long reported = MMKVUtil.get("init_timing_2_screenOff", 0L);
        TimingPopManager.startTiming(info);
        assertNull(nextActivity());
        assertEquals(reported, (long) MMKVUtil.get("init_timing_2_screenOff", 0L));
        assertTrue(Waits.until(() -> Collections.frequency(MobclickAgent.getEvents(), "OfferInit2") == before + 1));
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);

        ActivityController<TTDelegateActivity> ad = Robolectric.buildActivity(TTDelegateActivity.class).setup();
        TimingPopManager.startTiming(info);
        assertNull(nextActivity());
        assertTrue(MMKVUtil.get("init_timing_2_isViscera", 0L) > 0);
        ad.pause().stop().destroy();

        TimingPopManager.startTiming(info);
        Intent guide = nextActivity();
        assertGuideOpened(guide);
        Robolectric.buildActivity(FunctionGuiderActivity.class, guide).setup();
        TimingPopManager.startTiming(info);
        assertNull(nextActivity());
        assertTrue(MMKVUtil.get("init_timing_2_render", 0L) > 0);
    }

    @Test
    public void hkInfoIsFetchedAtMostOncePerTenMinutesAndKept() throws Exception {
        LocalBackend backend = new LocalBackend();
        backend.start(18765);
        try {
            JsonObject config = new JsonObject();
            config.addProperty("delay_close_switch", 1);
            backend.setConfig("hkInfo/6", config);
            TimingPopManager.lastHkRequestTime = 0;
            TimingPopManager.requestHkInfo(app);
            assertTrue(Waits.until(() -> VitroCache.getHkInfo().delay_close_switch == 1));
            TimingPopManager.requestHkInfo(app);
            assertTrue(MMKVUtil.get("vitro_hk_info", "").contains("\"delay_close_switch\":1"));
            TimingPopManager.lastHkRequestTime -= 600_000L;
            TimingPopManager.requestHkInfo(app);
            assertTrue(Waits.until(() -> backend.getRequestCount("config/hkInfo") == 2));
        } finally {
            backend.stop();
        }
    }
}
