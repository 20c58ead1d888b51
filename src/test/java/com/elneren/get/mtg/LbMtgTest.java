package com.elneren.get.mtg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elneren.get.AdapterTestBase;
import com.elneren.get.model.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A Mintegral source (network 11) played through LuBanAdSDK. */
@RunWith(RobolectricTestRunner.class)
public class LbMtgTest extends AdapterTestBase {

    @Test
    public void anInterstitialIsBidForThenLoadedShownAndClosed() throws Exception {
        AdData source = new AdData(11, "m_unit", 1);
        source.rid = "m_placement";
        source.bid = -1;
        putSid(81, 4, source);
        play(81, null);
        assertEquals(0f, source.bid, 0f);
        assertTrue(events.containsAll(Arrays.asList("adFill m_unit", "adRenderingSuccess m_unit", "adClose m_unit")));
        assertEquals(Arrays.asList("complete m_unit", "end"), ends);
    }
}
