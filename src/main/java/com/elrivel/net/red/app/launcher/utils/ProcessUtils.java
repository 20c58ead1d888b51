package com.elrivel.net.red.app.launcher.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.daldania.basecommon.utils.BaseCommonUtil;

public class ProcessUtils {

    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        Context context = BaseCommonUtil.getApp();
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * True for a process that runs in this app but is not one of its own (named after another
     * package, e.g. an SDK's sandbox): it gets no start-up work at all.
     */
    public static boolean isMineProcess(Context context, String processName) {
        return processName == null || !processName.startsWith(context.getPackageName());
    }
}
