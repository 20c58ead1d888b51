package com.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ad.adManager.AdConfig;
import com.ad.adManager.AdManager;
import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adSource.IRewardVideoProvider;
import com.ad.adlistener.IRewardAdListener;
import com.ad.api.AdConfig2;
import com.ad.cache.CacheManager;
import com.ad.provider.AdManager2;
import com.ad.server.LocalAdServer;
import com.ad.util.ApiClient;
import com.ad.util.ConfigManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad layer's set-up (AdManager.initConfig against the local ad-config server) and the first
 * load through it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerInitTest {

    LocalAdServer server;
    Application app;
    final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AdManager.instance = null;
        AdConfig2.instance = null;
        CacheManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        server = new LocalAdServer();
        server.addApp("key1", "secret1");
        server.putPlatform(3, "90010");
        server.putPosition(new JSONObject().put("position_id", "reward1").put("timeout", 2000)
                .put("slots", new JSONArray().put(new JSONObject().put("code_id", "1001").put("platform", 3)
                        .put("price_type", 1).put("prices", new JSONArray().put(12.5)))));
        server.putPosition(new JSONObject().put("position_id", "empty1"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    AdConfig config() {
        AdConfig.Builder builder = new AdConfig.Builder(app).setAppKey("key1").setAppSecret("secret1").enableKuaiShou();
        builder.adUrl = server.adUrl();
        builder.logUrl = server.logUrl();
        return builder.build();
    }

    /** Waits until the api thread has answered everything queued so far. */
    static void settle() throws Exception {
        ApiClient.getExecutor().submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void init() throws Exception {
        AdManager.initConfig(config(), app);
        settle();
        settle();
    }

    IRewardAdListener recorder() {
        return new IRewardAdListener() {
            public void onAdError(LoadAdError error) { events.add("error " + error.getCode()); }
            public void onAdLoad(IRewardVideoProvider p) { events.add("load " + p.getPlatform()); }
            public void onAdClose() { events.add("close"); }
            public void onAdClick() { events.add("click"); }
            public void onAdExpose() { events.add("expose"); }
            public void onReward() { events.add("reward"); }
            public void onVideoCached(IRewardVideoProvider p) { events.add("cached"); }
            public void onVideoComplete() { events.add("complete"); }
        };
    }

    @Test
    public void buildersDescribeTheSetUpAndTheRequest() {
        AdConfig config = new AdConfig.Builder(app).setAppKey("key1").setKsid("90010").build();
        assertEquals("key1", config.getAppKey());
        assertTrue(config.isEnableKuaiShou());
        AdParams params = new AdParams.Builder().setCount(2).setBannerInterval(150).build();
        assertEquals(2, params.getCount());
        assertEquals(30, params.getBannerInterval());
    }

    @Test
    public void initConfigFetchesTheLaunchConfigAndRegistersThePlatforms() throws Exception {
        init();
        AdManager manager = (AdManager) AdManager.getInstance();
        assertNotNull(manager.origin);
        assertEquals("90010", ConfigManager.getInstance().getString("3i", ""));
        assertEquals(1, ((AdManager2) manager.origin).getPlatforms().size());
        assertEquals(3, ((AdManager2) manager.origin).getPlatforms().get(0).getPlatform());
        assertEquals("1001", AdConfig2.getInstance().getSlotConfigs("reward1").get(0).codeId);
        assertEquals(1, server.authCount);
    }

    @Test
    public void aLoadBeforeTheConfigArrivesFailsWithMinus101() throws Exception {
        AdManager.initConfig(config(), app);
        AdManager.getInstance().loadReward(Robolectric.buildActivity(Activity.class).setup().get(), "reward1", recorder());
        assertEquals("error -101", events.get(0));
        settle();
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheConfigStillArrives() throws Exception {
        init();
        server.expireTokens();
        AdConfig2.instance = null;
        init();
        assertEquals(2, server.authCount);
        assertNotNull(((AdManager) AdManager.getInstance()).origin);
        assertNotNull(AdConfig2.getInstance().getSlotConfigs("reward1"));
    }

    @Test
    public void aServerErrorLeavesTheLayerUninitialised() throws Exception {
        server.down = true;
        init();
        assertNull(((AdManager) AdManager.getInstance()).origin);
        AdManager.getInstance().loadReward(Robolectric.buildActivity(Activity.class).setup().get(), "reward1", recorder());
        assertEquals("error -101", events.get(0));
    }

    @Test
    public void aPositionWithoutSlotsEndsWithNoFill() throws Exception {
        init();
        AdManager.getInstance().loadReward(Robolectric.buildActivity(Activity.class).setup().get(), "empty1", recorder());
        settle();
        assertEquals("error -300", events.get(0));
    }

    @Test
    public void aRewardLoadReachesTheListenerThroughTheConfiguredPlatform() throws Exception {
        init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().loadReward(activity, "reward1", recorder());
        settle();
        settle();
        assertEquals("load 3", events.get(0));
        assertFalse(server.events("traffic_request").isEmpty());
    }
}
