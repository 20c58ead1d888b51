package com.elneren.get;

import android.app.Application;

import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.engine.AggregationEngine;
import com.elneren.get.listener.OnAdErrorListener;
import com.elneren.get.listener.OnEventAdRequestListener;
import com.elneren.get.listener.OnEventChangeListener;
import com.elneren.get.listener.OnLuBanDownloadListener;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.Parameters;
import com.elneren.get.utils.LuBanLog3;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the ad aggregation SDK: the app's settings, the default slot table per position and
 * the observers that hear every ad event.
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
     * adapters, once.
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
     * The default aggregation of a position, used until the server sends its own.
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
