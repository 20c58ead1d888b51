package com.dornemex.best.scanner;

import com.daldania.basecommon.utils.MMKVUtil;

/**
 * Remembers when each cleaner entrance was last used.
 */
public class DataScanner {

    /** How long an entrance counts as done after use. */
    private static final long COOLING_MS = 3 * 60 * 1000L;

    private static class Holder {
        private static final DataScanner INSTANCE = new DataScanner();
    }

    public static DataScanner getInstance() {
        return Holder.INSTANCE;
    }

    /** Marks the entrance as used now. */
    public void useEntrance(int entrance) {
        MMKVUtil.set("entrance_used_" + entrance, System.currentTimeMillis());
    }

    /** True while the entrance was used less than three minutes ago. */
    public boolean isCoolingEntrance(int entrance) {
        long last = MMKVUtil.get("entrance_used_" + entrance, 0L);
        return last > 0 && System.currentTimeMillis() - last < COOLING_MS;
    }
}
