package com.elneren.get.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elneren.get.AdapterTestBase;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Parameters;
import com.elneren.get.oppo.manager.OppoAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * OPPO (network 15) sources played through LuBanAdSDK; the app leaves the OPPO app id empty at
 * pre-init, so the SDK comes up with the app's setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LbOppoTest extends AdapterTestBase {

    // Each test brings the SDK up itself: a success of an earlier test of this process would
    // answer at once (OppoAdSdk.isInitSuccess).

    @Test
    public void aRewardedVideoShowsRewardsAndClosesOnce() throws Exception {
        OppoAdSdk.getInstance().isInitSuccess = false;
        putSid(51, 1, new AdData(15, "o_reward", 1));
        play(51, null);
        assertEquals("YOUR_OPPO_APP_ID", LubanCommonLbAdConfig.APP_ID_OPPO);
        assertEquals(Arrays.asList("adRequest o_reward", "adFill o_reward", "adRendering o_reward",
                "adRenderingSuccess o_reward", "adVideoComplete o_reward", "adClose o_reward",
                "adUIRenderingSuccess o_reward"), events);
        assertTrue(BazPreLoadHelper.isReward(51));
    }

    @Test
    public void aNativeFeedIsDrawnInTheAppsCardAndEndsTheRequest() throws Exception {
        putSid(52, 2, new AdData(15, "o_native", 2));
        FrameLayout container = container();
        play(52, container);
        ViewGroup card = (ViewGroup) container.getChildAt(0);
        card.getChildAt(3).performClick();
        assertTrue(events.containsAll(Arrays.asList("adRenderingSuccess o_native", "click o_native")));
        assertEquals(Arrays.asList("complete o_native", "end"), ends);
    }

    @Test
    public void aFailedInitIsReportedAndTriedAgainByTheNextRequest() throws Exception {
        OppoAdSdk.getInstance().isInitSuccess = false;
        LubanCommonLbAdConfig.APP_ID_OPPO = " ";
        putSid(53, 7, new AdData(15, "o_full", 1));
        play(53, null);
        play(53, null);
        assertEquals(Arrays.asList("adFillFail o_full", "adFillFail o_full"), events);
        assertEquals(Arrays.asList("end", "end"), ends);

        LubanCommonLbAdConfig.APP_ID_OPPO = "oppo-test-app";
        events.clear();
        play(53, null);
        assertTrue(events.containsAll(Arrays.asList("adRequest o_full", "adRenderingSuccess o_full", "adClose o_full")));
        assertFalse(events.contains("adFillFail o_full"));
    }

    @Test
    public void aFeedTemplateRendersIntoItsContainerAndReportsItsShow() throws Exception {
        putSid(54, 2, new AdData(15, "o_feed", 1));
        FrameLayout container = container();
        play(54, container);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertTrue(events.containsAll(Arrays.asList("adRenderingSuccess o_feed", "click o_feed")));
        assertEquals(Arrays.asList("complete o_feed", "end"), ends);
    }

    @Test
    public void twoRequestsMadeWhileTheSdkStartsAreEachAnswered() throws Exception {
        OppoAdSdk.getInstance().isInitSuccess = false;
        putSid(55, 2, new AdData(15, "o_feed2", 1));
        FrameLayout first = container();
        FrameLayout second = container();
        for (FrameLayout container : new FrameLayout[]{first, second}) {
            Parameters parameters = new Parameters(container.getContext(), 55, container);
            parameters.setOnAggregationListener(endRecorder);
            LuBanAdSDK.play(parameters);
        }
        settle();
        assertEquals(1, first.getChildCount());
        assertEquals(1, second.getChildCount());
        assertEquals(Arrays.asList("complete o_feed2", "end", "complete o_feed2", "end"), ends);
    }
}
