package com.elrivel.net.red.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.fastcleaner.common.model.WebNavAction;
import com.elneren.get.LuBanAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import a.day.isport.R;

/** First run in standard mode: the agreement dialog, its links and both ways to agree. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private Launcher02Activity launch() {
        return Robolectric.buildActivity(Launcher02Activity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The page the launcher opens once the device has registered (the server's answer comes on its own thread). */
    static Intent nextStarted(Launcher02Activity launcher) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle(100);
            Thread.sleep(20);
            next = shadowOf(launcher).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void dialogShowsItsTextAndLinksOpenThePages() {
        Launcher02Activity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("欢迎使用"));
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Web02Activity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(((WebNavAction) agreement.getSerializableExtra("key_bean")).url.contains("user_agreement_"));
        Web02Activity page = Robolectric.buildActivity(Web02Activity.class, agreement).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("user_agreement_"));
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_web_title)).getText().toString());
        links[1].onClick(content);
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertTrue(((WebNavAction) privacy.getSerializableExtra("key_bean")).url.contains("user_privacy_"));

        TextView desc = dialog.findViewById(R.id.tv_desc2);
        ClickableSpan[] descLinks = ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class);
        assertEquals("《用户协议》", desc.getText().subSequence(
                ((Spanned) desc.getText()).getSpanStart(descLinks[0]), ((Spanned) desc.getText()).getSpanEnd(descLinks[0])).toString());
    }

    @Test
    public void confirmingUntickedShowsTheLicenceWhoseAgreeGoesOn() throws Exception {
        Launcher02Activity launcher = launch();
        Dialog premise = ShadowDialog.getLatestDialog();
        premise.findViewById(R.id.tv_sure_agreement).performClick();
        assertFalse(SharedPrefsUtil.getBoolean(launcher, "key_is_agree_agreement", false));
        Dialog licence = ShadowDialog.getLatestDialog();
        assertNotNull(licence.findViewById(R.id.tv_agree));
        licence.findViewById(R.id.tv_agree).performClick();
        assertTrue(((CheckBox) premise.findViewById(R.id.cb_agreement)).isChecked());
        Intent next = nextStarted(launcher);
        assertTrue(SharedPrefsUtil.getBoolean(launcher, "key_is_agree_agreement", false));
        assertFalse(premise.isShowing());
        assertFalse(licence.isShowing());
        assertEquals(AdSplash02Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void confirmingTickedStoresTheAgreementAndStartsTheApp() throws Exception {
        Launcher02Activity launcher = launch();
        Dialog premise = ShadowDialog.getLatestDialog();
        ((CheckBox) premise.findViewById(R.id.cb_agreement)).setChecked(true);
        premise.findViewById(R.id.tv_sure_agreement).performClick();
        premise.findViewById(R.id.tv_sure_agreement).performClick();
        assertTrue(SharedPrefsUtil.getBoolean(launcher, "key_is_agree_agreement", false));
        Intent next = nextStarted(launcher);
        assertNotNull(LuBanAdSDK.getSid(1));
        assertEquals(AdSplash02Activity.class.getName(), next.getComponent().getClassName());
    }
}
