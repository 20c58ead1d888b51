package com.daldania.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.turntable.activity.LuckTurntable;
import com.daldania.turntable.model.BoxInfo;
import com.elrivel.net.red.app.Waits;
import com.elrivel.net.red.server.LocalBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The turntable page the guide card's event 310103 opens, and its two dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LuckTurntableTest {

    @Test
    public void boxDialogHandsItsBoxOnAndThePhoneDialogShowsTheCountWithAFeedAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalBackend backend = new LocalBackend();
        backend.start(18765);
        try {
            SharedPrefsUtil.putBoolean(app, "key_is_agree_agreement", true);
            EventBinder.getInstance().navEvent(new EventMessage<>(310103));
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(LuckTurntable.class.getName(), intent.getComponent().getClassName());
            LuckTurntable page = Robolectric.buildActivity(LuckTurntable.class, intent).setup().get();

            page.findViewById(R.id.tv_start_turntable).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog box = ShadowDialog.getLatestDialog();
            ImageView boxImage = (ImageView) ((ViewGroup) box.findViewById(R.id.fra_content)).getChildAt(1);
            assertEquals(R.drawable.lt_box_receive, shadowOf(boxImage.getDrawable()).getCreatedFromResId());
            TextView submit = box.findViewById(R.id.tv_submit_receive_box);
            assertTrue(submit.getTag() instanceof BoxInfo);

            submit.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!box.isShowing());
            Dialog phone = ShadowDialog.getLatestDialog();
            assertTrue(phone.isShowing());
            assertTrue(((TextView) phone.findViewById(R.id.tv_desc)).getText().toString().contains("1个"));
            assertNotNull(phone.findViewById(R.id.fra_feed));
            assertTrue(Waits.until(() -> {
                for (JsonObject event : backend.getEvents()) {
                    if (event.has("event") && "ad_page_show".equals(event.get("event").getAsString()) && event.get("position").getAsInt() == 4) {
                        return true;
                    }
                }
                return false;
            }));
        } finally {
            backend.stop();
        }
    }
}
