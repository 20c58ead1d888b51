/*
 * Holds the app's launch routing. startLauncher and startRouseLaucher send the user through
 * AdSplash02Activity, except that id 3003 opens the package's normal launcher.
 * jumpWitheLaucherInfo then reads a LauncherInfo in three steps: first a jumpValue of "fg" picks a
 * home tab, then a jumpType of 2 opens jumpValue as a web page, and otherwise source picks the
 * screen. The doSomething callback runs after most targets. The public static fields are app-wide
 * settings and flags that hold no lock.
 */
package com.dornemex.best.helper;

import a.day.isport.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elneren.get.download.optimize.WaFissionLeader;
import com.elrivel.net.red.activity.AdSplash02Activity;
import com.elrivel.net.red.module.home.HomeActivity;
import com.dornemex.best.activity.CleanComplete02Activity;
import com.dornemex.best.activity.ScannerDetail02Activity;
import com.dornemex.best.activity.memory.MemorySpeed02Activity;
import com.dornemex.best.model.LauncherInfo;
import com.dornemex.best.notify.FrontNotifyBroadcastReceiver;
import com.dornemex.best.scanner.DataScanner;
import com.daldania.basecommon.route.CommonRouter;
import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.constants.AppStatusConstant;
import com.daldania.fastcleaner.common.tracking.UnionTracking;
import com.daldania.turntable.activity.LuckTurntable;

import java.util.HashMap;
import java.util.Map;

public class IntentHelper {

    public static long limit_garbage_size;  // 垃圾限定
    public static int limit_warn_ram;  // 报警  内存
    public static int limit_warn_cooling;  // 报警  温度
    public static int limit_virus_day;  // 上次杀毒天数
    public static int poll_time;  // 轮询时间
    /**
     * Starts at 1, while every other field here starts at its Java default of 0 or false.
     */
    public static int showSwitch = 1;  // 控制开关
    public static boolean isSetNoti;  // 是否已经设置通知
    public static boolean isSetPop;  // 是否已经设置悬浮窗
    public static boolean isResultBack;  // 是否从结果页退出
    public static boolean isWall;  // 是否从墙纸过来的

    public static void startLauncher(Context mContext, int id) {
        // Id 3003 skips the splash and its ad entirely. Any other id is carried to the splash as
        // LauncherInfo.source, so the splash can later route by it.
        if (id == 3003) {
            //跳原生启动页
            startOriginalLauncher(mContext);
        } else {
            //启动广告页 有可能跳转指定页面
            Intent intent = new Intent(mContext, AdSplash02Activity.class);
            LauncherInfo info = new LauncherInfo();
            info.source = id;
            Bundle bundle = new Bundle();
            // The splash reads the bean back under the key "key_bean", the same key WebNavHelper
            // uses for its own web page bean.
            bundle.putSerializable("key_bean", info);
            intent.putExtras(bundle);
            // NEW_TASK allows a start from a non-Activity context. CLEAR_TASK together with
            // CLEAR_TOP removes any existing task, so the splash becomes the only screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }

    public static void startRouseLaucher(Context context, LauncherInfo info) {
        if (context == null) {
            context = BaseCommonUtil.getApp();
        }
        Intent intent = new Intent(context, AdSplash02Activity.class);
        // Only jumpValue is passed on. The rest of info, source included, does not reach the
        // splash in this intent.
        intent.putExtra("jump_value", info.jumpValue);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CommonRouter.evocative(context, intent, true);
    }

    public static void startOriginalLauncher(Context mContext) {
        Intent intent = mContext.getPackageManager()
                .getLaunchIntentForPackage(mContext.getPackageName());
        mContext.startActivity(intent);
    }

    public static Intent getLaucherIntentNotifyInfo(Context context, int id) {
        Intent intent = new Intent(context, FrontNotifyBroadcastReceiver.class);
        // Each id gets its own action; id 7, for example, gives CLICKNOTIFICATION_7.
        // Intent.filterEquals ignores extras, so intents meant for different notifications are
        // kept apart by their action alone.
        intent.setAction("CLICKNOTIFICATION_" + id);
        return intent;
    }


    /**
     * 启动器广播处理之后的页面跳转
     *
     * @param context
     */
    public static void jumpWitheLaucherInfo(Context context, LauncherInfo info, Runnable doSomething) {
        try {
            // The "fg" branch only opens a home tab chosen by source. A source with no case here
            // opens nothing, but doSomething still runs.
            if (info != null && TextUtils.equals(info.jumpValue, "fg")) {
                String s = "跳转到，source:" + info.source;
                switch (info.source) {
                    case 1:
                        HomeActivity.start(context, "fg_newcomer");
                        break;
                    case 2:
                        HomeActivity.start(context, "fg_sign");
                        break;
                    case 4:
                        // Source 4 starts the tab from the application context instead of the
                        // context passed in; case 4003 below does the same.
                        HomeActivity.start(BaseCommonUtil.getApp(), "fg_lucky");
                        break;
                    case 6:
                        HomeActivity.start(context, "fg_red_group");
                        break;
                    case 7:
                        LuckTurntable.start(context, "fg_turntable");
                        break;
                    case 9:
                        HomeActivity.start(context, "fg_aq2");
                        break;
                    case 10:
                        HomeActivity.start(context, "fg_csj_video");
                        break;
                    case 11:
                        HomeActivity.start(context, "fg_idiom");
                        break;
                }
                doSomething.run();
                return;
            }
            // When info is null the check above is false, so this line throws. The outer catch
            // prints the error, and no screen opens and doSomething does not run.
            if (info.jumpType == 2) {
                // With jumpType 2, jumpValue is taken as the page URL and opened with page type
                // 1100 on the top activity.
                WebNavHelper.navRandomoor(1100, info.jumpValue);
                doSomething.run();
                return;
            }
            // 非链接跳转，并且本地没有注册成功，则补充注册
            if (!MMKVUtil.get("tracking_register",false) && TokenUtils.getUserID("step_app_ad") > 0) {
                UnionTracking.register();
            }
            // Set before any screen starts, so the screens launched below can see that they came
            // from this routing.
            AppStatusConstant.isFromReceiver = true;
            switch (info.source) {
                case 1011: {
                    Intent intent = new Intent(context, ScannerDetail02Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    doSomething.run();
                    break;
                }
                case 1014: {//跳内存加速
                    startSpeedPage(context);
                    doSomething.run();
                    break;
                }
                case 2000: {
                    doSomething.run();
                    break;
                }
                // Cases 4003 and 3001 open a home tab but, unlike the other cases, do not run
                // doSomething.
                case 4003:
                    HomeActivity.start(BaseCommonUtil.getApp(), "fg_lucky");
                    break;
                case 3000: {//启动指定包名的应用
                    try {
                        // jumpValue is taken here as a package name. If the launch throws, the
                        // inner catch swallows it, so doSomething below still runs and no success
                        // event is logged.
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(info.jumpValue);
                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        if (!TextUtils.isEmpty(info.jumpValue)) {
                            Map<String, Object> param = new HashMap<>();
                            param.put("package_name", info.jumpValue);
                            // A package that appears in the fission APK list logs
                            // FissionAPKStartSuccess and extra event 10102. Any other package logs
                            // APKStartSuccess.
                            if (WaFissionLeader.getInstance().queryFissionApkList().contains(info.jumpValue)) {
                                CommonTracking.onUmEventObject(context, "FissionAPKStartSuccess", param);
                                UnionTracking.extEvent(10102);
                            } else {
                                CommonTracking.onUmEventObject(context, "APKStartSuccess", param);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    doSomething.run();
                    break;
                }
                case 3001:
                    HomeActivity.start(context, "fg_notification_wallet");
                    break;
                // Any source not listed above lands here, which clears key_first before opening
                // the home screen.
                default: {//跳首页 原生
                    SharedPrefsUtil.putBoolean(context, "key_first", false);
                    context.startActivity(new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    doSomething.run();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startSpeedPage(Context mContext) {
        Intent intent;
        // When isCoolingEntrance(4) is true, the memory scan is skipped and the completion page is
        // shown directly with an amount of 0L. Otherwise the memory speed page runs.
        if (DataScanner.getInstance().isCoolingEntrance(4)) {
            //直接进入结果
            intent = new Intent(mContext, CleanComplete02Activity.class);
            intent.putExtra("title", mContext.getResources().getString(R.string.home_phone_speed));
            intent.putExtra("dealAmount", 0L);
            intent.putExtra("dealResult", "内存已优化");
            intent.putExtra("dealTips", mContext.getResources().getString(R.string.home_phone_memory_speed));
        } else {
            intent = new Intent(mContext, MemorySpeed02Activity.class);
            intent.putExtra("title", mContext.getResources().getString(R.string.home_phone_speed));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }
}
