package com.elrivel.net.red.module.home.essay.cache;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TimeUtils;

/**
 * Today's values of the essay tabs (check-ins): keys are kept per day.
 */
public class EssayCache {

    private static String dayKey(String key) {
        return "essay_" + TimeUtils.currentSysTime() + "_" + key;
    }

    public static <T> T get(String key, T defaultValue) {
        return MMKVUtil.get(dayKey(key), defaultValue);
    }

    public static void set(String key, Object value) {
        MMKVUtil.set(dayKey(key), value);
    }
}
