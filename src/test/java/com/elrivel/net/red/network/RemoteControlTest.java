package com.elrivel.net.red.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.elrivel.net.red.app.App;
import com.elrivel.net.red.app.Waits;
import com.elrivel.net.red.app.launcher.CandidatePeriodTask;
import com.elrivel.net.red.server.LocalBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The remote configs the app fetches once it has started, stored in MMKV. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    @Test
    public void eachRefresherStoresItsConfigWithinItsThrottle() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        LocalBackend backend = new LocalBackend();
        backend.start(18765);
        try {
            JsonObject lock = new JsonObject();
            lock.addProperty("lock_screen", 2);
            lock.addProperty("protect_duration", 12);
            lock.addProperty("lock_view_type", 3);
            lock.addProperty("start_background_use_method", 1);
            backend.setConfig("lock", lock);
            JsonObject battery = new JsonObject();
            battery.addProperty("charge_switch", 1);
            battery.addProperty("charge_keep_time", 45);
            backend.setConfig("module/9", battery);
            JsonObject noti = new JsonObject();
            noti.addProperty("key_noti_guide_show_interval", 7200);
            noti.addProperty("key_noti_show_open_ad", 1);
            backend.setConfig("module/10", noti);

            SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
            app.init(true);
            assertTrue(Waits.until(() -> MMKVUtil.get("lock_open_type", 0L) == 2));
            assertEquals(12L, (long) MMKVUtil.get("protect_duration", 0L));
            assertEquals(3, (int) MMKVUtil.get("key_lock_view_type", 0));
            assertTrue(MMKVUtil.get("key_stat_background_use_method", false));
            assertEquals(2, RemoteControl.getInstance().getLockConfig().lock_screen);

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CandidatePeriodTask.PERIOD_MS));
            assertTrue(Waits.until(() -> MMKVUtil.get("key_charge_switch", false)
                    && MMKVUtil.get("key_noti_show_open_ad", false)));
            assertEquals(45, (int) MMKVUtil.get("key_charge_keep_time", 0));
            assertEquals(7200, (int) MMKVUtil.get("key_noti_guide_show_interval", 0));
            int moduleRequests = backend.getRequestCount("config/module");
            // the next ticks fall inside the 600 s throttles
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * CandidatePeriodTask.PERIOD_MS));
            Thread.sleep(500);
            assertEquals(moduleRequests, backend.getRequestCount("config/module"));
        } finally {
            backend.stop();
        }
    }
}
