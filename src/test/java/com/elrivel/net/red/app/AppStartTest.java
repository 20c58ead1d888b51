package com.elrivel.net.red.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.network.request.RequestHelper;
import com.dornemex.best.manager.FrontNotifyManager;
import com.dornemex.best.notify.service.LockNotificationService;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elrivel.net.red.receiver.WiFiBroadReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/** Standard mode, no agreement stored: App.onCreate as the manifest starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void preInitRunsWholeAndTheGateStopsThere() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSame(app, App.getInstance());
        assertSame(app, BaseCommonUtil.getApp());
        MMKVUtil.set("connect_timeout", 3000);
        assertEquals(3000, (int) MMKVUtil.get("connect_timeout", 0));
        assertTrue(RequestHelper.getInstance().isInit());
        assertEquals(1, LuBanAdSDK.getEventObservers().size());
        assertEquals(1, LuBanAdSDK.getErrorObservers().size());
        assertEquals("YOUR_SIGMOB_APP_ID", LubanCommonLbAdConfig.APP_ID_SIGMOB);
        assertEquals("1", LuBanAdSDK.getAppId());
        assertTrue(FrontNotifyManager.getInstance().isShowing());
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(LockNotificationService.class.getName(), service.getComponent().getClassName());
        // the gate: no task graph without the agreement
        assertNull(LuBanAdSDK.getSid(1));
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(wrapper.broadcastReceiver instanceof WiFiBroadReceiver);
        }
        app.onLowMemory();
        app.onTrimMemory(80);
    }

    @Test
    public void releaseBuildHandlesCrashesButNotBeforeTheAgreement() {
        assertSame(app, Thread.getDefaultUncaughtExceptionHandler());
        app.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
