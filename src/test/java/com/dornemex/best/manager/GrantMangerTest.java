package com.dornemex.best.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.fastcleaner.common.manager.PermissionsManager;
import com.dornemex.best.dialog.GrantDialog;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elrivel.net.red.module.home.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import a.day.isport.R;

@RunWith(RobolectricTestRunner.class)
public class GrantMangerTest {

    private static final String[] ALL = PermissionsManager.permissions;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> events = new ArrayList<>();
    private final List<Boolean> ends = new ArrayList<>();
    private HomeActivity activity;
    private View button;
    private int clicks;

    public class Collector {
        @Subscribe
        public void on(EventMessage<?> message) {
            events.add(message.getCode());
        }
    }

    private final Collector collector = new Collector();

    @Before
    public void setUp() {
        EventBus.getDefault().register(collector);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        button = new View(activity);
        button.setOnClickListener(v -> clicks++);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(collector);
    }

    /** The user's answer to the system's permission request, handed back as the system does. */
    private void answer(boolean granted) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList(ALL),
                Arrays.asList(request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        int[] results = new int[ALL.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(app).grantPermissions(ALL);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", ALL)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchGrantEndsGrantedWithoutAskingWhenAllAreGranted() {
        shadowOf(app).grantPermissions(ALL);
        GrantManger.getInstance().grantLaucher(activity, ends::add);

        assertEquals(Arrays.asList(true), ends);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(GrantManger.getInstance().isGrantRunning());
        assertTrue(LubanCommonLbAdConfig.allow_permissions.containsAll(Arrays.asList(ALL)));
    }

    @Test
    public void launchGrantAsksAndEndsNotGrantedWhenDenied() {
        shadowOf(app).denyPermissions(ALL);
        GrantManger.getInstance().grantLaucher(activity, ends::add);
        assertTrue(GrantManger.getInstance().isGrantRunning());
        assertTrue(ends.isEmpty());

        answer(false);

        assertEquals(Arrays.asList(false), ends);
        assertFalse(GrantManger.getInstance().isGrantRunning());
    }

    @Test
    public void clickWhenGrantedShowsNoDialogAndLeavesTheClickToTheCaller() {
        shadowOf(app).grantPermissions(ALL);
        GrantManger.getInstance().clickViewByGrant(activity, button);

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, clicks);
    }

    @Test
    public void clickWithoutPermissionsShowsGrantDialogThenReplaysTheClickOnceGranted() {
        shadowOf(app).denyPermissions(ALL);
        GrantManger.getInstance().clickViewByGrant(activity, button);
        GrantDialog dialog = (GrantDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_sure_grant).performClick();
        assertFalse(dialog.isShowing());
        answer(true);

        assertEquals(1, clicks);
        assertTrue(events.contains(10120));
    }

    @Test
    public void deniedOnceAsksToRetryAndDeniedForGoodLeadsToTheAppSettings() {
        shadowOf(app).denyPermissions(ALL);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ALL[1], true);
        GrantManger.getInstance().grant(activity, button);
        answer(false);
        assertEquals("授权失败，请重试", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ALL[1], false);
        GrantManger.getInstance().grant(activity, button);
        answer(false);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:" + app.getPackageName(), opened.getDataString());
        assertTrue(GrantManger.getInstance().isGrantSet());
        assertEquals(0, clicks);
    }
}
