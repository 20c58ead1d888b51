package com.elneren.get.sigmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elneren.get.AdapterTestBase;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.model.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Sigmob (network 10) sources played through LuBanAdSDK. */
@RunWith(RobolectricTestRunner.class)
public class LbSigmobTest extends AdapterTestBase {

    @Test
    public void aNativeFeedIsDrawnInTheAppsCardThatReportsItsShowAndClicks() throws Exception {
        putSid(21, 2, new AdData(10, "s_native", 2));
        FrameLayout container = container();
        play(21, container);
        ViewGroup card = (ViewGroup) container.getChildAt(0);
        assertEquals("Sigmob ad s_native", ((TextView) card.getChildAt(0)).getText().toString());
        // Without a button text of the position, the ad's own call to action shows.
        assertEquals("Open", ((TextView) card.getChildAt(3)).getText().toString());
        assertTrue(events.contains("adRenderingSuccess s_native"));
        card.getChildAt(3).performClick();
        assertTrue(events.contains("click s_native"));
        assertEquals(Arrays.asList("complete s_native", "end"), ends);
    }

    @Test
    public void aFullVideoReportsItsShowItsEndAndItsClose() throws Exception {
        putSid(22, 7, new AdData(10, "s_full", 1));
        play(22, null);
        assertTrue(events.containsAll(Arrays.asList("adRenderingSuccess s_full", "adVideoComplete s_full", "adClose s_full")));
        assertEquals(Arrays.asList("complete s_full", "end"), ends);
    }

    @Test
    public void aFailedRewardLoadHandsOnToTheNextSourceWhichRewards() throws Exception {
        putSid(23, 1, new AdData(10, "", 1), new AdData(10, "s_reward", 1));
        play(23, null);
        assertEquals(Arrays.asList("adRequest ", "adFillFail ", "adRequest s_reward", "adFill s_reward",
                "adRendering s_reward", "adRenderingSuccess s_reward", "adVideoComplete s_reward", "adClose s_reward"),
                events.subList(0, 8));
        assertTrue(BazPreLoadHelper.isReward(23));
    }

    @Test
    public void aSplashShowsInItsContainerAndClosesAfterItsCountdown() throws Exception {
        putSid(24, 3, new AdData(10, "s_splash", 1));
        FrameLayout container = container();
        play(24, container);
        assertEquals(1, container.getChildCount());
        assertTrue(events.contains("adRenderingSuccess s_splash"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(events.contains("adClose s_splash"));
        assertEquals(Arrays.asList("complete s_splash", "end"), ends);
    }
}
