package com.elrivel.net.red.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.fastcleaner.common.manager.PermissionsManager;
import com.elrivel.net.red.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** After the agreement the launcher goes straight to the splash page and on to HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class SecondLaunchTest {

    @Test
    public void agreedLaunchGoesStraightToSplashThenHome() {
        SharedPrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "key_is_agree_agreement", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsManager.permissions);
        Launcher02Activity launcher = Robolectric.buildActivity(Launcher02Activity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        Intent splash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AdSplash02Activity.class.getName(), splash.getComponent().getClassName());
        AdSplash02Activity page = Robolectric.buildActivity(AdSplash02Activity.class, splash).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(HomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
