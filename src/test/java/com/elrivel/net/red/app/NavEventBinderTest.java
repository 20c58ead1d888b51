package com.elrivel.net.red.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.model.ReceiveGold;
import com.daldania.fastcleaner.common.model.WebNavAction;
import com.daldania.turntable.activity.LuckTurntable;
import com.dornemex.best.manager.FrontNotifyManager;
import com.dornemex.best.model.LauncherInfo;
import com.dornemex.best.notify.FrontNotify;
import com.elrivel.net.red.activity.AdSplash02Activity;
import com.elrivel.net.red.activity.Web02Activity;
import com.elrivel.net.red.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** EventBinder codes reach their targets through NavEventBinder, registered by pre-init. */
@RunWith(RobolectricTestRunner.class)
public class NavEventBinderTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    private Intent nav(int code, Object data) {
        EventBinder.getInstance().navEvent(new EventMessage<>(code, data));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean newTask(Intent intent) {
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
    }

    @Test
    public void pagesOpenFromTheApplicationInANewTask() {
        Intent agreement = nav(1, null);
        assertEquals(Web02Activity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(newTask(agreement));
        WebNavAction action = (WebNavAction) agreement.getSerializableExtra("key_bean");
        assertTrue(action.url.contains("user_agreement_"));
        assertTrue(((WebNavAction) nav(2, null).getSerializableExtra("key_bean")).url.contains("user_privacy_"));

        EventModel fg = new EventModel();
        fg.position = 6;
        fg.from = "fg";
        Intent splash = nav(9, fg);
        assertEquals(AdSplash02Activity.class.getName(), splash.getComponent().getClassName());
        LauncherInfo info = (LauncherInfo) splash.getSerializableExtra("key_bean");
        assertEquals(6, info.source);
        assertEquals("fg", info.jumpValue);
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        int[] codes = {310100, 310101, 310102, 310104, 310106, 310109, 310110};
        String[] tabs = {"fg_sign", "fg_red_group", "fg_lucky", "fg_newcomer", "fg_aq2", "fg_csj_video", "fg_idiom"};
        for (int i = 0; i < codes.length; i++) {
            Intent home = nav(codes[i], null);
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            assertEquals(tabs[i], home.getStringExtra(HomeActivity.KEY_TAB));
            assertTrue(newTask(home));
        }
        Intent quiz = nav(310105, true);
        assertEquals("fg_aqg1", quiz.getStringExtra(HomeActivity.KEY_TAB));
        assertTrue(quiz.getBooleanExtra(HomeActivity.KEY_TAB_EXTRA, false));
        assertEquals(LuckTurntable.class.getName(), nav(310103, null).getComponent().getClassName());

        Intent launcher = nav(40000, null);
        assertNotNull(launcher);
        assertTrue(launcher.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void returningToAVisceraPageReopensTheSplash() {
        org.robolectric.android.controller.ActivityController<com.daldania.fastcleaner.common.base.BaseVisceraActivity> page =
                Robolectric.buildActivity(com.daldania.fastcleaner.common.base.BaseVisceraActivity.class).setup();
        page.pause().stop();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        page.start();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(AdSplash02Activity.class.getName(), splash.getComponent().getClassName());
        assertEquals(2000, ((LauncherInfo) splash.getSerializableExtra("key_bean")).source);
    }

    @Test
    public void stepCountAndDialogsReachTheirTargets() {
        MMKVUtil.set("todayStepNumber", 4321);
        FrontNotifyManager.getInstance().time = 0;
        nav(11, null);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(FrontNotify.NOTIFY_ID);
        assertEquals(4321, notification.extras.getInt(Notification.EXTRA_PROGRESS));

        Robolectric.buildActivity(HomeActivity.class).setup();
        ReceiveGold gold = new ReceiveGold();
        gold.reward_num = "3000";
        gold.reward_bonus = 30;
        gold.type = 10010;
        nav(12, gold);
        android.app.Dialog reward = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("0.30元", ((TextView) reward.findViewById(a.day.isport.R.id.tv_reward_num)).getText().toString());

        nav(5, null);
        nav(20052, null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != reward);
        AlertDialog superLucky = ShadowAlertDialog.getLatestAlertDialog();
        nav(20049, null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != superLucky);
    }
}
