package com.daldania.vit.fg.cache;

import android.text.TextUtils;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.utils.TimeUtils;
import com.daldania.vit.fg.model.HkInfo;
import com.daldania.vit.fg.model.VitroConfig;
import com.google.gson.Gson;

/**
 * The outside-app pops' stored state: the function config (HkInfo) and, per pop key, the last
 * show time and today's show count.
 */
public class VitroCache {

    private static HkInfo hkInfo;

    public static HkInfo getHkInfo() {
        if (hkInfo == null) {
            String json = MMKVUtil.get("vitro_hk_info", "");
            hkInfo = TextUtils.isEmpty(json) ? new HkInfo() : new Gson().fromJson(json, HkInfo.class);
        }
        return hkInfo;
    }

    public static void saveHkInfo(HkInfo info) {
        hkInfo = info;
        MMKVUtil.set("vitro_hk_info", new Gson().toJson(info));
    }

    public static void updateLastShowTime(String key) {
        MMKVUtil.set("vitro_last_show_" + key, System.currentTimeMillis());
    }

    public static void updateShowCount(String key) {
        String countKey = "vitro_show_count_" + key + TimeUtils.currentSysTime();
        MMKVUtil.set(countKey, MMKVUtil.get(countKey, 0) + 1);
    }

    /** A pop may show again once its interval has passed since it last showed. */
    public static boolean isCanRender(VitroConfig config) {
        long lastShowTime = MMKVUtil.get("vitro_last_show_" + config.key, 0L);
        return System.currentTimeMillis() - lastShowTime >= config.show_interval;
    }
}
