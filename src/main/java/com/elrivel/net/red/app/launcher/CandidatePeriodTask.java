package com.elrivel.net.red.app.launcher;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.utils.CommonUtils;

/**
 * Every 30 s while the process lives, asks the router to bring the ongoing notification's step
 * count up to date (event 11).
 */
public class CandidatePeriodTask {

    public static final long PERIOD_MS = 30_000L;
    private boolean started;

    private static class Holder {
        private static final CandidatePeriodTask INSTANCE = new CandidatePeriodTask();
    }

    public static CandidatePeriodTask getInstance() {
        return Holder.INSTANCE;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            EventBinder.getInstance().navEvent(new EventMessage<>(11));
            CommonUtils.mHandler.postDelayed(this, PERIOD_MS);
        }
    };

    public void start() {
        if (started) {
            return;
        }
        started = true;
        CommonUtils.mHandler.postDelayed(tick, PERIOD_MS);
    }
}
