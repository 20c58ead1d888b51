/*
 * Keeps counters and flags for this feature through MMKVUtil under one map name. Most keys are
 * built by appending TimeUtils.currentSysTime() and, for render data, the type. updateRender
 * records how many times a type has rendered and when. For the UnLock and Timing kinds it also
 * updates the VitroCache show time and count. markReceiveLimit and isReceiveLimit write and read
 * one boolean under the same time-based key.
 */
package com.daldania.vit.fg;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.utils.TimeUtils;
import com.daldania.vit.fg.cache.VitroCache;

public class FgConfig {
    public static void updateRender(int type,String ftype) {
        String renderTmLocalKey = "key_step_app_vtr_fg_time_render" + TimeUtils.currentSysTime() + type;
        // Stored in seconds; for example, 12345678 ms becomes 12345.
        long timeMillis = System.currentTimeMillis() / 1000;

        String renderCountLocalKey = "key_step_app_vtr_fg_count_render" + TimeUtils.currentSysTime() + type;
        // The first render reads the default 0 and stores 1; each later call adds one.
        int count = FgConfig.get(renderCountLocalKey, 0);
        count++;

        FgConfig.set(renderCountLocalKey, count);

        FgConfig.set(renderTmLocalKey, timeMillis); // 秒

        // ftype must be non-null, because a string switch throws NullPointerException on null. Any
        // other value updates no VitroCache entry.
        switch (ftype) {
            case "UnLock":
                VitroCache.updateLastShowTime("vitro_unlock");
                VitroCache.updateShowCount("vitro_unlock");
                break;
            case "Timing":
                VitroCache.updateLastShowTime("timing_pop");
                VitroCache.updateShowCount("timing_pop");
                break;
        }
    }

    public static void markReceiveLimit() {
        set("key_step_app_vtr_fg_luck_receive_count" + TimeUtils.currentSysTime(), true);
    }

    public static boolean isReceiveLimit() {
        return get("key_step_app_vtr_fg_luck_receive_count" + TimeUtils.currentSysTime(), false);
    }

    public static boolean isNotificationStyle(int type) {
        // True exactly for types 6 through 10; for example, 7 gives true, while 5 or 11 give
        // false.
        boolean istype = type == 6
                || type == 8
                || type == 9
                || type == 7
                || type == 10;
        String msg = type + "isNotificationStyle:" + istype;
        return istype;
    }

    public static void set(String localKey, Object value) {
        // Every key shares this one map name, so keys must be unique across the whole class.
        MMKVUtil.set("key_step_app_vtr_fg_map", localKey, value);
    }

    public static <T> T get(String localKey, T defaultValue) {
        return MMKVUtil.get("key_step_app_vtr_fg_map", localKey, defaultValue);
    }
}
