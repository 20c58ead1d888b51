package com.elrivel.net.red.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.dornemex.best.manager.FrontNotifyManager;
import com.dornemex.best.notify.service.LockNotificationService;
import com.elneren.get.LuBanAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void preInitRunsWholeInTheMainProcess() {
        App app = (App) RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app, App.getInstance());
        assertEquals(app, BaseCommonUtil.getApp());
        assertEquals(1, LuBanAdSDK.getEventObservers().size());
        assertTrue(FrontNotifyManager.getInstance().isShowing());
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        assertEquals(LockNotificationService.class.getName(), service.getComponent().getClassName());
        assertNull(LuBanAdSDK.getSid(1));
    }
}
