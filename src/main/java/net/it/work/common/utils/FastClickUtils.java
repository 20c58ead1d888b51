package net.it.work.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Tells a repeated tap on the same view within half a second apart from a real one.
 */
public class FastClickUtils {

    private static final long INTERVAL = 500;
    private static final FastClickUtils INSTANCE = new FastClickUtils();
    private final WeakHashMap<View, Long> lastClicks = new WeakHashMap<>();

    public static FastClickUtils getInstance() {
        return INSTANCE;
    }

    public boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.put(view, now);
        return last != null && now - last < INTERVAL;
    }
}
