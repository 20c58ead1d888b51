package com.elrivel.net.red.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.dornemex.best.helper.IntentHelper;
import com.dornemex.best.helper.WebNavHelper;
import com.dornemex.best.model.LauncherInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification's intent and startLauncher reach their targets; customer service via WeChat. */
@RunWith(RobolectricTestRunner.class)
public class IntentHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationTapOpensTheSplashWithItsIndex() {
        app.sendBroadcast(IntentHelper.getLaucherIntentNotifyInfo(app, 5));
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(AdSplash02Activity.class.getName(), splash.getComponent().getClassName());
        assertEquals(5, ((LauncherInfo) splash.getSerializableExtra("key_bean")).source);

        IntentHelper.startLauncher(app, 3003);
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void customerServiceOpensWeChatOnlyWhenItsApiAllows() {
        WebNavHelper.navService(app);
        assertNull(shadowOf(app).getNextStartedActivity());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.versionCode = 671090490;
        shadowOf(app.getPackageManager()).installPackage(weChat);
        WebNavHelper.navService(app);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", chat.getPackage());
        assertTrue(chat.getDataString().contains("kfid"));
    }
}
