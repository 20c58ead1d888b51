package com.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.ad.adManager.AdConfig;
import com.ad.adManager.AdManager;
import com.ad.adManager.LoadAdError;
import com.ad.api.AdConfig2;
import com.ad.cache.CacheManager;
import com.ad.server.LocalAdServer;
import com.ad.util.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared set-up of the ad layer's job tests: the local ad server with an app key and the ids of
 * every platform, AdManager.initConfig against it, and listeners that record what they are told.
 */
public abstract class AdTestBase {

    LocalAdServer server;
    Application app;
    Activity activity;
    /** Each listener call as "method" (and the error code or eCPM where one is passed). */
    final List<String> calls = new ArrayList<>();
    /** The arguments of the last call of each method. */
    final Map<String, Object[]> args = new HashMap<>();
    /** Whether init asks for the reward preloads (with a platform id in the config, as they need). */
    boolean preloadReward;

    @Before
    public void setUpServer() throws Exception {
        AdManager.instance = null;
        AdConfig2.instance = null;
        CacheManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new LocalAdServer();
        server.addApp("key1", "secret1");
        server.putPlatform(1, "1110");
        server.putPlatform(2, "5002");
        server.putPlatform(3, "90010");
        server.putPlatform(6, "b6006");
        server.putPlatform(8, "5008");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Puts a position whose slots are given, plus the extra settings given as key/value pairs. */
    void position(String id, JSONObject[] slots, Object... settings) throws Exception {
        JSONObject position = new JSONObject().put("position_id", id).put("slots", new JSONArray());
        for (JSONObject slot : slots) {
            position.getJSONArray("slots").put(slot);
        }
        for (int i = 0; i < settings.length; i += 2) {
            position.put((String) settings[i], settings[i + 1]);
        }
        server.putPosition(position);
    }

    static JSONObject slot(String codeId, int platform, Object... settings) throws Exception {
        JSONObject slot = new JSONObject().put("code_id", codeId).put("platform", platform)
                .put("price_type", 1).put("prices", new JSONArray().put(10));
        for (int i = 0; i < settings.length; i += 2) {
            slot.put((String) settings[i], settings[i + 1]);
        }
        return slot;
    }

    static JSONObject[] slots(JSONObject... slots) {
        return slots;
    }

    void init() throws Exception {
        AdConfig.Builder builder = new AdConfig.Builder(app).setAppKey("key1").setAppSecret("secret1")
                .enablePangle().enableAdnet().enableKuaiShou().enableBD().enableHW().enableGromore();
        if (preloadReward) {
            builder.setKsid("90010").setEnablePreLoadReward(true);
        }
        builder.adUrl = server.adUrl();
        builder.logUrl = server.logUrl();
        AdManager.initConfig(builder.build(), app);
        settle();
    }

    /** Runs the main looper and the api thread until neither has work left. */
    static void settle() throws Exception {
        for (int i = 0; i < 4; i++) {
            ApiClient.getExecutor().submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A listener of the given interface that records every call. */
    @SuppressWarnings("unchecked")
    <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == a[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            String call = method.getName();
            if (a != null && a.length > 0 && a[a.length - 1] instanceof LoadAdError) {
                call += " " + ((LoadAdError) a[a.length - 1]).getCode();
            } else if (a != null && a.length == 2 && a[1] instanceof Float) {
                call += " " + a[1];
            }
            calls.add(call);
            args.put(method.getName(), a);
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    <T> T arg(String method) {
        return (T) args.get(method)[0];
    }

    /** The request ids of the server's events of one topic. */
    List<String> requestIds(String topic) {
        List<String> ids = new ArrayList<>();
        for (JSONObject event : server.events(topic)) {
            ids.add(event.optString("req_id"));
        }
        return ids;
    }
}
