package com.elrivel.net.red.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.elrivel.net.red.activity.AdSplash02Activity;
import com.elrivel.net.red.activity.Launcher02Activity;
import com.elrivel.net.red.server.LocalBackend;

import net.it.work.stepmodule.StepDateUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Date;

/** Test helper: the app's start (launcher, splash) into HomeActivity, with the local backend. */
public final class HomeStepStart {

    public static final LocalBackend BACKEND = new LocalBackend();
    private static ActivityController<HomeActivity> started;

    private HomeStepStart() {
    }

    /** Today's steps as the step counter stores them. */
    public static void setTodaySteps(int steps) {
        MMKVUtil.set("todayStepNumber", steps);
        MMKVUtil.set("todayStepDate", StepDateUtils.dateFormat.format(new Date()));
    }

    public static ActivityController<HomeActivity> startHome() {
        SharedPrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "key_is_agree_agreement", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                com.daldania.fastcleaner.common.manager.PermissionsManager.permissions);
        Launcher02Activity launcher = Robolectric.buildActivity(Launcher02Activity.class).setup().get();
        Intent splash = shadowOf(launcher).getNextStartedActivity();
        AdSplash02Activity page = Robolectric.buildActivity(AdSplash02Activity.class, splash).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        started = Robolectric.buildActivity(HomeActivity.class, home).setup();
        return started;
    }

    /** Closes the started home page (its tab leaves the event bus) and stops the backend. */
    public static void finish() {
        if (started != null) {
            started.pause().stop().destroy();
            started = null;
        }
        BACKEND.stop();
    }

    public static HomeStepFragment stepTab(HomeActivity home) {
        return (HomeStepFragment) home.getSupportFragmentManager().findFragmentById(a.day.isport.R.id.fl_home_container);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
