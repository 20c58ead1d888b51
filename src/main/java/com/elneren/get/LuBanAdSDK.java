package com.elneren.get;

import android.app.Application;

import com.daldania.basecommon.utils.TokenUtils;
import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.engine.AggregationEngine;
import com.elneren.get.listener.OnAdErrorListener;
import com.elneren.get.listener.OnEventAdRequestListener;
import com.elneren.get.listener.OnEventChangeListener;
import com.elneren.get.listener.OnLuBanDownloadListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.utils.LuBanLog3;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Entry of the ad aggregation SDK: the app's settings, the slot table per position (the app's
 * defaults, else the server's) and the observers that hear every ad event.
 */
public class LuBanAdSDK {

    private static Application application;
    private static String appId;
    private static String channel;
    private static boolean initialized;

    private static final Map<Integer, Aggregation> sids = new ConcurrentHashMap<>();
    private static final List<OnEventChangeListener> eventObservers = new CopyOnWriteArrayList<>();
    private static final List<OnAdErrorListener> errorObservers = new CopyOnWriteArrayList<>();
    private static final List<OnEventAdRequestListener> requestObservers = new CopyOnWriteArrayList<>();
    private static OnLuBanDownloadListener downloadListener;

    /**
     * Keeps the app's settings; runs in every start, before the agreement.
     */
    public static void preInit(Application app, String appid, String channelName, boolean debug) {
        application = app;
        appId = appid;
        channel = channelName;
        LubanCommonLbSdk.isDebug = debug;
    }

    /**
     * The ad-network adapters, each in its own module: those present register themselves (by
     * their network id) at init.
     */
    static final String[] ADAPTERS = {
            "com.elneren.get.lr.LbLanRen",
            "com.elneren.get.sigmob.LbSigmob",
            "com.elneren.get.xlx.LbXinLiangXiang",
            "com.elneren.get.xiaomi.LbXiaomi",
            "com.elneren.get.oppo.LbOppo",
            "com.elneren.get.ks.LbKuaiShou",
            "com.elneren.get.pangolin.LbPangolin",
            "com.elneren.get.mtg.LbMtg",
    };

    /**
     * Makes the SDK ready to load ads (once a user has agreed and is known): registers the
     * adapters and asks for the position tables, once.
     */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        for (String name : ADAPTERS) {
            try {
                ((LbCommonAdIsvr) Class.forName(name).newInstance()).onAdListener();
            } catch (ReflectiveOperationException | LinkageError e) {
                LuBanLog3.e("adapter " + name + " not registered: " + e);
            }
        }
        loadSid();
    }

    /**
     * Asks the ad-config server (BASE_URL + "position", with the LuBan app id, the channel and the
     * user) for the app's position tables: {"code":200,"data":{"position":{type, style_type, data:
     * [{pid, sid, render_type}, ...]}, ...}}. Each table it sends replaces that position's; without
     * an answer the tables stay as they are.
     */
    public static void loadSid() {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", LubanCommonLbAdConfig.APP_ID_LB);
        params.put("channel", channel);
        params.put("user_id", TokenUtils.getUserID());
        Request request = new Request.Builder().url(LubanCommonLbSdk.BASE_URL + "position")
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(params))).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LuBanLog3.e("position tables not loaded: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    Map<Integer, Aggregation> tables = new Gson().fromJson(answer.get("data"),
                            new TypeToken<Map<Integer, Aggregation>>() { }.getType());
                    for (Map.Entry<Integer, Aggregation> table : tables.entrySet()) {
                        for (AdData adData : table.getValue().data) {
                            adData.type = table.getValue().type;
                            adData.style_type = table.getValue().style_type;
                        }
                        putSid(table.getKey(), table.getValue());
                    }
                } catch (RuntimeException e) {
                    LuBanLog3.e("position tables not read: " + e);
                }
            }
        });
    }

    public static boolean isInit() {
        return initialized;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getChannel() {
        return channel;
    }

    /**
     * The aggregation of a position: the app's default, until the server sends its own.
     */
    public static void putSid(int position, Aggregation aggregation) {
        if (aggregation == null) {
            sids.remove(position);
        } else {
            sids.put(position, aggregation);
        }
    }

    public static Aggregation getSid(int position) {
        return sids.get(position);
    }

    /**
     * Loads (and, for loadWay 101, shows) the ad of parameters.position through its aggregation
     * (AggregationEngine).
     */
    public static void play(Parameters parameters) {
        AggregationEngine.getInstance().play(parameters);
    }

    public static void registerEventObsver(OnEventChangeListener listener) {
        if (listener != null && !eventObservers.contains(listener)) {
            eventObservers.add(listener);
        }
    }

    public static void registerErrorObsver(OnAdErrorListener listener) {
        if (listener != null && !errorObservers.contains(listener)) {
            errorObservers.add(listener);
        }
    }

    public static void registerEventAdRequestObsver(OnEventAdRequestListener listener) {
        if (listener != null && !requestObservers.contains(listener)) {
            requestObservers.add(listener);
        }
    }

    public static void registerLuBanDownloadListener(OnLuBanDownloadListener listener) {
        downloadListener = listener;
    }

    public static OnLuBanDownloadListener getDownloadListener() {
        return downloadListener;
    }

    public static List<OnEventChangeListener> getEventObservers() {
        return eventObservers;
    }

    public static List<OnAdErrorListener> getErrorObservers() {
        return errorObservers;
    }

    public static List<OnEventAdRequestListener> getEventAdRequestObservers() {
        return requestObservers;
    }
}
