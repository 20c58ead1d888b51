package com.elneren.get.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elneren.get.AdapterTestBase;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.model.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Kuaishou (network 3) sources played through LuBanAdSDK. */
@RunWith(RobolectricTestRunner.class)
public class LbKuaiShouTest extends AdapterTestBase {

    @Test
    public void aRewardedVideoFillsWithItsMaterialsThenShowsAndRewards() throws Exception {
        AdData source = new AdData(3, "9001", 1);
        putSid(61, 1, source);
        play(61, null);
        assertEquals("{\"type\":1,\"kind\":\"b\",\"ecpm\":0}", source.materials);
        assertEquals(Arrays.asList("adRequest 9001", "adFill 9001", "adRendering 9001", "adRenderingSuccess 9001",
                "adVideoComplete 9001", "adClose 9001", "adUIRenderingSuccess 9001"), events);
        assertTrue(BazPreLoadHelper.isReward(61));
    }

    @Test
    public void aFullScreenVideoShowsEndsAndCloses() throws Exception {
        putSid(62, 7, new AdData(3, "9002", 1));
        play(62, null);
        assertTrue(events.containsAll(Arrays.asList("adRenderingSuccess 9002", "adVideoComplete 9002", "adClose 9002")));
        assertEquals(Arrays.asList("complete 9002", "end"), ends);
    }
}
