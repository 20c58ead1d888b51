package com.elrivel.net.red.glue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ad.server.LocalAdServer;
import com.ad.util.ApiClient;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the glue tests share: the LR source's ad-config server, its slot tables, and waiting. */
final class GlueRuns {
    private GlueRuns() {
    }

    /** The ad-config server with the app's LR key and a CSJ slot per LR ad slot id. */
    static LocalAdServer lrServer(String... slots) throws Exception {
        LocalAdServer server = new LocalAdServer();
        server.addApp("lr-test-key", "lr-test-secret");
        server.putPlatform(2, "5001");
        for (String slot : slots) {
            server.putPosition(new JSONObject().put("position_id", slot).put("timeout", 2000)
                    .put("slots", new JSONArray().put(new JSONObject().put("code_id", "c_" + slot)
                            .put("platform", 2).put("price_type", 1).put("prices", new JSONArray().put(10)))));
        }
        ApiClient.setAdUrl(server.adUrl());
        ApiClient.setLogUrl(server.logUrl());
        LubanCommonLbAdConfig.APP_KEY_LANREN = "lr-test-key";
        LubanCommonLbAdConfig.APP_KEY_SECRET_LANREN = "lr-test-secret";
        return server;
    }

    /** A position whose slot table names the LR source (adapter id 9) alone. */
    static void putLrSid(int position, int type, String sid) {
        Aggregation aggregation = new Aggregation();
        aggregation.type = type;
        AdData adData = new AdData(9, sid, 1);
        adData.type = type;
        aggregation.data = new ArrayList<>();
        aggregation.data.add(adData);
        LuBanAdSDK.putSid(position, aggregation);
    }

    /** Runs the main looper (and lets the network and ad threads answer) until the condition holds. */
    static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
