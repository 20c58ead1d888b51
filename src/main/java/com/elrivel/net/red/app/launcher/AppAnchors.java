/*
 * Holds the startup work that App delegates. preInt configures storage, networking, ad SDK
 * settings, analytics and developer kits. init and the two first-launch methods start tracking in
 * the main process and then drive the shared InitTask singleton. Each of these three calls
 * InitTask.init before its specific InitTask step, so the singleton receives the current context,
 * flags and process name first. In App.onCreate, preInt runs before init.
 */
package com.elrivel.net.red.app.launcher;

import android.app.Application;

import cn.shuzilm.core.Main;

import com.didichuxing.doraemonkit.DoraemonKit;
import com.didichuxing.doraemonkit.kit.IKit;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.utils.AdGet;
import com.elrivel.net.red.app.App;
import com.elrivel.net.red.kit.AdDevKit;
import com.elrivel.net.red.kit.GroMoreKit;
import com.elrivel.net.red.network.CommonInterceptor;
import com.elrivel.net.red.network.LogInterceptor;
import com.dornemex.best.manager.FrontNotifyManager;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.encryption.EncryptUtil;
import com.daldania.fastcleaner.common.BuildConfig;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.constants.MMKVConstants;
import com.daldania.fastcleaner.common.manager.PermissionsManager;
import com.daldania.fastcleaner.common.tracking.UnionTracking;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.network.NetConfig;
import com.daldania.network.request.RequestHelper;
import com.daldania.umeng.UmSdk;

import java.util.ArrayList;
import java.util.List;

import net.it.work.common.api.StepHttpLoggingInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

public class AppAnchors {
    /**
     * 配置网络
     *
     * @param isDebug
     */
    private void configureNetwork(boolean isDebug) {

        final CommonInterceptor commonInterceptor = new CommonInterceptor();
        final LogInterceptor logInterceptor = new LogInterceptor();
        // Release builds use the stored connect_timeout and fall back to 5000 when it is 0 or
        // absent, while debug builds always use 5000; a stored 8000 gives 8000 in release and 5000
        // in debug.
        int timeout = MMKVUtil.get("connect_timeout", 0);
        if (!isDebug) {
            if (timeout == 0) {
                timeout = 5000;
            }
        } else {
            timeout = 5000;
        }
        // A proxy flag stored in MMKV takes precedence over the build's debug flag, and the result
        // selects RequestHelper's dev mode below.
        NetConfig.isDev = MMKVUtil.get(MMKVConstants.INSTANCE.getMMKV_STEP_IS_PROXY(), isDebug);
        // The same timeout value is applied to all three time settings.
        RequestHelper.getInstance().setTimeConfig(timeout, timeout, timeout);
        /**设置日志*/
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new StepHttpLoggingInterceptor());
        // BODY logs headers plus full request and response bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        RequestHelper.getInstance().init(CommonUtils.getUrl(),
                NetConfig.isDev,
                commonInterceptor,
                logInterceptor,
                loggingInterceptor);
        // The ad SDK gets its base URL from getUrl2, separate from the getUrl address that
        // RequestHelper uses.
        LubanCommonLbSdk.BASE_URL = CommonUtils.getUrl2();
    }


    /**
     * Starts Main and UnionTracking only in the main process and catches their failures so that
     * InitTask still runs; InitTask then starts immediately when isClickAgreement is true, and
     * otherwise 300 ms later.
     */
    public void init(boolean isClickAgreement,Application application, String channel, boolean isDebug, boolean isMainProcess, String processName) {
        if(isMainProcess){
            try {
                Main.init(application, "YOUR_SHUZILM_PUBLIC_KEY");
                UnionTracking.init(App.getInstance(),channel,isDebug);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        InitTask task = InitTask.getInstance();
        task.init(application, isClickAgreement, isDebug, channel, isMainProcess, processName);
        // The delayed path relies on App.getInstance being set, which App.onCreate does before it
        // calls init.
        if (!isClickAgreement) {
            App.getInstance().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    task.startApp();
                }
            },300);
        } else {
            task.startApp();
        }
    }

    public void initFirstLaucherRegisterAfter(App app, String channel, boolean isDebug, boolean isMainProcess, String processName) {
        // Equivalent to passing isNeedDoubleConfirm straight to setDownloadApp, as App.init also
        // does.
        if (CommonUtils.isNeedDoubleConfirm()) {
            LubanCommonLbSdk.setDownloadApp(true);
        } else {
            LubanCommonLbSdk.setDownloadApp(false);
        }
        final InitTask task = InitTask.getInstance();
        // Reinitialises the singleton with isClickAgreement false before marking registration
        // complete.
        task.init(app, false, isDebug, channel, isMainProcess, processName);
        task.initLauncherRegisterComplete();
    }

    public void initFirstLaucherRegisterBefore(App application, String channel, boolean isDebug, boolean isMainProcess, String processName, InitTask.OnDeviceCallBack onDeviceCallBack) {

        // Same guarded tracking start as init, followed by InitTask.initFirstRegisterBefore, which
        // receives the device callback.
        if(isMainProcess){
            try {
                Main.init(application, "YOUR_SHUZILM_PUBLIC_KEY");
                UnionTracking.init(App.getInstance(),channel,isDebug);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final InitTask task = InitTask.getInstance();
        task.init(application, false, isDebug, channel, isMainProcess, processName);
        task.initFirstRegisterBefore(onDeviceCallBack);
    }

    /**
     * 预初始化
     */
    public void preInt(boolean isDebug, String channel, Application application) {
        // Must come first, because configureNetwork reads its values through MMKVUtil.get.
        MMKVUtil.initMMKV(application);
        // Initialised before configureNetwork, which reads CommonUtils.getUrl and getUrl2.
        CommonUtils.init(application, isDebug);
        configureNetwork(isDebug);
        PersonaliseObserver.getInstance().init(application, isDebug);
        // Each call replaces the allowed-permission list with a new empty list, and all of these
        // ad config statics are assigned before AdGet.preInit is called.
        LubanCommonLbAdConfig.allow_permissions = new ArrayList<>();
        LubanCommonLbAdConfig.k = EncryptUtil.getK();
        LubanCommonLbAdConfig.n = EncryptUtil.getN();
        LubanCommonLbAdConfig.APP_ID_CSJ = "YOUR_CSJ_APP_ID";
        LubanCommonLbAdConfig.APP_ID_GDT = "YOUR_GDT_APP_ID";
        LubanCommonLbAdConfig.APP_ID_KS = "YOUR_KS_APP_ID";
        LubanCommonLbAdConfig.APP_ID_BD = "YOUR_BD_APP_ID";
        LubanCommonLbAdConfig.APP_ID_MS = "YOUR_MS_APP_ID";
        LubanCommonLbAdConfig.APP_KEY_LANREN = "";
        LubanCommonLbAdConfig.APP_KEY_SECRET_LANREN = "";
        LubanCommonLbAdConfig.APP_ID_TUIA = "";
        LubanCommonLbAdConfig.APP_ID_LB = String.valueOf(BuildConfig.luban_app_id);
        LubanCommonLbAdConfig.APP_ID_MTG = "YOUR_MTG_APP_ID";
        LubanCommonLbAdConfig.APP_KEY_MTG = "YOUR_MTG_APP_KEY";
        LubanCommonLbAdConfig.POSITION_CARD_SHOW = 2;
        LubanCommonLbAdConfig.SCENES_CARD_SHOW = 40;
        LubanCommonLbAdConfig.APP_ID_SIGMOB = "YOUR_SIGMOB_APP_ID";
        LubanCommonLbAdConfig.APP_KEY_SIGMOB = "YOUR_SIGMOB_APP_KEY";
        LubanCommonLbAdConfig.APP_ID_XLX = "YOUR_XLX_APP_ID";
        LubanCommonLbAdConfig.APP_SECRET_XLX = "YOUR_XLX_APP_SECRET";
        LubanCommonLbAdConfig.APP_ID_OPPO = "";
        LubanCommonLbAdConfig.APP_ID_XIAOMI = "";
        // Concatenation turns CommonConfig.APPID into a String.
        AdGet.preInit(application, PermissionsManager.permissions, isDebug, CommonConfig.APPID + "", channel);
        UmSdk.getInstance().setWxConfig("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        UmSdk.getInstance().preInit(application, "YOUR_UMENG_APP_KEY",
                "YOUR_UMENG_MESSAGE_SECRET",
                channel, isDebug);
        //常驻声明，初始化广播接听
        FrontNotifyManager.getInstance().init();

        // DoraemonKit is installed with GroMoreKit and AdDevKit, in that order.
        List<IKit> inner = new ArrayList<>();
        inner.add(new GroMoreKit());
        inner.add(new AdDevKit());
        DoraemonKit.install(application, inner);

        checkAlivePermission();
        // Flags a cold start in CommonConfig only after all the pre-initialisation above has run.
        CommonConfig.setColdStart(true);
    }

    private void checkAlivePermission() {

    }


}
