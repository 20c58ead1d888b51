package com.daldania.fastcleaner.common.manager;

import android.content.Context;
import android.os.PowerManager;

import com.daldania.basecommon.utils.BaseCommonUtil;

/**
 * The device's screen state.
 */
public class MyPowerManager {

    private static class Holder {
        private static final MyPowerManager INSTANCE = new MyPowerManager();
    }

    public static MyPowerManager getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) BaseCommonUtil.getApp().getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }
}
