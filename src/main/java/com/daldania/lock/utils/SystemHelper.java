package com.daldania.lock.utils;

import android.content.Context;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elrivel.net.red.app.launcher.utils.ProcessUtils;

/**
 * Which process this is, and whether the app is in the foreground.
 */
public class SystemHelper {

    public static boolean isMainProcess() {
        String name = ProcessUtils.getCurrentProcessName();
        return name != null && BaseCommonUtil.getApp() != null
                && name.equals(BaseCommonUtil.getApp().getPackageName());
    }

    /** The keep-alive daemon process ("<package>:daemon"). */
    public static boolean isDaemonProcess() {
        String name = ProcessUtils.getCurrentProcessName();
        return name != null && name.endsWith(":daemon");
    }

    public static boolean isRunningForeground(Context context) {
        return BaseCommonUtil.mActivityLifecycleCallbacks != null
                && BaseCommonUtil.mActivityLifecycleCallbacks.isForeground();
    }
}
