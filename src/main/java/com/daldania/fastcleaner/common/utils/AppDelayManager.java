package com.daldania.fastcleaner.common.utils;

import android.content.Context;

import com.daldania.basecommon.utils.MMKVUtil;

/**
 * How long (ms) the permanent notification service waits after start-up; set by the server.
 */
public class AppDelayManager {

    private static class Holder {
        private static final AppDelayManager INSTANCE = new AppDelayManager();
    }

    public static AppDelayManager getInstance() {
        return Holder.INSTANCE;
    }

    public long getTime(Context context) {
        return MMKVUtil.get("key_app_delay_time", 0L);
    }
}
