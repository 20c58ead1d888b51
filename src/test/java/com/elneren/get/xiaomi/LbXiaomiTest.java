package com.elneren.get.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.elneren.get.AdapterTestBase;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.xiaomi.manager.XiaomiAdSdk;
import com.miui.zeus.mimo.sdk.TemplateAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * Xiaomi (network 16) sources played through LuBanAdSDK; the app leaves the Xiaomi app id empty
 * at pre-init, so the SDK comes up with the app's setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LbXiaomiTest extends AdapterTestBase {

    @Test
    public void aFeedTemplateLoadsAndRendersIntoItsContainer() throws Exception {
        XiaomiAdSdk.getInstance().isInitSuccess = false;
        putSid(31, 2, new AdData(16, "x_feed", 1));
        FrameLayout container = container();
        play(31, container);
        assertEquals("YOUR_XIAOMI_APP_ID", LubanCommonLbAdConfig.APP_ID_XIAOMI);
        assertEquals(1, container.getChildCount());
        assertTrue(events.containsAll(Arrays.asList("adFill x_feed", "adRenderingSuccess x_feed")));
        container.getChildAt(0).performClick();
        assertTrue(events.contains("click x_feed"));
        assertEquals(Arrays.asList("complete x_feed", "end"), ends);
    }

    @Test
    public void anInterstitialReportsItsShowAndItsClose() throws Exception {
        putSid(32, 4, new AdData(16, "x_inter", 1));
        play(32, null);
        assertTrue(events.containsAll(Arrays.asList("adRenderingSuccess x_inter", "adClose x_inter")));
        assertEquals(Arrays.asList("complete x_inter", "end"), ends);
    }

    @Test
    public void anInterstitialWithNoPageToShowOnFailsAndEndsWithoutARenderingSuccess() throws Exception {
        putSid(34, 4, new AdData(16, "x_nopage", 1));
        Parameters parameters = new Parameters(RuntimeEnvironment.getApplication(), 34);
        parameters.setOnAggregationListener(endRecorder);
        LuBanAdSDK.play(parameters);
        settle();
        assertTrue(events.contains("adRenderFail x_nopage"));
        assertFalse(events.contains("adUIRenderingSuccess x_nopage"));
        assertEquals(Collections.singletonList("end"), ends);
    }

    @Test
    public void aRewardTemplateOrSplashThatFailsOnShowEndsItsRequestWithARenderFail() throws Exception {
        putSid(35, 1, new AdData(16, "x_reward", 1));
        Parameters parameters = new Parameters(RuntimeEnvironment.getApplication(), 35);
        parameters.setOnAggregationListener(endRecorder);
        LuBanAdSDK.play(parameters);
        settle();
        assertTrue(events.contains("adRenderFail x_reward"));
        assertEquals(Collections.singletonList("end"), ends);

        ends.clear();
        Aggregation aggregation = new Aggregation();
        aggregation.type = 2;
        AdData adData = new AdData(16, "x_unloaded", 1);
        parameters = new Parameters(page(), 36, container());
        parameters.setOnAggregationListener(endRecorder);
        LubanCommonLbSdk.getAdapter(16).render(parameters, aggregation, adData, new TemplateAd());
        settle();
        assertTrue(events.contains("adRenderFail x_unloaded"));
        assertEquals(Collections.singletonList("end"), ends);

        ends.clear();
        putSid(37, 3, new AdData(16, "x_no_container", 1));
        play(37, null);
        assertTrue(events.contains("adRenderFail x_no_container"));
        assertEquals(Collections.singletonList("end"), ends);
    }

    @Test
    public void aSplashLoadsAndShowsInOneCallThenIsDismissed() throws Exception {
        putSid(33, 3, new AdData(16, "x_splash", 1));
        FrameLayout container = container();
        play(33, container);
        assertEquals(1, container.getChildCount());
        assertTrue(events.containsAll(Arrays.asList("adFill x_splash", "adRenderingSuccess x_splash")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("complete x_splash", "end"), ends);
    }
}
