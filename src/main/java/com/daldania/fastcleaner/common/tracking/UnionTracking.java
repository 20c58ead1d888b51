package com.daldania.fastcleaner.common.tracking;

import android.app.Application;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.network.request.RequestHelper;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Parameters;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own event tracking: each event is posted to the API server's "track/union" once the
 * user may be tracked (CommonUtils.canDoSomething).
 */
public class UnionTracking {

    private static String channel;
    private static boolean debug;

    public static void init(Application app, String channelName, boolean isDebug) {
        channel = channelName;
        debug = isDebug;
    }

    private static void send(String event, Map<String, Object> fields) {
        if (!CommonUtils.canDoSomething() || !RequestHelper.getInstance().isInit()) {
            return;
        }
        fields.put("event", event);
        fields.put("channel", channel);
        fields.put("debug", debug);
        RequestHelper.getInstance().post("track/union", fields, Object.class, 0, null);
    }

    private static Map<String, Object> ad(int type, Parameters parameters, AdData adData) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ad_type", type);
        if (parameters != null) {
            fields.put("position", parameters.position);
        }
        if (adData != null) {
            fields.put("sid", adData.sid);
            fields.put("pid", adData.pid);
        }
        return fields;
    }

    public static void extEvent(int code) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("code", code);
        send("ext", fields);
    }

    public static void adPageShow(int position, int scene) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("position", position);
        fields.put("scene", scene);
        send("ad_page_show", fields);
    }

    public static void startLuach() {
        send("start_launch", new HashMap<>());
    }

    /** The first tracked event of a registered user; sent once. */
    public static void register() {
        MMKVUtil.set("tracking_register", true);
        send("register", new HashMap<>());
    }

    public static void marketDataEvent(String installData) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("install", installData);
        send("market_data", fields);
    }

    public static void adRequest(int type, Parameters parameters, int ordinaryFill, AdData adData) {
        Map<String, Object> fields = ad(type, parameters, adData);
        fields.put("ordinary", ordinaryFill);
        send("ad_request", fields);
    }

    public static void adFill(int type, Parameters parameters, int ordinaryFill, AdData adData) {
        Map<String, Object> fields = ad(type, parameters, adData);
        fields.put("ordinary", ordinaryFill);
        send("ad_fill", fields);
    }

    public static void adFillFail(int type, Parameters parameters, AdData adData, int errCode, String errMsg) {
        Map<String, Object> fields = ad(type, parameters, adData);
        fields.put("err_code", errCode);
        fields.put("err_msg", errMsg);
        send("ad_fill_fail", fields);
    }

    public static void adRendering(int type, Parameters parameters, AdData adData) {
        send("ad_rendering", ad(type, parameters, adData));
    }

    public static void adRenderingSuccess(int type, Parameters parameters, AdData adData) {
        send("ad_rendering_success", ad(type, parameters, adData));
    }

    public static void adRenderFail(int type, Parameters parameters, AdData adData, String errMsg) {
        Map<String, Object> fields = ad(type, parameters, adData);
        fields.put("err_msg", errMsg);
        send("ad_render_fail", fields);
    }

    public static void adClick(int type, Parameters parameters, AdData adData) {
        send("ad_click", ad(type, parameters, adData));
    }

    public static void posAdRequest(int type, Parameters parameters, AdData adData) {
        send("pos_request", ad(type, parameters, adData));
    }

    public static void posAdFill(boolean force, int type, Parameters parameters, AdData adData) {
        Map<String, Object> fields = ad(type, parameters, adData);
        fields.put("force", force);
        send("pos_fill", fields);
    }

    public static void posFillFail(int type, Parameters parameters) {
        send("pos_fill_fail", ad(type, parameters, null));
    }

    public static void posAdShowSuccess(int type, Parameters parameters) {
        send("pos_show_success", ad(type, parameters, null));
    }

    public static void posShowFail(int type, Parameters parameters) {
        send("pos_show_fail", ad(type, parameters, null));
    }
}
