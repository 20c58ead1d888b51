package com.elneren.get.xlx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elneren.get.AdapterTestBase;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The voice-read source (network 13) played through LuBanAdSDK. */
@RunWith(RobolectricTestRunner.class)
public class LbXinLiangXiangTest extends AdapterTestBase {

    @Test
    public void aVoiceAdShowsRewardsItsReadStepAndClosesWithoutAClick() throws Exception {
        putSid(41, 1, new AdData(13, "v_reward", 1));
        play(41, null);
        assertEquals(Arrays.asList("adRequest v_reward", "adFill v_reward", "adRendering v_reward",
                "adRenderingSuccess v_reward", "adClose v_reward", "adUIRenderingSuccess v_reward"), events);
        assertTrue(BazPreLoadHelper.isReward(41));
    }

    @Test
    public void aVoiceAdThatFailsOnShowEndsItsRequestWithARenderFail() throws Exception {
        Aggregation aggregation = new Aggregation();
        aggregation.type = 1;
        AdData adData = new AdData(13, "v_unloaded", 1);
        Parameters parameters = new Parameters(page(), 42);
        parameters.setOnAggregationListener(endRecorder);
        LubanCommonLbSdk.getAdapter(13).render(parameters, aggregation, adData, "v_unloaded");
        settle();
        assertTrue(events.contains("adRenderFail v_unloaded"));
        assertEquals(Collections.singletonList("end"), ends);
    }
}
