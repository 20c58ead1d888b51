package com.elrivel.net.red.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.fastcleaner.common.manager.PermissionsManager;
import com.dornemex.best.activity.CleanComplete02Activity;
import com.dornemex.best.activity.ScannerDetail02Activity;
import com.dornemex.best.activity.memory.MemorySpeed02Activity;
import com.dornemex.best.helper.MainHelper;
import com.dornemex.best.model.LauncherInfo;
import com.elrivel.net.red.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The splash page asks for its ad and goes on to the page its LauncherInfo names. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    private Intent routeOf(Intent extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AdSplash02Activity.class);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PermissionsManager.permissions);
        intent.putExtras(extras);
        ActivityController<AdSplash02Activity> controller = Robolectric.buildActivity(AdSplash02Activity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private Intent route(int source, String jumpValue) {
        LauncherInfo info = new LauncherInfo();
        info.source = source;
        info.jumpValue = jumpValue;
        return routeOf(new Intent().putExtra("key_bean", info));
    }

    @Test
    public void withNoAdItGoesHomeByDefaultAndWhereTheSourceSays() {
        SharedPrefsUtil.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "key_first", true);
        Intent home = route(0, null);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(SharedPrefsUtil.getBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "key_first", true));
        assertEquals(ScannerDetail02Activity.class.getName(), route(1011, null).getComponent().getClassName());
        assertEquals(MemorySpeed02Activity.class.getName(), route(1014, null).getComponent().getClassName());
        assertNull(route(2000, null));
        assertEquals("fg_notification_wallet", route(3001, null).getStringExtra(HomeActivity.KEY_TAB));
        assertEquals("fg_lucky", route(4003, null).getStringExtra(HomeActivity.KEY_TAB));
        assertEquals("fg_sign", route(2, "fg").getStringExtra(HomeActivity.KEY_TAB));
        assertEquals("fg_red_group", route(6, "fg").getStringExtra(HomeActivity.KEY_TAB));
        // only a "jump_value": source 3000, the launch of that package
        Intent launch = routeOf(new Intent().putExtra("jump_value", "a.day.isport"));
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void theSpeedPageEndsTheOtherAppsAndASecondLaunchGoesStraightToItsResult() {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>(manager.getRunningAppProcesses());
        for (String name : new String[]{"com.other.one", "com.other.two"}) {
            ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(name, 0, new String[]{name});
            process.uid = 20000 + processes.size();
            processes.add(process);
        }
        shadowOf(manager).setProcesses(processes);

        Intent speed = route(1014, null);
        MemorySpeed02Activity page = Robolectric.buildActivity(MemorySpeed02Activity.class, speed).setup().get();
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(CleanComplete02Activity.class.getName(), result.getComponent().getClassName());
        assertEquals("手机加速", result.getStringExtra("title"));
        assertEquals(2L, result.getLongExtra("dealAmount", 0));
        assertEquals(2, MainHelper.ramAppSize);
        assertEquals("com.other.two", shadowOf(manager).getBackgroundPackage());
        assertTrue(page.isFinishing());

        Intent again = route(1014, null);
        assertEquals(CleanComplete02Activity.class.getName(), again.getComponent().getClassName());
        assertEquals("内存已优化", again.getStringExtra("dealResult"));
    }
}
