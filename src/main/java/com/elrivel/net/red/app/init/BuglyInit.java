/*
 * Initialises Bugly crash reporting in the main process only, with the app channel, a report delay
 * and a debug flag taken from CommonUtils.isDev.
 */
package com.elrivel.net.red.app.init;

import android.app.Application;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.lock.utils.SystemHelper;

public class BuglyInit implements IAppInit {
    @Override
    public void init(Application application) {
        boolean isDebug = CommonUtils.isDev(application);
        // Checked here as well, so this initialiser does nothing when called outside the main
        // process.
        if(SystemHelper.isMainProcess()) {
            // 30 * 1024 = 30720.
            BuglyLog.setCache(30 * 1024);
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
            strategy.setAppChannel(CommonUtils.getChannel(application) + "");//String格式 设置版本渠道号
            // 15 * 1000 = 15000 milliseconds, a 15 second report delay.
            strategy.setAppReportDelay(15 * 1000);//设置上报延迟时间
            CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", isDebug, strategy);
        }
    }
}
