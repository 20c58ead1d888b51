package com.elrivel.net.red.glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.ad.server.LocalAdServer;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.manager.PermissionsManager;
import com.elneren.get.LuBanAdSDK;
import com.elrivel.net.red.activity.AdSplash02Activity;
import com.elrivel.net.red.activity.Launcher02Activity;
import com.elrivel.net.red.server.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import a.day.isport.R;

/**
 * A first run: the agreement, the device's registration (user id), the ad SDK started with it, then
 * the splash page asks for the launch permissions and only then shows the splash ad of position 1.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunSplashAdTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocalBackend backend = new LocalBackend();
    private LocalAdServer adServer;

    @Before
    public void setUp() throws Exception {
        backend.start(18765);
        adServer = GlueRuns.lrServer("lr_splash");
    }

    @After
    public void tearDown() {
        backend.stop();
        adServer.stop();
    }

    @Test
    public void firstRunRegistersStartsTheAdSdkThenTheSplashAsksThePermissionsThenShowsItsAd() throws Exception {
        Launcher02Activity launcher = Robolectric.buildActivity(Launcher02Activity.class).setup().get();
        Dialog premise = ShadowDialog.getLatestDialog();
        ((CheckBox) premise.findViewById(R.id.cb_agreement)).setChecked(true);
        premise.findViewById(R.id.tv_sure_agreement).performClick();
        Intent[] next = new Intent[1];
        assertTrue(GlueRuns.until(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null));
        assertEquals(AdSplash02Activity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(TokenUtils.getUserID("step_app_ad") > 0);
        assertTrue(LuBanAdSDK.isInit());

        // StepDef's table names CSJ/GDT/KS for position 1; here the LR source stands for them.
        GlueRuns.putLrSid(1, 3, "lr_splash");
        AdSplash02Activity splash = Robolectric.buildActivity(AdSplash02Activity.class, next[0]).setup().get();
        FrameLayout container = splash.findViewById(R.id.fl_splash_container);
        Intent request = shadowOf(splash).getNextStartedActivity();
        String[] asked = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Arrays.asList(PermissionsManager.permissions), Arrays.asList(asked));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("no ad and no next page before the answer", 0, container.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());

        int[] results = new int[asked.length];
        shadowOf(app).grantPermissions(asked);
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        assertTrue(GlueRuns.until(() -> container.getChildCount() == 1));
    }
}
