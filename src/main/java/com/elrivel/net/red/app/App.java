/*
 * Sets up the application separately for each process. onCreate records the process identity and
 * returns early for processes that ProcessUtils.isMineProcess or SystemHelper.isDaemonProcess
 * reports. In the main process it runs AppAnchors.preInt, then the IAppInit list, then init
 * according to the saved agreement flag, while other processes only pre-initialise and start
 * UmSdk. The static instance, assigned in onCreate, is how getInstance, getPm and AppAnchors reach
 * this object, so they need onCreate to have run. Each public init entry point creates the
 * AppAnchors field on demand and forwards the channel, debug flag and process data to it.
 */
package com.elrivel.net.red.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elrivel.net.red.activity.AdSplash02Activity;
import com.elrivel.net.red.app.init.BuglyInit;
import com.elrivel.net.red.app.init.IAppInit;
import com.elrivel.net.red.app.init.initTask;
import com.elrivel.net.red.app.launcher.AppAnchors;
import com.elrivel.net.red.app.launcher.InitTask;
import com.elrivel.net.red.app.launcher.utils.ProcessUtils;
import com.elrivel.net.red.delay.DelayAliveManager;
import com.dornemex.best.model.LauncherInfo;
import com.dornemex.best.notify.service.LockNotificationService;
import com.dornemex.best.notify.service.LockNotificationUtil;
import com.dornemex.best.notify.service.LockServiceUtil;
import com.daldania.LockApplication;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.fastcleaner.common.utils.AppDelayManager;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.fastcleaner.common.utils.SystemUtil;
import com.daldania.lock.utils.SystemHelper;
import com.daldania.umeng.UmSdk;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class App extends LockApplication implements Thread.UncaughtExceptionHandler {

    public boolean isDebug ;

    private String channel;

    /**
     * Created while the Application object is constructed, so it is bound to the main thread's
     * looper; AppAnchors.init posts its delayed startApp through it.
     */
    public   Handler mHandler = new Handler();
    private AppAnchors anchors;
    private String processName;

    private boolean isMainProcess;

    /**
     * Assigned in onCreate before any process check, so it is set in every process, including
     * those that return early.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    private static PackageManager packageManager;

    /**
     * Lazily caches the PackageManager, but it dereferences instance, so calling it before
     * onCreate throws NullPointerException.
     */
    public static PackageManager getPm() {
        if (packageManager == null) {
            packageManager = instance.getPackageManager();
        }
        return packageManager;
    }

    private void saveDeviceToken(String token) {
        // Stores the push token under um_device_token only in the main process and only when the
        // token is non-empty; a null or empty token leaves any earlier value in place.
        if(isMainProcess){
            if(!TextUtils.isEmpty(token)) {
                MMKVUtil.set("um_device_token", token);
            }
        }
    }



    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // When CommonUtils reports a non-standard mode, onTraceApp is called twice with the
        // app_attachBaseContext label, first with true and then with false.
        if(!CommonUtils.isStandard(context)) {
            LaunchManager.onTraceApp(this, "app_attachBaseContext", true);
            LaunchManager.onTraceApp(this, "app_attachBaseContext", false);
        }
    }

    private void preInitAnchors(){
        if(anchors == null){
            anchors = new AppAnchors();
        }
        // Runs the shared pre-initialisation (MMKV, network, ad SDK settings, UmSdk, developer
        // kits) before any IAppInit task or init call in onCreate.
        anchors.preInt(isDebug,channel,this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isMainProcess = SystemHelper.isMainProcess();
        instance = this;
        processName = ProcessUtils.getCurrentProcessName();
        // Runs before the early returns, so DelayAliveManager sees every process name, including
        // those that skip the rest of startup.
        DelayAliveManager.INSTANCE.checkProcess(instance,processName);

        //判断是不是自己的进程
        if(ProcessUtils.isMineProcess(this,processName))
            return;
        //判断是不是常驻进程
        if(SystemHelper.isDaemonProcess())
            return;

        // Only processes that pass both checks above get here; the others keep isDebug false and
        // channel null.
        isDebug = CommonUtils.isDev(this);
        // Appending an empty string turns whatever getChannel returns into a String before it is
        // handed to the SDKs.
        channel = CommonUtils.getChannel(this) + "";
        //判断友盟是否是主进程
        if (isMainProcess) {
            //关闭 android P 的弹框提示
            SystemUtil.closeAndroidPDialog();
            //主进程
            if(isMainProcess){
                preInitAnchors();
                List<IAppInit> configs = new ArrayList<>();
                configs.add(new initTask());
                // Each IAppInit runs synchronously with this Application, in the order it was
                // added to the list.
                for (IAppInit config : configs) {
                    config.init(this);
                }
                if (!CommonUtils.isStandard()) {
                    LaunchManager.onTraceApp(this, "app_onCreate", false);
                }
                if(!isDebug) {
                    // Only release builds send crashes to uncaughtException below; debug builds
                    // keep the platform's handler.
                    Thread.setDefaultUncaughtExceptionHandler(this);
                }
                final boolean isStandard = CommonUtils.isStandard();
                anchors = new AppAnchors();
                // Whether the user has accepted the agreement, which is false on a first launch
                // when nothing is stored yet.
                final boolean isAgree = SharedPrefsUtil.getBoolean(this, "key_is_agree_agreement", false);
                // In standard mode initialisation waits until the agreement is accepted; otherwise
                // init always runs, and isAgree only decides whether AppAnchors starts the app at
                // once or after a 300 ms delay.
                if (isStandard) {
                    if(isAgree){
                        init(true);
                    }
                } else {
                    init(isAgree);
                }
            }

        } else {
            // Non-main processes skip AppAnchors entirely and only pre-initialise and start UmSdk
            // with this process's channel and debug flag.
            UmSdk.getInstance().preInit(this, "YOUR_UMENG_APP_KEY",
                "YOUR_UMENG_MESSAGE_SECRET",
                channel, isDebug);
            //获取消息推送 deviceToken
            UmSdk.getInstance().init(token -> saveDeviceToken(token));
        }
    }

    /**
     * Full initialisation entry point, called from onCreate and public for other callers: it
     * creates AppAnchors if needed, sets the download confirmation flag, starts Bugly in the main
     * process and hands off to AppAnchors.init.
     */
    public void init(boolean isClickAgreement) {
        if(anchors == null){
            anchors = new AppAnchors();
        }
        LubanCommonLbSdk.setDownloadApp(CommonUtils.isNeedDoubleConfirm());
        if(isMainProcess){
            new BuglyInit().init(this);
        }
        anchors.init(isClickAgreement, this, channel, isDebug, isMainProcess, processName);
    }

    /**
     * Same preparation as init but for the first-launch path before registration; the callback is
     * passed through to InitTask.initFirstRegisterBefore.
     */
    public void initFirstLaucherRegisterBefore(InitTask.OnDeviceCallBack onDeviceCallBack) {
        if(anchors == null){
            anchors = new AppAnchors();
        }
        if(isMainProcess){
            new BuglyInit().init(this);
        }
        anchors.initFirstLaucherRegisterBefore(this, channel, isDebug, isMainProcess, processName,onDeviceCallBack);
    }

    /**
     * Continues the first-launch path after registration without starting Bugly; AppAnchors
     * reinitialises InitTask with isClickAgreement false.
     */
    public void initFirstLaucherRegisterAfter() {
        if(anchors == null){
            anchors = new AppAnchors();
        }
        anchors.initFirstLaucherRegisterAfter(this, channel, isDebug, isMainProcess, processName);
    }

    /**
     * LockApplication overrides: the delay time comes from AppDelayManager and the lazy-loading
     * choice from DelayAliveManager.shouldDelay.
     */
    @Override
    public long getTime() {
        return AppDelayManager.getInstance().getTime(this);
    }

    //是否懒加载
    @Override
    public boolean getLazyInit() {
        return DelayAliveManager.INSTANCE.shouldDelay(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Glide failures are caught so that a memory callback cannot crash the process.
        try{
            Glide.get(this).onLowMemory();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        try{
            Glide.get(this).onTrimMemory(level);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void startServiceAndShowPermanentNotification() {
        // API 26 and above need a notification channel before the fixed notification service can
        // post its notification.
        if (Build.VERSION.SDK_INT >= 26) {
            LockNotificationUtil.createNotificationChannel(this);
        }
        LockServiceUtil.startFixedNotificationService(this);
    }

    @Override
    public Class getNotificationService() {

        return LockNotificationService.class;

    }

    /**
     * @param thread  发生未处理异常的线程
     * @param exc 未处理的异常
     */
    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable exc) {
        // Runs on the crashing thread. When canDoSomething allows it, it starts AdSplash02Activity
        // carrying a LauncherInfo whose source is 1021, and in every case it then kills this
        // process.
        exc.printStackTrace();
        if (CommonUtils.canDoSomething()) {
            try {
                // 获取堆栈信息
                exc.printStackTrace();
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                exc.printStackTrace(printWriter);

                LauncherInfo launcherInfo = new LauncherInfo();
                launcherInfo.source = 1021;
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_bean", launcherInfo);
                Intent intent = new Intent(this, AdSplash02Activity.class);
                intent.putExtras(bundle);
                // An Application context has no task of its own, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached whether or not the launch was allowed or succeeded; killing our own pid ends the
        // process at once.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
