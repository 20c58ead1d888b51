package com.daldania.vit.fg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.fastcleaner.common.utils.TimeUtils;
import com.daldania.turntable.activity.LuckTurntable;
import com.daldania.vit.fg.activity.FunctionGuiderActivity;
import com.daldania.vit.fg.cache.VitroCache;
import com.daldania.vit.fg.model.HkInfo;
import com.dornemex.best.model.LauncherInfo;
import com.elrivel.net.red.activity.AdSplash02Activity;
import com.elrivel.net.red.module.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The guide card (FgView) in its host, as the timed pop or the home button opens it. */
@RunWith(RobolectricTestRunner.class)
public class FunctionGuideTest {

    @Before
    public void setUp() {
        VitroCache.saveHkInfo(new HkInfo());
    }

    private Activity open(int type) {
        Intent intent = new Intent(BaseCommonUtil.getApp(), FunctionGuiderActivity.class)
                .putExtra("guide_type", type).putExtra("from_source", "Timing");
        Activity activity = Robolectric.buildActivity(FunctionGuiderActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        return activity;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static String shown(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView(), new ArrayList<>()));
    }

    @Test
    public void eachTypeShowsItsOwnContentAndRendersAreCounted() {
        String[] expected = {"1:新人专享红包|99", "2:每日打卡领现金", "4:惊喜红包", "6:群", "7:试手气",
                "8:跑得最快的马，打一成语？", "9:后过期", "10:发来视频红包", "11:¥"};
        for (String item : expected) {
            int type = Integer.parseInt(item.substring(0, item.indexOf(':')));
            String text = shown(open(type)).replace("|元", "");
            for (String part : item.substring(item.indexOf(':') + 1).split("\\|")) {
                assertTrue(type + ": " + text, text.contains(part));
            }
        }
        open(4);
        assertEquals(2, (int) FgConfig.get("key_step_app_vtr_fg_count_render" + TimeUtils.currentSysTime() + 4, 0));
    }

    @Test
    public void closeFinishesAtOnceOrAfterTheSlideOut() {
        Activity card = open(4);
        card.findViewById(R.id.iv_dialog_close).performClick();
        assertTrue(card.isFinishing());
        Activity notification = open(6);
        notification.findViewById(R.id.iv_dialog_close).performClick();
        assertFalse(notification.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(notification.isFinishing());
    }

    @Test
    public void mainButtonGoesThroughTheSplashOrStraightToItsTarget() {
        open(4).findViewById(R.id.click_view).performClick();
        Intent splash = shadowOf(BaseCommonUtil.getApp()).getNextStartedActivity();
        assertEquals(AdSplash02Activity.class.getName(), splash.getComponent().getClassName());
        LauncherInfo info = (LauncherInfo) splash.getSerializableExtra("key_bean");
        assertEquals(4, info.source);
        assertEquals("fg", info.jumpValue);

        HkInfo hkInfo = new HkInfo();
        hkInfo.home_splash = 0;
        VitroCache.saveHkInfo(hkInfo);
        SharedPrefsUtil.putBoolean(BaseCommonUtil.getApp(), "key_first", false);
        open(7).findViewById(R.id.click_view).performClick();
        Intent turntable = shadowOf(BaseCommonUtil.getApp()).getNextStartedActivity();
        assertEquals(LuckTurntable.class.getName(), turntable.getComponent().getClassName());
        assertEquals("fg_turntable", turntable.getStringExtra("from"));
    }

    @Test
    public void quizAnswersPostRightOrWrong() {
        open(8).findViewById(R.id.tv_aq1_right).performClick();
        Intent right = shadowOf(BaseCommonUtil.getApp()).getNextStartedActivity();
        assertEquals("fg_aqg1", right.getStringExtra(HomeActivity.KEY_TAB));
        assertTrue(right.getBooleanExtra(HomeActivity.KEY_TAB_EXTRA, false));
        MMKVUtil.set("fg_aqg1", -1);
        open(8).findViewById(R.id.tv_aq1_left).performClick();
        assertFalse(shadowOf(BaseCommonUtil.getApp()).getNextStartedActivity()
                .getBooleanExtra(HomeActivity.KEY_TAB_EXTRA, true));
        // the cursor reaches the last question, then starts over
        MMKVUtil.set("fg_aqg1", 37);
        assertTrue(shown(open(8)).contains("青蛙小时候叫什么？"));
        assertTrue(shown(open(8)).contains("跑得最快的马，打一成语？"));
        // without question data an answer tap only closes the card
        HkInfo noQuestions = new HkInfo();
        noQuestions.vt_fg_aq1_data = "";
        VitroCache.saveHkInfo(noQuestions);
        Activity card = open(8);
        card.findViewById(R.id.tv_aq1_left).performClick();
        assertTrue(card.isFinishing());
    }

    @Test
    public void autoIntoAppClicksTheMainButtonAfterThreeSeconds() {
        HkInfo hkInfo = new HkInfo();
        hkInfo.function_guide_auto_into_app = 1;
        VitroCache.saveHkInfo(hkInfo);
        Activity card = open(7);
        assertFalse(card.findViewById(R.id.click_view).isEnabled());
        assertTrue(shown(card).contains("试手气("));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(card.isFinishing());
        assertEquals(AdSplash02Activity.class.getName(),
                shadowOf(BaseCommonUtil.getApp()).getNextStartedActivity().getComponent().getClassName());
    }
}
