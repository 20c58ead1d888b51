package com.elneren.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.elneren.get.common.AvsBaseAdEventHelper;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.engine.AggregationEngine;
import com.elneren.get.listener.OnEventAdRequestListener;
import com.elneren.get.listener.OnEventChangeListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.pangolin.LbPangolin;
import com.elrivel.net.red.app.launcher.StepDef;
import com.elrivel.net.red.network.RemoteControl;
import com.elrivel.net.red.server.LocalBackend;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The positions' tables from the ad-config server, and the engine's hooks for the position's config:
 * a request held back, one that times out, a preloaded ad served by force.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigTest extends AdapterTestBase {

    final Application app = RuntimeEnvironment.getApplication();
    final List<String> hooks = Collections.synchronizedList(new ArrayList<>());
    boolean intercept;

    @Before
    public void registerHooks() {
        Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{OnEventAdRequestListener.class, OnEventChangeListener.class}, (proxy, method, args) -> {
                    if (method.getName().matches("pageShow|adDefNetTimeOut|adTimeInterval|adCount|adNewInstalProtect|force.*|render.*")) {
                        hooks.add(method.getName() + (args.length > 1 && args[1] instanceof Integer ? " " + args[1] : ""));
                    }
                    return method.getReturnType() == boolean.class ? intercept : null;
                });
        LuBanAdSDK.registerEventAdRequestObsver((OnEventAdRequestListener) recorder);
        LuBanAdSDK.registerEventObsver((OnEventChangeListener) recorder);
    }

    @Test
    public void theServersTablesReplaceTheDefaultsAndNoAnswerKeepsThem() throws Exception {
        StepDef.loadDef("");
        RemoteControl.getInstance().refreshAdInit(app);
        Thread.sleep(500);
        assertEquals("YOUR_AD_SLOT_ID_01", LuBanAdSDK.getSid(1).data.get(0).sid);

        LocalBackend backend = new LocalBackend();
        backend.setConfig("positions", JsonParser.parseString(
                "{\"1\":{\"type\":3,\"data\":[{\"pid\":10,\"sid\":\"s_splash\",\"render_type\":1}]}}").getAsJsonObject());
        backend.start(18765);
        try {
            RemoteControl.getInstance().refreshAdInit(app);
            for (int i = 0; i < 50 && LuBanAdSDK.getSid(1).data.get(0).pid != 10; i++) {
                Thread.sleep(50);
            }
        } finally {
            backend.stop();
        }
        AdData splash = LuBanAdSDK.getSid(1).data.get(0);
        assertEquals("s_splash", splash.sid);
        assertEquals(3, splash.type);
        assertEquals("YOUR_AD_SLOT_ID_04", LuBanAdSDK.getSid(2).data.get(0).sid);
    }

    @Test
    public void aRequestIsHeldBackForTheProtectionAfterInstallTheIntervalAndTheDailyCount() throws Exception {
        putSid(71, 1, new AdData(1, "c_reward", 1));
        Aggregation config = LuBanAdSDK.getSid(71);
        config.new_install_protect = 600;
        config.time_interval = 30;
        config.day_count = 2;
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.firstInstallTime = System.currentTimeMillis();
        play(71, null);
        info.firstInstallTime -= 600_000;
        play(71, null);
        play(71, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        play(71, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        play(71, null);
        assertEquals(Arrays.asList("adNewInstalProtect 600", "pageShow", "adTimeInterval 30", "pageShow", "adCount 2"), hooks);
        assertEquals(Arrays.asList("end", "complete c_reward", "end", "end", "complete c_reward", "end", "end"), ends);
    }

    @Test
    public void aRequestNoSourceAnswersEndsAtTheDefaultTimeout() throws Exception {
        LubanCommonLbSdk.registerAdapter(99, new LbPangolin() {
            @Override
            public boolean onAdLoadReward(Parameters parameters, Aggregation aggregation, AdData adData, CvsaOnAdResponseListener listener) {
                return true;
            }
        });
        putSid(72, 1, new AdData(99, "silent", 1));
        play(72, null);
        assertTrue(ends.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AggregationEngine.DEF_NET_TIME_OUT));
        assertEquals(Arrays.asList("adDefNetTimeOut"), hooks);
        assertEquals(Arrays.asList("end"), ends);
    }

    @Test
    public void aPreloadedAdServedInPlaceOfARequestIsAForcedFillUnlessIntercepted() throws Exception {
        List<String> tracked = new ArrayList<>();
        AvsBaseAdEventHelper.registerOnForceTrackingListener((parameters, aggregation, adData, tracking) -> tracked.add(tracking));
        putSid(73, 1, new AdData(1, "c_reward", 1));
        for (boolean intercepted : new boolean[]{false, true}) {
            Parameters preload = new Parameters(page(), 73);
            preload.setLoadWay(AggregationEngine.LOAD_WAY_PRELOAD);
            LuBanAdSDK.play(preload);
            settle();
            intercept = intercepted;
            events.clear();
            play(73, null);
            assertEquals(intercepted, events.contains("adRequest c_reward"));
            assertTrue(events.contains("adClose c_reward"));
        }
        assertEquals(Arrays.asList("renderForceIntercept", "forcePosFill", "pageShow", "renderForceIntercept", "pageShow"), hooks);
        assertEquals(Arrays.asList("preload"), tracked);
        assertFalse(hooks.contains("adDefNetTimeOut"));
    }
}
