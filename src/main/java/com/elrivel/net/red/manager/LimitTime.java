package com.elrivel.net.red.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Waits for some work for at least minTime and at most maxTime (ms), then reports once on the main
 * thread: type 1 when the work ended it (forceProcessing, held back until minTime has passed),
 * type 2 when maxTime ran out first.
 */
public class LimitTime {
    public static final int TYPE_FORCE = 1;
    public static final int TYPE_TIMEOUT = 2;

    private final long minTime;
    private final long maxTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeEndLister listener;
    private long startTime;
    private boolean ended;

    public LimitTime(long minTime, long maxTime) {
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    public void startProcessing(OnTimeEndLister listener) {
        this.listener = listener;
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(() -> end(TYPE_TIMEOUT), maxTime);
    }

    public void forceProcessing() {
        long left = minTime - (SystemClock.elapsedRealtime() - startTime);
        handler.postDelayed(() -> end(TYPE_FORCE), Math.max(0, left));
    }

    private void end(int type) {
        if (ended || listener == null) {
            return;
        }
        ended = true;
        handler.removeCallbacksAndMessages(null);
        listener.onTimeEnd(type, minTime, maxTime);
    }

    public interface OnTimeEndLister {
        void onTimeEnd(int type, long minTime, long maxTime);
    }
}
