package com.elrivel.net.red.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.dornemex.best.manager.DPHolder;
import com.dornemex.best.manager.FrontNotifyManager;
import com.dornemex.best.notify.FrontNotify;
import com.dornemex.best.notify.service.LockNotificationService;
import com.umeng.analytics.MobclickAgent;

import net.it.work.coursemodule.bean.NotifyCourseInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ongoing notification and the content SDK's start. */
@RunWith(RobolectricTestRunner.class)
public class FrontNotifyTest {

    private final App app = (App) RuntimeEnvironment.getApplication();
    private final List<Integer> busCodes = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        busCodes.add(message.getCode());
    }

    private Notification shown() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(FrontNotify.NOTIFY_ID);
    }

    @Test
    public void notificationShowsUpdatesAtMostEvery30sAndHides() {
        FrontNotifyManager manager = FrontNotifyManager.getInstance();
        assertTrue(manager.isShowing());
        manager.time = System.currentTimeMillis();
        manager.updateProgress(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, shown().extras.getInt(Notification.EXTRA_PROGRESS));
        manager.time = 0;
        manager.updateProgress(500);
        assertTrue(Waits.until(() -> shown().extras.getInt(Notification.EXTRA_PROGRESS) == 500));
        manager.updateCoinNum(12);
        NotifyCourseInfo course = new NotifyCourseInfo();
        course.title = "晨跑计划";
        manager.updateCourseData(course);
        String text = shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text.contains("12") && text.contains("晨跑计划"));

        LockNotificationService service = Robolectric.buildService(LockNotificationService.class).create().get();
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertNotNull(foreground);
        assertEquals(FrontNotify.CHANNEL_ID, foreground.getChannelId());

        manager.hideNotify();
        assertFalse(manager.isShowing());
        assertNull(shown());
    }

    @Test
    public void contentSdkInitRetriesThenAnnouncesItself() {
        SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
        EventBus.getDefault().register(this);
        assertNull(DPHolder.getInstance().buildDrawWidget(DPWidgetDrawParams.obtain()));
        DPSdk.failuresBeforeSuccess = 2;
        DPHolder.getInstance().init(app);
        assertTrue(Waits.until(() -> busCodes.contains(20042)));
        assertTrue(Waits.until(() -> MobclickAgent.getEvents().size() == 3));
        assertEquals(3, MobclickAgent.getEvents().stream().filter("csj_video_init"::equals).count());
        assertNotNull(DPHolder.getInstance().buildDrawWidget(DPWidgetDrawParams.obtain()));
        EventBus.getDefault().unregister(this);
    }
}
