package com.elneren.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.adManager.AdManager;
import com.ad.adSource.IFullScreenProvider;
import com.ad.api.AdConfig2;
import com.ad.cache.CacheManager;
import com.ad.provider.SplashAdResult;
import com.ad.server.LocalAdServer;
import com.ad.util.ApiClient;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.daldania.fastcleaner.common.manager.PermissionsManager;
import com.daldania.fastcleaner.common.model.EventModel;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.engine.AggregationEngine;
import com.elneren.get.listener.OnAdErrorListener;
import com.elneren.get.listener.OnAggregationListener;
import com.elneren.get.listener.OnEventChangeListener;
import com.elneren.get.lr.utils.LrConfig;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.sigmob.manager.SigmobSdkManager;
import com.elneren.get.utils.AdGet;
import com.elrivel.net.red.activity.AdSplash02Activity;
import com.elrivel.net.red.app.launcher.NavEventBinder;
import com.elrivel.net.red.app.launcher.PersonaliseObserver;
import com.elrivel.net.red.app.launcher.RewardRenderRunnable;
import com.elrivel.net.red.module.home.HomeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Ads by position through LuBanAdSDK as the app asks for them: the LR source (adapter id 9) over
 * the com.ad layer, which the local ad-config server sets up with a CSJ slot per ad slot id.
 */
@RunWith(RobolectricTestRunner.class)
public class LuBanAdSDKTest {

    LocalAdServer server;
    final List<String> events = new ArrayList<>();
    final List<String> ends = new ArrayList<>();
    final OnEventChangeListener recorder = (OnEventChangeListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class[]{OnEventChangeListener.class}, (proxy, method, args) -> {
                if (method.getName().startsWith("ad") || method.getName().equals("click")) {
                    for (Object arg : args) {
                        if (arg instanceof AdData) {
                            events.add(method.getName() + " " + ((AdData) arg).sid);
                        }
                    }
                }
                return method.getReturnType() == boolean.class ? false : null;
            });
    final OnAggregationListener endRecorder = new OnAggregationListener() {
        @Override
        public void onComplete(Parameters parameters, AdData adData) {
            ends.add("complete " + adData.sid);
        }

        @Override
        public void onEnd(Integer aggregationType, Integer renderingStyle) {
            ends.add("end");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new LocalAdServer();
        server.addApp("lr-test-key", "lr-test-secret");
        server.putPlatform(2, "5001");
        for (String slot : new String[]{"lr_splash", "lr_reward", "lr_feed", "lr_native", "lr_inter", "lr_full"}) {
            server.putPosition(new JSONObject().put("position_id", slot).put("timeout", 2000)
                    .put("slots", new JSONArray().put(new JSONObject().put("code_id", "c_" + slot)
                            .put("platform", 2).put("price_type", 1).put("prices", new JSONArray().put(10)))));
        }
        ApiClient.setAdUrl(server.adUrl());
        ApiClient.setLogUrl(server.logUrl());
        AdManager.instance = null;
        AdConfig2.instance = null;
        CacheManager.instance = null;
        LubanCommonLbAdConfig.APP_KEY_LANREN = "lr-test-key";
        LubanCommonLbAdConfig.APP_KEY_SECRET_LANREN = "lr-test-secret";
        AdGet.init(7, true);
        LuBanAdSDK.registerEventObsver(recorder);
    }

    @After
    public void tearDown() throws Exception {
        LuBanAdSDK.getEventObservers().remove(recorder);
        settle();
        server.stop();
    }

    /** Slot table of a position, as StepDef puts it: each source of the format of the position. */
    static void putSid(int position, int type, AdData... data) {
        Aggregation aggregation = new Aggregation();
        aggregation.type = type;
        aggregation.data = new ArrayList<>(Arrays.asList(data));
        for (AdData adData : data) {
            adData.type = type;
        }
        LuBanAdSDK.putSid(position, aggregation);
    }

    static AdData lr(String sid, int renderType) {
        return new AdData(9, sid, renderType);
    }

    /** Lets the ad layer's server requests and the main looper run. */
    static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ApiClient.getExecutor().submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    Activity page() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A container on a page, where the ad in it is seen. */
    FrameLayout container() {
        FrameLayout container = new FrameLayout(page());
        ((Activity) container.getContext()).setContentView(container);
        return container;
    }

    void preload(int position) throws Exception {
        Parameters parameters = new Parameters(page(), position);
        parameters.setLoadWay(AggregationEngine.LOAD_WAY_PRELOAD);
        LuBanAdSDK.play(parameters);
        settle();
    }

    Parameters play(int position, ViewGroup container) throws Exception {
        Parameters parameters = new Parameters(page(), position, container);
        parameters.setOnAggregationListener(endRecorder);
        LuBanAdSDK.play(parameters);
        settle();
        return parameters;
    }

    @Test
    public void theSplashPageShowsPositionOneAndGoesHomeWhenItCloses() throws Exception {
        putSid(1, 3, lr("lr_splash", 1));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PermissionsManager.permissions);
        AdSplash02Activity splash = Robolectric.buildActivity(AdSplash02Activity.class).setup().get();
        settle();
        FrameLayout container = splash.findViewById(a.day.isport.R.id.fl_splash_container);
        assertEquals(1, container.getChildCount());
        assertTrue(events.contains("adRenderingSuccess lr_splash"));
        assertNull(shadowOf(splash).getNextStartedActivity());

        SplashAdResult<?> shown = (SplashAdResult<?>) LrConfig.mapSplashAD.get(AdSplash02Activity.class.getName());
        ((TTSplashAd) shown.ad).listener.onAdTimeOver();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(events.contains("adClose lr_splash"));
    }

    @Test
    public void aSplashEndsForItsCallerWhenItsCountdownRunsOut() throws Exception {
        putSid(1, 3, lr("lr_splash", 1));
        FrameLayout container = container();
        play(1, container);
        assertTrue(events.contains("adRenderingSuccess lr_splash"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(events.contains("adClose lr_splash"));
        assertEquals(Arrays.asList("complete lr_splash", "end"), ends);
    }

    @Test
    public void aRewardedAdRendersRewardsAndClosesThenPersonaliseObserverGrantsTheReward() throws Exception {
        putSid(7, 1, lr("lr_reward", 1));
        page();
        EventModel eventModel = new EventModel();
        eventModel.position = 7;
        eventModel.scene = 31;
        new RewardRenderRunnable(new NavEventBinder(PersonaliseObserver.getInstance()), eventModel).run();
        settle();
        assertEquals(Arrays.asList("adRequest lr_reward", "adFill lr_reward", "adRendering lr_reward",
                "adRenderingSuccess lr_reward", "adVideoComplete lr_reward", "adClose lr_reward",
                "adUIRenderingSuccess lr_reward"), events);
        assertTrue(BazPreLoadHelper.isReward(7));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void feedTemplateAndFeedNativeAdsRenderIntoTheirContainers() throws Exception {
        putSid(4, 2, lr("lr_feed", 1));
        putSid(5, 2, lr("lr_native", 2));
        FrameLayout template = container();
        play(4, template);
        assertEquals(1, template.getChildCount());
        assertTrue(events.contains("adFill lr_feed"));
        assertTrue(ends.contains("complete lr_feed"));

        FrameLayout nativeContainer = container();
        play(5, nativeContainer);
        assertEquals(1, nativeContainer.getChildCount());
        assertTrue(events.contains("adRenderingSuccess lr_native"));
        assertTrue(ends.contains("complete lr_native"));
    }

    @Test
    public void anInterstitialAndAFullVideoShowAndClose() throws Exception {
        putSid(2, 4, lr("lr_inter", 1));
        putSid(9, 7, lr("lr_full", 1));
        play(2, null);
        play(9, null);
        assertTrue(events.containsAll(Arrays.asList("adRenderingSuccess lr_inter", "adClose lr_inter",
                "adRenderingSuccess lr_full", "adVideoComplete lr_full", "adClose lr_full")));
        assertEquals(Arrays.asList("complete lr_inter", "end", "complete lr_full", "end"), ends);
    }

    @Test
    public void sourcesAreTriedInOrderAndAFailingOneFallsToTheNext() throws Exception {
        // No adapter for platform 2 (GDT) here, and no slot at the ad server for "lr_none".
        putSid(9, 7, new AdData(2, "gdt_full", 1), lr("lr_none", 1), lr("lr_full", 1), lr("lr_inter", 1));
        play(9, null);
        assertEquals(Arrays.asList("adFillFail gdt_full", "adRequest lr_none", "adFillFail lr_none",
                "adRequest lr_full", "adFill lr_full"), events.subList(0, 5));
        assertFalse(events.contains("adRequest lr_inter"));
        assertEquals(Arrays.asList("complete lr_full", "end"), ends);
    }

    @Test
    public void aRefusedRenderLeavesTheTimeoutToEndARequestWhoseNextSourceNeverAnswers() throws Exception {
        // OPPO's feed template has no container to render into; Sigmob without an app id never starts.
        String sigmobAppId = LubanCommonLbAdConfig.APP_ID_SIGMOB;
        LubanCommonLbAdConfig.APP_ID_SIGMOB = null;
        SigmobSdkManager.getInstance().isInitSuccess = false;
        try {
            putSid(13, 2, new AdData(15, "o_feed", 1), new AdData(10, "s_feed", 1));
            play(13, null);
            assertTrue(events.contains("adFillFail o_feed"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(Collections.singletonList("end"), ends);
        } finally {
            LubanCommonLbAdConfig.APP_ID_SIGMOB = sigmobAppId;
        }
    }

    @Test
    public void aPositionWithNoAdReportsItsError() throws Exception {
        List<String> errors = new ArrayList<>();
        OnAdErrorListener errorRecorder = (serviceType, type, code, parameters, adData, msg) ->
                errors.add(parameters.position + " " + type + " " + (adData == null ? null : adData.sid));
        LuBanAdSDK.registerErrorObsver(errorRecorder);
        try {
            putSid(9, 7, lr("lr_none", 1));
            LuBanAdSDK.putSid(12, null);
            play(9, null);
            play(12, null);
        } finally {
            LuBanAdSDK.getErrorObservers().remove(errorRecorder);
        }
        assertEquals(Arrays.asList("9 7 lr_none", "12 null null"), errors);
        assertEquals(Arrays.asList("end", "end"), ends);
        assertFalse(events.contains("adRenderingSuccess lr_none"));
    }

    @Test
    public void aPreloadedAdIsShownWhileValidAndLoadedAgainWhenNoLonger() throws Exception {
        putSid(9, 7, lr("lr_full", 1));
        preload(9);
        assertTrue(BazPreLoadHelper.isCachePosition(9));
        events.clear();
        play(9, null);
        assertFalse(events.contains("adRequest lr_full"));
        assertTrue(events.contains("adClose lr_full"));
        assertFalse(BazPreLoadHelper.isCachePosition(9));

        preload(9);
        ((IFullScreenProvider) BazPreLoadHelper.findNewPreload(9).ad).destroy();
        events.clear();
        play(9, null);
        assertEquals("adRequest lr_full", events.get(0));
        assertTrue(events.contains("adClose lr_full"));
    }
}
