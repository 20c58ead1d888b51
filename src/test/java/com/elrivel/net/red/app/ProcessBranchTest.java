package com.elrivel.net.red.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.BuildConfig;
import com.elneren.get.LuBanAdSDK;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** onCreate in a non-main process and in a debug build. */
@RunWith(RobolectricTestRunner.class)
public class ProcessBranchTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void otherProcessOnlyRegistersPushAndKeepsNoToken() {
        int observers = LuBanAdSDK.getEventObservers().size();
        ShadowApplication.setProcessName(app.getPackageName() + ":channel");
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", MMKVUtil.get("um_device_token", ""));
        assertEquals(observers, LuBanAdSDK.getEventObservers().size());
    }

    @Test
    public void debugBuildKeepsThePlatformCrashHandler() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        BuildConfig.DEBUG = true;
        try {
            app.onCreate();
            assertTrue(app.isDebug);
            assertNotSame(app, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            BuildConfig.DEBUG = false;
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
