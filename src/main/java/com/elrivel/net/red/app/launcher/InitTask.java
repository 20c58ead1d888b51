/*
 * Holds one process-wide object that starts the app's SDKs in stages through anchors task
 * projects. init stores the application, channel and process flags that every later step reads, so
 * it must be called first. initFirstRegisterBefore and startApp both queue the push-token and
 * device-id tasks. In startApp their success callbacks fill completedTasks, and once both have
 * reported, initLibsAfterComplete runs the ad, reward, alarm, receiver and crash-report setup.
 * initLauncherRegisterComplete runs that setup directly, and notifyLibsComplete then tells the
 * registered listeners once and forgets them.
 */
package com.elrivel.net.red.app.launcher;

import a.day.isport.R;

import android.app.Application;
import android.com.ali.AliServiceManager;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.effective.android.anchors.AnchorsManager;
import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskCreator;
import com.effective.android.anchors.task.project.Project;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.pangolin.utils.TTAdManagerHolder;
import com.elneren.get.utils.AdGet;
import com.dorlelin.lottery.sdk.RewardSDK;
import com.elrivel.net.red.app.App;
import com.elrivel.net.red.module.home.viewmodel.HomeViewModel;
import com.elrivel.net.red.network.CleanRequest;
import com.elrivel.net.red.receiver.WiFiBroadReceiver;
import com.tencent.bugly.crashreport.CrashReport;
import com.dornemex.best.alarm.AlarmManagerUtils;
import com.dornemex.best.manager.DPHolder;
import com.dornemex.best.manager.FrontNotifyManager;
import com.daldania.basecommon.CommonConstants;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.helper.BaseWebNavHelper;
import com.daldania.fastcleaner.common.helper.ResponseHelper;
import com.daldania.fastcleaner.common.listener.OnActionSuccessListener;
import com.daldania.fastcleaner.common.manager.SmantifraudManager;
import com.daldania.fastcleaner.common.manager.StartInfoManager;
import com.daldania.fastcleaner.common.model.StartInfo;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.fastcleaner.common.utils.UniqueDeviceIDUtils;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.daldania.umeng.UmSdk;

import java.util.ArrayList;
import java.util.List;

import net.it.work.common.utils.StepDebugUtils;

import org.jetbrains.annotations.NotNull;
import org.xutils.x;

public class InitTask {
    /**
     * Set only when notifyLibsComplete passes its isStandard check; nothing here resets it.
     */
    public static boolean KEY_FIST_ALL_LIB_COMPLETE = false;

    /**
     * Set when both startApp tasks, push token and device id, have reported success, just before
     * initLibsAfterComplete runs from that path.
     */
    public static boolean KEY_FIST_ALL_LIB_COMPLETE_SC_NOT = false;

    private boolean debug;
    private String channel;
    private boolean clickAgreement;
    private boolean mainProcess;
    private Application app;

    private WiFiBroadReceiver wifiReceiver;// wifi的广播监听

    public static final String TASK_LUBAN = "task_luban";
    public static final String TASK_UM = "task-um";
    public static final String TASK_UNIQUE = "task-unique";

    /**
     * Loads the default ad aggregations for the stored channel. It is shared by startApp and
     * initFirstRegisterBefore, and addIdle adds it only while it has not yet run.
     */
    private Task lubanTask = new Task(TASK_LUBAN, true) {
        @Override
        public void run(@NotNull String s) {
            StepDef.loadDef(channel);
        }
    };

    /**
     * Ids of startApp tasks that reported success, appended with no separator; startApp replaces
     * it so each start begins empty.
     */
    private StringBuilder completedTasks = new StringBuilder();
    /**
     * Saves a non-empty push device token, then records TASK_UM even when the token is empty, so
     * an empty token still counts toward completion.
     */
    private Task umTask = new Task(TASK_UM, false) {
        @Override
        public void run(@NotNull String s) {
            UmSdk.getInstance().init(new UmSdk.OnPushAgentListener() {
                @Override
                public void bindDeviceResponse(String deviceToken) {
                    if(!TextUtils.isEmpty(deviceToken)){
                        MMKVUtil.set("um_device_token",deviceToken);
                    }
                    recordCompletedTask(TASK_UM);
                }
            });

        }
    };

    private Task uniqueTask = new Task(TASK_UNIQUE, true) {
        @Override
        public void run(@NotNull String s) {
            if (!mainProcess) {
                return;
            }

            // Waits 100 ms on the app handler, then reads the sm id resource and three keys and
            // initialises the device id. Only success records TASK_UNIQUE, so in a non-main
            // process, or when init never succeeds, recordCompletedTask never reaches its setup
            // step.
            App.getInstance().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AliServiceManager aliServiceManager = AliServiceManager.getInstance();
                    String smId = app.getResources().getString(R.string.sm_id);
                    String smOrgnaization = aliServiceManager.getSmOrganization(app);
                    String smPbKey = aliServiceManager.getSmPbKey(app);
                    String smInfoKey = aliServiceManager.getSmInfoKey(app);
                    UniqueDeviceIDUtils.init(app,smId,smOrgnaization,smPbKey,smInfoKey,new OnActionSuccessListener() {
                        @Override
                        public void success() {
                            recordCompletedTask(TASK_UNIQUE);
                        }
                    });
                }
            },100L);
        }
    };

    private Task lockTask = new Task("task-lock", false) {
        @Override
        public void run(@NotNull String s) {
            if(!mainProcess){
                return;
            }
            // Stores the first install time in seconds only while the stored value is 0 (unset),
            // so later runs keep the first value; e.g. 1,234,567,890 ms is stored as 1,234,567.
            long time = System.currentTimeMillis() / 1000L;
            long firstTime = MMKVUtil.get("first_install_time", Long.valueOf(0L)).longValue();
            if (firstTime == 0L) {
                MMKVUtil.set("first_install_time", Long.valueOf(time));
            }
        }
    };

    private Task arouterTask = new Task("task-arouter", true) {
        @Override
        public void run(@NotNull String s) {
            // Router logging and debug mode are turned on only when the step debug flag is set;
            // init runs in every case.
            if (StepDebugUtils.getInstance().isDebug()) {
                ARouter.openLog();
                ARouter.openDebug();
            }
            ARouter.init(app);
        }
    };

    /**
     * Callbacks waiting for notifyLibsComplete; they are dropped after being called once.
     */
    public List<OnLibsInitComplete> listeners = new ArrayList<>();

    /**
     * An anchors task runs once per process: a task already run by an earlier start is left out,
     * so a second start (e.g. init(true) after the agreement) does not throw.
     */
    private static void addIdle(Project.Builder builder, Task... tasks) {
        for (Task task : tasks) {
            if (task.getState() == Task.IDLE) {
                builder.add(task);
            }
        }
    }

    private void recordCompletedTask(String task) {
        completedTasks.append(task);
        String completedTasksStr = completedTasks.toString();
        // The check does not depend on order. After "task-um" then "task-unique" the buffer holds
        // "task-umtask-unique", which contains both ids, so whichever of the pair reports second
        // triggers the setup.
        if (completedTasksStr.contains(TASK_UM) && completedTasksStr.contains(TASK_UNIQUE)){
            KEY_FIST_ALL_LIB_COMPLETE_SC_NOT = true;
            initLibsAfterComplete();
        }
    }

    /**
     * The JVM creates INSTANCE when Holder is first loaded, which happens on the first getInstance
     * call, and class initialisation runs once.
     */
    public static class Holder {
        public static final InitTask INSTANCE = new InitTask();
    }

    private InitTask() {

    }

    public static InitTask getInstance() {
        return InitTask.Holder.INSTANCE;
    }

    /**
     * Only stores its arguments. The other methods read app, channel and mainProcess, so this must
     * run before them.
     */
    public void init(Application context, boolean clickAgreement, boolean isDebug, String channel, boolean mainProcess, String sp) {
        this.app = context;
        this.debug = isDebug;
        this.channel = channel;
        this.clickAgreement = clickAgreement;
        this.mainProcess = mainProcess;
    }


    public void initLauncherRegisterComplete() {
        try {
            // Builds a project holding only lockTask, or nothing if lockTask has already run, and
            // starts it later on the CommonUtils handler. The library setup and listener
            // notification below run at once on the calling thread and do not wait for it.
            Project.Builder builder = new Project.Builder("ad_sdk_info", new Project.TaskFactory(new TaskCreator() {
                @NotNull
                @Override
                public Task createTask(@NotNull String s) {
                    return null;
                }
            }));
            addIdle(builder, lockTask);
            final AnchorsManager anchorsManager = AnchorsManager.getInstance();
            CommonUtils.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Project project = builder.build();
                    anchorsManager.start(project);
                }
            });
        } catch (Exception e1) {
            // A failure while building is only printed; the setup below still runs.
            e1.printStackTrace();
        }
        initLibsAfterComplete();
        notifyLibsComplete();
    }

    private void initLibsAfterComplete() {
        // The start-info request is asynchronous, so startFission below uses whatever start info
        // the manager already holds; a qualified response calls startFission again.
        loadStartInfo();
        initLuban();
        // AdGet receives the ad user id and whether the agreement flag was saved as accepted,
        // which defaults to false.
        AdGet.init(TokenUtils.getUserID("step_app_ad"), SharedPrefsUtil.getBoolean(app, "key_is_agree_agreement", false));
        RewardSDK.init(new RewardDependcies());
        CandidatePeriodTask.getInstance().start();
        initAlarm();
        registerWifiReceiver();
        startFission();
        x.Ext.init(app);
        initCrashUser();
        FrontNotifyManager.getInstance().init();
    }

    /** The server's start info: kept, its listeners told, and fission checked again with it. */
    private void loadStartInfo() {
        CleanRequest.getInstance().getStartInfo(app, new OnServerResponseListener<StartInfo>() {
            @Override
            public void success(int what, BaseResponse<StartInfo> res) {
                // Only a response that passes isQualifedData is stored. Errors and other responses
                // are ignored, which leaves the earlier start info in place.
                if (ResponseHelper.isQualifedData(res)) {
                    StartInfoManager.getInstance().setStartInfo(res.getData());
                    startFission();
                }
            }

            @Override
            public void error(int what, BaseResponse res) {
            }
        });
    }

    private void initAlarm() {
        try {
            // A failure to create the alarm is printed and swallowed, so the rest of
            // initLibsAfterComplete continues.
            AlarmManagerUtils.getInstance(BaseCommonUtil.getApp()).createGetUpAlarmManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLuban() {
        TTAdManagerHolder.init(new LubanCommonLbSdk.OnInitListener() {
            @Override
            public void success() {
                // After the ad SDK initialises, DPHolder setup follows 500 ms later on the common
                // handler; an init error does nothing.
                CommonUtils.mHandler.postDelayed(() -> initDpHolder(), 500L);
            }

            @Override
            public void error(int code, String msg) {

            }
        });

    }

    private void initDpHolder() {
        if (!mainProcess) {
            return;
        }
        DPHolder.getInstance().init(InitTask.getInstance().app);
    }
    /**
     * Does the same device-id setup as uniqueTask but with no delay. On success it passes
     * TASK_UNIQUE to the callback when one is given, instead of recording it.
     */
    private void initUniqueDevice(OnDeviceCallBack callBack) {
        AliServiceManager aliServiceManager = AliServiceManager.getInstance();
        String smId = app.getResources().getString(R.string.sm_id);
        String smOrgnaization = aliServiceManager.getSmOrganization(app);
        String smPbKey = aliServiceManager.getSmPbKey(app);
        String smInfoKey = aliServiceManager.getSmInfoKey(app);
        UniqueDeviceIDUtils.init(app, smId, smOrgnaization, smPbKey, smInfoKey, new OnActionSuccessListener() {
            @Override
            public void success() {
                if (callBack != null) {
                    callBack.onDeviceCallBack(TASK_UNIQUE);
                }
            }
        });
    }

    /**
     * In the main process, starts a project with its own push task and a delayed device-id task,
     * both reporting to callBack instead of completedTasks, plus the shared luban and router tasks
     * if they have not run. Each id reaches callBack when its SDK reports success, so a caller
     * waiting for both receives "task-um" and "task-unique".
     */
    public void initFirstRegisterBefore(OnDeviceCallBack callBack) {
        if(!mainProcess){
            return;
        }
        Project.Builder builder = new Project.Builder("device_info", new Project.TaskFactory(new TaskCreator() {
            @NotNull
            @Override
            public Task createTask(@NotNull String s) {
                return null;
            }
        }));
        Task umTaskInner = new Task(TASK_UM, false) {
            @Override
            public void run(@NotNull String s) {
                if(!mainProcess){
                    return;
                }
                UmSdk.getInstance().init(new UmSdk.OnPushAgentListener() {
                    @Override
                    public void bindDeviceResponse(String deviceToken) {
                        if(!TextUtils.isEmpty(deviceToken)){
                            MMKVUtil.set("um_device_token",deviceToken);
                        }
                        if (callBack != null) {
                            callBack.onDeviceCallBack(TASK_UM);
                        }
                    }
                });
            }
        };
        InitTask.UniqueIdDelayTask uniqueIdDelayTask = new InitTask.UniqueIdDelayTask(TASK_UNIQUE, true, callBack);
        addIdle(builder, umTaskInner, uniqueIdDelayTask, lubanTask, arouterTask);
        AnchorsManager anchorsManager = AnchorsManager.getInstance();
        Project project = builder.build();
        anchorsManager.addAnchor(TASK_UM,TASK_UNIQUE).start(project);
    }

    /**
     * Defers initUniqueDevice by 100 ms through DelayedRunnable and keeps the callback given at
     * construction.
     */
    private class UniqueIdDelayTask extends Task {
        private OnDeviceCallBack callBack;

        public UniqueIdDelayTask(String id, boolean process, OnDeviceCallBack callBack) {
            super(id, process);
            this.callBack = callBack;
        }

        @Override
        public void run(@NotNull String s) {
            if (!mainProcess) {
                return;
            }
            App.getInstance().mHandler.postDelayed(new DelayedRunnable(this), 100L);
        }
    }

    /**
     * Holds the task so that the delayed call can read its callback.
     */
    private class DelayedRunnable implements Runnable {
        private final UniqueIdDelayTask owner;

        DelayedRunnable(UniqueIdDelayTask self) {
            owner = self;
        }

        @Override
        public void run() {
            initUniqueDevice(owner.callBack);
        }
    }

    /**
     * contains uses equals, so the same listener added twice is held once.
     */
    public void registerCompleteListener(OnLibsInitComplete listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    private void notifyLibsComplete() {
        try {
            // Listeners are called and cleared only when isStandard is true; otherwise they stay
            // registered for a later call. An exception from a listener is printed, ends the loop
            // and leaves the list uncleared.
            if (CommonUtils.isStandard()) {
                KEY_FIST_ALL_LIB_COMPLETE = true;
                for (OnLibsInitComplete listener : listeners) {
                    listener.onLibsComplete();
                }
                listeners.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startApp() {
        // Resets completion tracking so that reports from an earlier start do not count.
        completedTasks = new StringBuilder();
        Project.Builder builder = new Project.Builder("app", new Project.TaskFactory(new TaskCreator() {
            @NotNull
            @Override
            public Task createTask(@NotNull String s) {
                return null;
            }
        }));
        addIdle(builder, umTask, uniqueTask, lubanTask, lockTask, arouterTask);
        AnchorsManager anchorsManager = AnchorsManager.getInstance();
        Project project = builder.build();
        // Without the agreement click the project starts as is; after it, TASK_UM and TASK_UNIQUE
        // are added as anchors first.
        if(!clickAgreement){
            anchorsManager.start(project);
        }else{
            anchorsManager.addAnchor(TASK_UM,TASK_UNIQUE).start(project);
        }
        // This runs right after start is called and does not wait for the tasks to finish.
        notifyLibsComplete();
    }

    private void startFission() {
        StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
        boolean isWatchDog = BaseWebNavHelper.isWatchDog();
        int app_uid = TokenUtils.getUserID("step_app_ad");
        // Fission starts only when all four conditions hold: a positive ad user id, a positive
        // outside_open, not watchdog and not nature. For example, uid 12 with outside_open 3
        // passes the first two.
        if(app_uid > 0 && startInfo.outside_open > 0 && !isWatchDog && !CommonConfig.isNature()){
            AdGet.startFission(startInfo.outside_open,app_uid);
        }
    }

    /**
     * Receives the id of each task that succeeded in initFirstRegisterBefore or initUniqueDevice.
     */
    public interface OnDeviceCallBack {
        void onDeviceCallBack(String from);
    }

    public interface OnLibsInitComplete {
        void onLibsComplete();
    }

    private void registerWifiReceiver() {
        if(!mainProcess){
            return;
        }
        // Unregisters any earlier receiver so that repeated calls keep a single registration.
        unregisterWifiReceiver();
        wifiReceiver = new WiFiBroadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CommonConstants.ACTION_SCREEN_ON);
        intentFilter.addAction(CommonConstants.ACTION_SCREEN_OFF);
        intentFilter.addAction(CommonConstants.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction("cancel_notify");
        // From API 33 the overload with flags registers the receiver with RECEIVER_NOT_EXPORTED,
        // so other apps cannot send to it; older versions use the two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(wifiReceiver, intentFilter, android.content.Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(wifiReceiver, intentFilter);
        }
    }

    public void unregisterWifiReceiver() {
        try {
            if (wifiReceiver != null) {
                app.unregisterReceiver(wifiReceiver);
                wifiReceiver = null;
            }
        } catch (Exception e) {
            // If unregistering throws, the error is printed and wifiReceiver keeps its reference.
            e.printStackTrace();
        }
    }

    private void initSysConfig() {
        // 加载设备id
        SmantifraudManager.getDeviceId();
        HomeViewModel.Companion.getInstance().getSysAppConfig(app, false, null);
    }

    private void initCrashUser() {
        // Crash reports get the user id, and the system config is requested, only when the user id
        // is positive.
        if (TokenUtils.getUserID() > 0) {
            CrashReport.setUserId(TokenUtils.getUserID() + "");
            initSysConfig();
        }
    }
}
