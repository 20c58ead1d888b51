package com.elrivel.net.red.app.launcher;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.manager.StartInfoManager;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.elrivel.net.red.network.RemoteControl;
import com.elrivel.net.red.vitro.TimingPopManager;

/**
 * Every 30 s while the process lives, asks the router to bring the ongoing notification's step
 * count up to date (event 11), refreshes the remote configs (each within its throttle) and runs
 * the timed pop's check. Starting it fetches the lock and ad-init configs once.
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
            TimingPopManager.requestHkInfo(BaseCommonUtil.getApp());
            RemoteControl.getInstance().refreshNotiClearConfig(BaseCommonUtil.getApp());
            RemoteControl.getInstance().refreshBatteryPower();
            TimingPopManager.startTiming(StartInfoManager.getInstance().getStartInfo());
            CommonUtils.mHandler.postDelayed(this, PERIOD_MS);
        }
    };

    public void start() {
        if (started) {
            return;
        }
        started = true;
        RemoteControl.getInstance().refreshLockConfig(BaseCommonUtil.getApp());
        RemoteControl.getInstance().refreshAdInit(BaseCommonUtil.getApp());
        RemoteControl.getInstance().updateDownloadDate();
        CommonUtils.mHandler.postDelayed(tick, PERIOD_MS);
    }
}
