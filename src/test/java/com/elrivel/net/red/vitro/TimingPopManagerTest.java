package com.elrivel.net.red.vitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.elrivel.net.red.delay.DelayAliveManager;
import com.elrivel.net.red.server.LocalBackend;
import com.google.gson.Gson;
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
        MMKVUtil.set("first_install_time", System.currentTimeMillis() / 1000 - 120);
    }

    /** The server's start info: timing modules 3 (passed over), then 1 (the guide card of type 4). */
    private static JsonObject startInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("time_moudle_id", "3,1");
        info.addProperty("new_ids_config", "5#1#0,4#2#0");
        info.addProperty("fg_protect_time", 60);
        info.addProperty("new_time_interval", 600);
        return info;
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
    public void theAgreedStartLoadsTheStartInfoAndThePeriodTaskOpensTheGuideItNames() throws Exception {
        LocalBackend backend = new LocalBackend();
        backend.start(18765);
        try {
            backend.setConfig("startInfo", startInfo());
            DelayAliveManager.INSTANCE.setClickUrl();
            ((App) app).init(true);
            assertTrue(Waits.until(() -> "3,1".equals(StartInfoManager.getInstance().getStartInfo().time_moudle_id)));
            assertFalse(DelayAliveManager.INSTANCE.shouldDelay(app));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CandidatePeriodTask.PERIOD_MS));
            Intent intent = nextActivity();
            while (intent != null && !intent.getComponent().getClassName().equals(FunctionGuiderActivity.class.getName())) {
                intent = nextActivity();
            }
            assertGuideOpened(intent);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void protectTimeScreenOffAdOnTopAndTheIntervalStopIt() {
        StartInfo info = new Gson().fromJson(startInfo(), StartInfo.class);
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
