package com.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ad.adManager.AdManager;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IDrawExpressAdListener;
import com.ad.adlistener.IExpressAdListener;
import com.ad.adlistener.IRewardAdListener;
import com.ad.api.AdConfig2;
import com.ad.baidu.BaiduRewardVideoAd;
import com.ad.cache.AdCache;
import com.ad.cache.CacheManager;
import com.ad.config.EventReporter;
import com.ad.provider.RewardVideoProvider;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * What the formats rest on: the bidding between slots, the position's cache, the event reports,
 * and the ways a request fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMediationTest extends AdTestBase {

    static JSONObject bidder(String codeId, int platform, int level) throws Exception {
        return slot(codeId, platform, "price_type", 3, "levels", new JSONArray().put(level));
    }

    void loadReward(String positionId) throws Exception {
        AdManager.getInstance().loadReward(activity, positionId, listener(IRewardAdListener.class));
        settle();
    }

    @Test
    public void theHigherBidWinsOnceTheLoserIsToldAndKeptInTheCache() throws Exception {
        position("bid1", slots(bidder("b6002", 6, 15), bidder("3002", 3, 20)), "cache", 1);
        init();
        loadReward("bid1");
        assertEquals(Arrays.asList("onAdLoad", "onVideoCached"), calls);
        IRewardVideoProvider provider = arg("onAdLoad");
        assertEquals(3, provider.getPlatform());
        // the winner pays the second price
        assertEquals(15, ((KsRewardVideoAd) ((RewardVideoProvider<?>) provider).ad).getECPM());
        AdCache cache = CacheManager.getInstance().getCache("bid1");
        assertEquals(6, cache.getAdLevel());
        assertEquals("loss 203", ((BaiduRewardVideoAd) cache.popAd("bid1").get()).rewardVideoAd.biddingResult);
    }

    @Test
    public void aSlotThatNoPlatformAnswersEndsTheRequestBeforeItsTimeout() throws Exception {
        position("silent1", slots(slot("s4001", 4)), "timeout", 500);
        init();
        loadReward("silent1");
        assertEquals(Collections.singletonList("onAdError -300"), calls);
    }

    @Test
    public void aPreloadedRewardIsServedFromTheCacheAndTheCacheRefills() throws Exception {
        // with no wait at all, every answer comes late: only the cache can serve the load
        position("cache1", slots(slot("3003", 3)), "cache", 1, "preload", 1, "timeout", 0);
        preloadReward = true;
        init();
        assertEquals(1, AdConfig2.getInstance().getLoadedCount("cache1"));
        loadReward("cache1");
        assertEquals(Arrays.asList("onAdLoad", "onVideoCached"), calls);
        assertEquals(1, AdConfig2.getInstance().getLoadedCount("cache1"));
    }

    @Test
    public void aCachedAdPastItsCacheTimeIsNotServed() throws Exception {
        position("cache2", slots(slot("3004", 3, "cache_minutes", 0)), "cache", 1, "preload", 1, "timeout", 0);
        preloadReward = true;
        init();
        assertEquals(1, AdConfig2.getInstance().getLoadedCount("cache2"));
        loadReward("cache2");
        assertEquals(Collections.singletonList("onAdError -303"), calls);
    }

    @Test
    public void aShownAdIsNoLongerAvailable() throws Exception {
        position("reward2", slots(slot("3005", 3)));
        init();
        loadReward("reward2");
        IRewardVideoProvider provider = arg("onAdLoad");
        assertTrue(provider.isAdAvailable());
        provider.show(activity, null);
        assertFalse(provider.isAdAvailable());
    }

    @Test
    public void aSlotWithAnEmptyCodeIdFailsTheRequestInsteadOfCrashing() throws Exception {
        position("draw2", slots(slot("", 3)));
        position("express2", slots(slot("", 3)));
        position("reward4", slots(slot("", 3)));
        init();
        AdManager.getInstance().loadDrawExpress(activity, "draw2", 1, listener(IDrawExpressAdListener.class));
        AdManager.getInstance().loadExpress(activity, "express2", null, listener(IExpressAdListener.class));
        loadReward("reward4");
        assertEquals(Arrays.asList("onAdError -300", "onAdError -300", "onAdError -300"), calls);
    }

    @Test
    public void anSdkLoadErrorEndsTheRequestAndIsReportedWithItsCode() throws Exception {
        position("broken1", slots(slot("0", 3)));
        init();
        loadReward("broken1");
        assertEquals(Collections.singletonList("onAdError -300"), calls);
        JSONObject aggr = server.events("ad_response_aggr").get(0);
        assertTrue(aggr.toString(), aggr.getJSONArray("aggr").getJSONObject(0).getJSONObject("err_code").toString().contains("40003"));
    }

    @Test
    public void anInternalErrorWhoseCodePartIsEmptyOrTooLongIsStillCollected() throws Exception {
        init();
        AdConfig2.AdConfigItem gdtSlot = new AdConfig2.AdConfigItem();
        gdtSlot.platform = 1;
        EventReporter reporter = new EventReporter("gdt1");
        reporter.reportShowError(6000, gdtSlot, 10f, "a", 0L);
        reporter.reportShowError(6000, gdtSlot, 10f, "a12345678901", 0L);
        reporter.reportAdResponseAggr();
        settle();
        assertEquals(2, server.events("ad_response_aggr").get(0).getJSONArray("aggr").length());
    }

    @Test
    public void loadFillShowAndClickAreReportedWithTheRequestId() throws Exception {
        position("reward3", slots(slot("b6003", 6)));
        init();
        loadReward("reward3");
        IRewardVideoProvider provider = arg("onAdLoad");
        provider.show(activity, null);
        ((RewardVideoAd) ((RewardVideoProvider<?>) provider).ad).listener.onAdClick();
        settle();
        String requestId = requestIds("traffic_request").get(0);
        for (String topic : new String[]{"ad_response_aggr", "final_win", "show", "impression", "click"}) {
            assertEquals(topic, Collections.singletonList(requestId), requestIds(topic));
        }
    }
}
