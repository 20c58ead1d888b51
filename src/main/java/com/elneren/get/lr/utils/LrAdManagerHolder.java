package com.elneren.get.lr.utils;

import com.ad.adManager.AdConfig;
import com.ad.adManager.AdManager;
import com.ad.util.ApiClient;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings up the LR source's ad layer (com.ad) with the app's LR key and secret and the networks'
 * app ids (a network without one takes the id the ad-config server gives), and answers
 * each caller when the layer holds its loader: success, or an error when the ad-config server
 * refused it (the next call tries again).
 */
public class LrAdManagerHolder {

    private final List<LubanCommonLbSdk.OnInitListener> waiting = new ArrayList<>();

    public static LrAdManagerHolder getInstance() {
        return SingletonHolder.instance;
    }

    public synchronized void init(LubanCommonLbSdk.OnInitListener listener) {
        if (isReady()) {
            listener.success();
            return;
        }
        waiting.add(listener);
        if (waiting.size() > 1) {
            return;
        }
        AdConfig config = new AdConfig.Builder(BaseCommonUtil.getApp())
                .setAppKey(LubanCommonLbAdConfig.APP_KEY_LANREN)
                .setAppSecret(LubanCommonLbAdConfig.APP_KEY_SECRET_LANREN)
                .setCsjid(LubanCommonLbAdConfig.APP_ID_CSJ)
                .setGdtid(LubanCommonLbAdConfig.APP_ID_GDT)
                .setKsid(LubanCommonLbAdConfig.APP_ID_KS)
                .setBdid(LubanCommonLbAdConfig.APP_ID_BD)
                .setDebug(LubanCommonLbSdk.isDebug)
                .build();
        AdManager.initConfig(config, BaseCommonUtil.getApp());
        // The layer's set-up requests run in order on its api thread: once this task runs there, it
        // has its answer.
        ApiClient.getExecutor().execute(() -> AxsBaseAdCommonUtils.mHandler.post(this::answer));
    }

    private boolean isReady() {
        return AdManager.instance instanceof AdManager && ((AdManager) AdManager.instance).origin != null;
    }

    private synchronized void answer() {
        boolean ready = isReady();
        List<LubanCommonLbSdk.OnInitListener> listeners = new ArrayList<>(waiting);
        waiting.clear();
        for (LubanCommonLbSdk.OnInitListener listener : listeners) {
            if (ready) {
                listener.success();
            } else {
                listener.error(-101, "LR ad layer not initialised");
            }
        }
    }

    public static class SingletonHolder {
        public static LrAdManagerHolder instance = new LrAdManagerHolder();

        private SingletonHolder() {
        }
    }
}
