package com.elneren.get.xlx.manager;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

/**
 * Starts the voice-read SDK once per process with the app's id and secret and answers each caller;
 * a failed start is tried again by the next caller.
 */
public class XlxSdk {

    public boolean isInitSuccess = false;

    public static class SingletonHolder {
        public static XlxSdk instance = new XlxSdk();

        private SingletonHolder() {
        }
    }

    public static XlxSdk getInstance() {
        return SingletonHolder.instance;
    }

    /** key: the caller (position followed by slot id), as the other networks' set-ups take it. */
    public synchronized void init(String key, LubanCommonLbSdk.OnInitListener listener) {
        if (!isInitSuccess) {
            try {
                SpeechVoiceSdk.init(BaseCommonUtil.getApp(), LubanCommonLbAdConfig.APP_ID_XLX, LubanCommonLbAdConfig.APP_SECRET_XLX);
                isInitSuccess = true;
            } catch (Exception e) {
                listener.error(0, "init_error " + key + ": " + e.getMessage());
                return;
            }
        }
        listener.success();
    }
}
