package net.it.work.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops repeats: a key (a view, or a name) counts as a fast click when it came again within
 * 500 ms.
 */
public class FastClickUtils {

    /** Key of the home card's step messages. */
    public static final String RANOM_MSG1 = "random_msg1";
    private static final long INTERVAL = 500;

    private static final FastClickUtils INSTANCE = new FastClickUtils();

    public static FastClickUtils getInstance() {
        return INSTANCE;
    }

    private final Map<Object, Long> lastTimes = new HashMap<>();

    public boolean isFastClick(Object key) {
        long now = android.os.SystemClock.elapsedRealtime();
        Long last = lastTimes.get(key);
        if (last != null && now - last < INTERVAL) {
            return true;
        }
        lastTimes.put(key, now);
        return false;
    }
}
