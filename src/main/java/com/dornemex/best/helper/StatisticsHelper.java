package com.dornemex.best.helper;

import com.daldania.basecommon.utils.MMKVUtil;

/**
 * Daily counters of the app's own statistics.
 */
public class StatisticsHelper {

    private static class Holder {
        private static final StatisticsHelper INSTANCE = new StatisticsHelper();
    }

    public static StatisticsHelper getInstance() {
        return Holder.INSTANCE;
    }

    /** Counts splash ads shown today. */
    public void splashAdShow() {
        String key = "splash_ad_show_" + (System.currentTimeMillis() / 86_400_000L);
        MMKVUtil.set(key, MMKVUtil.get(key, 0) + 1);
    }
}
