package com.elneren.get.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elneren.get.AdapterTestBase;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.model.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The CSJ source (network 1) played through LuBanAdSDK. */
@RunWith(RobolectricTestRunner.class)
public class LbPangolinTest extends AdapterTestBase {

    @Test
    public void aRewardedVideoFillsWithItsMaterialsThenShowsAndRewards() throws Exception {
        AdData source = new AdData(1, "c_reward", 1);
        putSid(71, 1, source);
        play(71, null);
        assertEquals("{\"price\":0,\"interaction_type\":3}", source.materials);
        assertEquals(Arrays.asList("adRequest c_reward", "adFill c_reward", "adRendering c_reward",
                "adRenderingSuccess c_reward", "adVideoComplete c_reward", "adClose c_reward",
                "adUIRenderingSuccess c_reward"), events);
        assertTrue(BazPreLoadHelper.isReward(71));
    }
}
