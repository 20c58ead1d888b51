/*
 * Wires the app to the LuBan ad SDK, Umeng analytics, lifecycle callbacks, routing and the
 * EventBinder bus from one shared instance, whose init registers every listener. Ad callbacks that
 * arrive on the main thread are moved to ThreadManager's executor and then recorded to
 * UnionTracking; two maps keyed by position and sid let each render count one click and one render
 * success. Reward flows start in NavEventBinder, built with this instance: its sign dialog leads
 * to renderEventAd, which renders an ad for scenes 31, 33 and 100. On completion it runs
 * handleRewardRequest, which posts server reward requests and shows withdraw dialogs, while other
 * scenes are reposted as event code 7. The static methods at the end let the package's helper
 * classes reach private members.
 */
package com.elrivel.net.red.app.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.application.functions.ui.DispatchActivity;
import com.baidu.mobads.sdk.api.AppActivity;
import com.didichuxing.doraemonkit.kit.network.common.NetworkPrinterHelper;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.analysis.AdMaterials;
import com.elneren.get.common.AvsBaseAdEventHelper;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.common.listener.CvsaOnForceTrackingListener;
import com.elneren.get.listener.OnAdErrorListener;
import com.elneren.get.listener.OnAggregationListener;
import com.elneren.get.listener.OnEventAdRequestListener;
import com.elneren.get.listener.OnEventChangeListener;
import com.elneren.get.listener.OnLoadActiveEventChangeListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.CacheAdInfoChild;
import com.elneren.get.model.NetAdInfo;
import com.elneren.get.model.Parameters;
import com.elneren.get.utils.AdGet;
import com.elneren.get.utils.LuBanLog3;
import com.elrivel.net.red.activity.AdSplash02Activity;
import com.elrivel.net.red.activity.Launcher02Activity;
import com.elrivel.net.red.app.App;
import com.elrivel.net.red.delay.DelayAliveManager;
import com.elrivel.net.red.manager.WdPrivilegeGuessManager;
import com.elrivel.net.red.network.CleanRequest;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;
import com.dornemex.best.helper.IntentHelper;
import com.dornemex.best.helper.StatisticsHelper;
import com.dornemex.best.model.LauncherInfo;
import com.dornemex.best.utils.CommonEvent;
import com.daldania.basecommon.BaseConfig;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.route.CommonRouter;
import com.daldania.basecommon.track.CommonTracking;
import com.daldania.basecommon.utils.ActivityLifecycleImpl;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.CommonLog;
import com.daldania.basecommon.utils.DokitLog;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.ThreadManager;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.CommonConfig;
import com.daldania.fastcleaner.common.ad.AdConfig;
import com.daldania.fastcleaner.common.base.BaseAdHelper;
import com.daldania.fastcleaner.common.base.BaseVisceraActivity;
import com.daldania.fastcleaner.common.constants.AppStatusConstant;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.helper.ResponseHelper;
import com.daldania.fastcleaner.common.manager.AdBusinessPlus;
import com.daldania.fastcleaner.common.manager.RewardCtrInfoManager;
import com.daldania.fastcleaner.common.manager.RewardVideoManager;
import com.daldania.fastcleaner.common.manager.StartInfoManager;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.model.ReceiveGold;
import com.daldania.fastcleaner.common.tracking.LDTracking;
import com.daldania.fastcleaner.common.tracking.UnionTracking;
import com.daldania.fastcleaner.common.utils.CommonToastUtils;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.fastcleaner.common.utils.SystemUtil;
import com.daldania.lock.manager.BackEngine;
import com.daldania.lock.utils.SystemHelper;
import com.daldania.network.listener.OnServerResponseListener;
import com.daldania.network.model.BaseResponse;
import com.daldania.vit.fg.activity.FunctionGuiderActivity;
import com.daldania.withdraw.dialog.WdRewardSuccessDialog;
import com.daldania.withdraw.manager.WithdrawATM;
import com.daldania.withdraw.network.WdRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

import net.it.work.common.ad.AdFullVideoAddTagUtils2;
import net.it.work.common.bean.HomeGuideInfo;
import net.it.work.common.utils.CommonStepUtils;
import net.it.work.common.utils.LoadingUtils;

import org.json.JSONObject;

/**
 * 集中注册广告事件、统计、路由与事件分发监听。
 */

public class PersonaliseObserver {

    /**
     * 静态创建对象
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, normally by the first getInstance call.
         * Construction also builds every listener field, including the NavEventBinder.
         */
        public static PersonaliseObserver instance = new PersonaliseObserver();

        private InstanceHolder() {
        }
    }

    /**
     * Returns the shared instance. Its listeners receive nothing until init has registered them.
     */
    public static PersonaliseObserver getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Keys join parameters.position and adData.sid as text; for example, position 1001 and sid s7
     * give 1001s7. recordClick adds a key on the first click and recordRendering removes it, so
     * each render allows one recorded click.
     */
    private ConcurrentHashMap<String, Boolean> clickedAds = new ConcurrentHashMap<>();
    /**
     * Uses the same key scheme. adRenderingSuccess adds the key and skips repeats, and
     * recordRendering clears it when the same position and sid render again.
     */
    private ConcurrentHashMap<String, Boolean> renderedAds = new ConcurrentHashMap<>();

    /**
     * Set by init. application is the context for Umeng error events and for starting the rouse
     * launcher.
     */
    private Application application;
    /**
     * When true, adErrorListener builds its map but sends nothing; the value is also recorded in
     * each error map.
     */
    private boolean isDebug;

    /**
     * 广告失败监听，观察是否是某个位置上有问题。
     */
    private OnAdErrorListener adErrorListener = new OnAdErrorListener() {
        @Override
        public void onAdError(int service_type, Integer type, int code, Parameters parameters, AdData adData, String msg) {
            // Events without Parameters are dropped, since the position is needed for both the map
            // and the event name.
            if (parameters == null) {
                return;
            }
            // TreeMap keeps keys sorted, so the errorMsg snapshot lists them in key order. It is
            // taken after the other keys are set and before errorMsg itself is added.
            Map params = new TreeMap();
            // service_type 1 is labelled as the ad service, and any other value as self-run.
            params.put("service_type", service_type == 1 ? "广告服务" : "自营服务");

            // sid and the converted platform are added only when adData exists, and the ad type
            // only when type is not null.
            if (adData != null) {
                params.put("sid", adData.sid);
                params.put("adPid", AdConfig.covertStr(adData.pid));
            }

            if (type != null) {
                params.put("adType", AdConfig.covertAdTyoe(type));
            }

            params.put("position", parameters.position);
            params.put("debug", isDebug);
            params.put("error", msg);
            params.put("errorMsg", params.toString());


            params.toString();

            // Debug builds stop here, so no Umeng event is sent.
            if (isDebug) {
                return;
            }
            // Code -3 with a message containing the timeout text also sends a separate NetTimeout
            // event that carries only the position.
            if (code == -3 && msg.contains("网络连接超时")) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("position", parameters.position);
                CommonTracking.onUmEventObject(application, "NetTimeout", properties);
            }
            // The event name embeds the position, e.g. position 12 gives P12AdRequestFial, so
            // failures are counted per position.
            CommonTracking.onUmEventObject(application, "P" + parameters.position + "AdRequestFial", params);
        }
    };

    private ActivityLifecycleImpl.OnActivityLifecycleListener lifecycleListener = new ActivityLifecycleImpl.OnActivityLifecycleListener() {

        @Override
        public void onActivityResumed(Activity activity) {
            String log = "onActivityResumed,activity:" + activity.getClass().getName();
            // Hiding the navigation bar for AdGet.isGdtFsVideo activities runs before the
            // canDoSomething gate, so it happens even when the badge work below is skipped.
            if (AdGet.isGdtFsVideo(activity)) {
                SystemUtil.hideNavigationBar(activity);
            }
            if (!CommonUtils.canDoSomething()) return;
            // After the gate, the launcher badge is set to 1 on activities that AdGet.isRoGuide
            // accepts and cleared on every other resumed activity.
            if (AdGet.isRoGuide(activity)) {
                ShortcutBadger.applyCount(activity, 1);
            } else {
                ShortcutBadger.removeCount(activity);
            }
        }


        @Override
        public void onActivityStopped(Activity activity) {

        }
    };

    private ActivityLifecycleImpl.OnAdvShowListener advShowListener = new ActivityLifecycleImpl.OnAdvShowListener() {
        @Override
        public void onAdvShow(Activity activity, int type) {
            boolean isNetWorkConnected = CommonUtils.isNetWorkConnected(activity);
            // Opens AdSplash02Activity with source 2000 only when all of these hold: isVisceraExit
            // is false, the activity is neither the launcher nor the splash, it is a
            // BaseVisceraActivity, type reaches the threshold stored in MMKV (default 1), and the
            // network is connected. For example, with threshold 3, type 2 does nothing and type 3
            // starts the splash.
            if (!BaseConfig.isVisceraExit && !(activity instanceof Launcher02Activity) &&
                    !(activity instanceof AdSplash02Activity)) {
                int codeTime = MMKVUtil.get("ad_banner_code_id_splash_time", 1);
                if (activity instanceof BaseVisceraActivity && type >= codeTime && isNetWorkConnected) {
                    LauncherInfo launcherInfo = new LauncherInfo();
                    launcherInfo.source = 2000;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("key_bean", launcherInfo);
                    Intent intent = new Intent(activity, AdSplash02Activity.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        }
    };

    private CommonTracking.OnEventUmeng umengListener = new CommonTracking.OnEventUmeng() {

        @Override
        public void generateCustomLog(Exception e, String s) {
            try {
                UMCrash.generateCustomLog(e, s);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onEvent(final String eventName) {
            try {
                // The four fission download events are mirrored to UnionTracking as 10098 to 10101
                // in that order. This runs synchronously, before the Umeng send, and a failure
                // here is caught without stopping the Umeng event.
                if (eventName.equals("FissionAPKDownloadStart")) {
                    UnionTracking.extEvent(10098);
                }
                if (eventName.equals("FissionAPKDownloadComplete")) {
                    UnionTracking.extEvent(10099);
                }
                if (eventName.equals("FissionAPKTuneUp")) {
                    UnionTracking.extEvent(10100);
                }
                if (eventName.equals("FissionAPKInstallSuccess")) {
                    UnionTracking.extEvent(10101);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The Umeng call runs on ThreadManager's executor and is dropped if
            // CommonUtils.canDoSomething() is false when it runs.
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!CommonUtils.canDoSomething()) {
                            return;
                        }
                        MobclickAgent.onEvent(BaseCommonUtil.getApp(), eventName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onEventObject(final Context context, final String eventName, final Map<String, Object> properties) {
            // Uses the same executor hop and canDoSomething gate as onEvent, with the caller's
            // context and properties captured as final.
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!CommonUtils.canDoSomething()) {
                            return;
                        }
                        MobclickAgent.onEventObject(context, eventName, properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        @Override
        public void reportError(final Context context, final String error) {
            // Unlike the event methods, errors are sent without the canDoSomething check.
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobclickAgent.reportError(context, error);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void generateCustomLog(String e, String s) {
            try {
                UMCrash.generateCustomLog(e, s);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    };

    /**
     * 广告事件监听
     */
    private OnEventChangeListener eventChangeListener = new OnEventChangeListener() {

        @Override
        public void adClose(int type, Parameters parameters, AdData adData) {
            String log = "-adClose--" + CommonLog.isMainThread();
            // Only ad data of type 1 resets RewardVideoManager and AdFullVideoAddTagUtils2 and
            // clears CommonStepUtils' background-enter flag. A null adData does nothing.
            if (null != adData && 1 == adData.type) {
                RewardVideoManager.getInstance().close();
                AdFullVideoAddTagUtils2.getInstance().close();
                CommonStepUtils companion = CommonStepUtils.Companion.getInstance();
                if (companion.getMIsBackGroundEnter()) {
                    companion.setMIsBackGroundEnter(false);
                }
            }
        }

        @Override
        public void adFill(int type, Parameters parameters, int ordinaryFill, AdData adData) {
            // Most callbacks below share this pattern: on the main thread the record step is
            // handed to ThreadManager's executor, and on any other thread it runs inline, so
            // record methods are not run inline on the main thread.
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> fillAd(type, parameters, ordinaryFill, adData));
            } else {
                recordAdFill(type, parameters, ordinaryFill, adData);
            }

        }

        // fillAd and the other small private wrappers below only forward to the matching record
        // method, giving the executor lambdas a target.
        private void fillAd(int type, Parameters parameters, int ordinaryFill, AdData adData) {
            recordAdFill(type, parameters, ordinaryFill, adData);
        }

        @Override
        public void adFillFail(int type, Parameters parameters, AdData adData, int errCode, String errMsg) {
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> fillFail(type, parameters, adData, errCode, errMsg));
            } else {
                recordFillFail(type, parameters, adData, errCode, errMsg);
            }
        }

        private void fillFail(int type, Parameters parameters, AdData adData, int errCode, String errMsg) {
            recordFillFail(type, parameters, adData, errCode, errMsg);
        }

        @Override
        public void adRenderFail(int type, Parameters parameters, AdData adData, String errMsg) {
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> renderFail(type, parameters, adData, errMsg));
            } else {
                recordRenderFail(type, parameters, adData, errMsg);
            }
        }

        private void renderFail(int type, Parameters parameters, AdData adData, String errMsg) {
            recordRenderFail(type, parameters, adData, errMsg);
        }

        @Override
        public void adRendering(int type, Parameters parameters, AdData adData) {
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> rendering(type, parameters, adData));
            } else {
                recordRendering(type, parameters, adData);
            }
        }

        private void rendering(int type, Parameters parameters, AdData adData) {
            recordRendering(type, parameters, adData);
        }

        @Override
        public void adRenderingSuccess(final int type, final Parameters parameters, final AdData adData) {
            String log = "-adRenderingSuccess--" + CommonLog.isMainThread();
            // Unlike its neighbours, this callback runs entirely on the caller's thread, and
            // parameters and adData must not be null. The position-and-sid key makes repeated
            // success callbacks for one render count once, until recordRendering clears the key.
            String removeKey = parameters.position + adData.sid;
            if (renderedAds.containsKey(removeKey)) {
                return;
            }
            renderedAds.put(removeKey, true);

            AdBusinessPlus.getInstance().renderSuccess(parameters);
            // For type 1 ads the tag helper is updated through CommonUtils.mHandler rather than on
            // this thread.
            if (adData.type == 1) {
                CommonUtils.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AdFullVideoAddTagUtils2.getInstance().onRenderingSuccess(parameters, adData);
                    }
                });
            }
            AdConfig.setClickHome(false);

            // Type 3 renders also record the splash ad show and the launch.
            if (type == 3) {
                StatisticsHelper.getInstance().splashAdShow();
                UnionTracking.startLuach();
            }
            // Off-thread work reports the render success, then posts a registration when no user
            // id above 0 is stored for step_app_ad and this is the main process.
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    UnionTracking.adRenderingSuccess(type, parameters, adData);

                    if (TokenUtils.getUserID("step_app_ad") <= 0 && SystemHelper.isMainProcess()) {
                        CleanRequest.getInstance().postRegister();
                    }
                }
            });
            //如果应用安装了
            AdMaterials adMaterials = new AdMaterials();
            // If AdMaterials.checkInstall reports an install, its data is sent as a market data
            // event; this check runs on the calling thread.
            if (adMaterials.checkInstall(BaseCommonUtil.getApp())) {
                UnionTracking.marketDataEvent(adMaterials.getInstallData());
            }
        }

        @Override
        public void adRequest(int type, Parameters parameters, int ordinaryFill, AdData adData) {
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> requestAd(type, parameters, ordinaryFill, adData));
            } else {
                recordRequest(type, parameters, ordinaryFill, adData);
            }
        }

        private void requestAd(int type, Parameters parameters, int ordinaryFill, AdData adData) {
            recordRequest(type, parameters, ordinaryFill, adData);
        }

        @Override
        public void adUIRenderingSuccess(final Aggregation aggregation, final Parameters parameters, final AdData adData, final long loadTime) {
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> uiRenderingSuccess(aggregation, parameters, adData, loadTime));
            } else {
                reportUiRenderingSuccess(aggregation, parameters, adData, loadTime);
            }
        }

        private void uiRenderingSuccess(final Aggregation aggregation, final Parameters parameters, final AdData adData, final long loadTime) {
            reportUiRenderingSuccess(aggregation, parameters, adData, loadTime);
        }

        @Override
        public void adVideoComplete(Parameters parameters, AdData adData) {
            RewardVideoManager.getInstance().onCtrGone();
        }

        @Override
        public void click(int type, Parameters parameters, AdData adData) {
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> clickAd(type, parameters, adData));
            } else {
                recordClick(type, parameters, adData);
            }
        }

        private void clickAd(int type, Parameters parameters, AdData adData) {
            recordClick(type, parameters, adData);
        }

        @Override
        public void forcePosFill(int type, Parameters parameters, AdData adData) {
            String log = "-forcePosFill--" + CommonLog.isMainThread();
            if (isCurrentThreadMain()) {
                // forcePosFill and posAdFill share UnionTracking.posAdFill and are told apart by
                // the first argument: true here, false in posAdFill.
                ThreadManager.getInstance().setExecutors(() -> UnionTracking.posAdFill(true, type, parameters, adData));

            } else {
                UnionTracking.posAdFill(true, type, parameters, adData);
            }
        }

        @Override
        public void posAdFill(int type, Parameters parameters, AdData adData) {
            String log = "-posAdFill--" + CommonLog.isMainThread();
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> UnionTracking.posAdFill(false, type, parameters, adData));
            } else {
                UnionTracking.posAdFill(false, type, parameters, adData);
            }
        }

        @Override
        public void posAdRequest(int type, Parameters parameters, AdData adData) {
            String log = "-posAdRequest--" + CommonLog.isMainThread();
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> UnionTracking.posAdRequest(type, parameters, adData));
            } else {
                UnionTracking.posAdRequest(type, parameters, adData);
            }
        }

        @Override
        public void posAdShowSuccess(int type, Parameters parameters) {
            String log = "-posAdShowSuccess--" + CommonLog.isMainThread();
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> UnionTracking.posAdShowSuccess(type, parameters));
            } else {
                UnionTracking.posAdShowSuccess(type, parameters);
            }
        }

        @Override
        public void posFillFail(int type, Parameters parameters) {
            String log = "-posFillFail--" + CommonLog.isMainThread();
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> UnionTracking.posFillFail(type, parameters));
            } else {
                UnionTracking.posFillFail(type, parameters);
            }
        }

        @Override
        public void posShowFail(int type, Parameters parameters) {
            String log = "-posShowFail--" + CommonLog.isMainThread();
            if (isCurrentThreadMain()) {
                ThreadManager.getInstance().setExecutors(() -> UnionTracking.posShowFail(type, parameters));
            } else {
                UnionTracking.posShowFail(type, parameters);
            }
        }

        @Override
        public boolean renderForceIntercept(int i, Parameters parameters, AdData adData) {
            return false;
        }
    };


    /**
     * Compares the main looper's thread with the current one; ad callbacks use this to decide
     * whether to hand work to ThreadManager.
     */
    private boolean isCurrentThreadMain() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * 触发场景
     *
     * @param eventModel 触发场景实体类
     */
    private void renderEventAd(EventModel eventModel) {
        // Scenes 31, 33 and 100 render an ad for the model's position. Any other scene is reposted
        // on EventBus as code 7 with the same model.
        if (isRewardScene(eventModel)) {
            int code = eventModel.position;
            // Preloaded ad info for the position is read before rendering and captured for the
            // reward request, so it reflects the cache at render start.
            CacheAdInfoChild cacheAd = BazPreLoadHelper.findNewPreload(code);
            NetAdInfo cachedNetAd = BazPreLoadHelper.getCacheNetAdInfo(code);
            // Resets the one-shot guard for this render. onComplete sets it to true, so only the
            // first completion runs handleRewardRequest, and later completions return until the
            // next renderEventAd.
            loading = false;
            BaseAdHelper.getInstance().renderAd(code, eventModel.scene, new OnAggregationListener() {
                @Override
                public void onComplete(Parameters parameters, AdData adData) {
                    if (isLoading(PersonaliseObserver.this)) {
                        return;
                    }
                    setLoading(PersonaliseObserver.this, true);
                    handleRewardRequest(eventModel, cacheAd, cachedNetAd);
                }

                @Override
                public void onRenderingSuccess(Integer type, Parameters parameters, AdData adData) {

                    // Scene 100 restores the WdPrivilegeGuessManager dim amount to 0.90 once the
                    // ad has rendered.
                    if (eventModel.scene == 100) {
                        WdPrivilegeGuessManager.getInstance().recoverDimAmount(0.90f);
                    }

                }

            });
        } else {
            EventBusUtils.post(new EventMessage<>(7, eventModel));
        }
    }

    /**
     * 红包弹窗
     *
     * @param eventModel
     */
    private void showRewardDialog(EventModel eventModel) {
        // Models from fg_lucky skip the scene switch and open FunctionGuiderActivity with 4 and
        // HomeBtn instead.
        if (TextUtils.equals("fg_lucky", eventModel.from)) {
            FunctionGuiderActivity.show(4, "HomeBtn");
            return;
        }
        // Scene 31 shows WdRewardSuccessDialog with the model type at once. Scene 33 shows the
        // super lucky complete dialog 300 ms later on CommonUtils.mHandler. Other scenes show
        // nothing.
        switch (eventModel.scene) {
            case 31:
                //红包弹窗
                String log = "Loading anim from:" + eventModel.scene + ",type:" + eventModel.type + "，from" + eventModel.from;
                if (CommonConfig.wd_response_code == 62014 || CommonConfig.wd_response_code == 62015) {
                    new WdRewardSuccessDialog(BaseCommonUtil.getTopActivity(), eventModel.type).show();
                } else {
                    new WdRewardSuccessDialog(BaseCommonUtil.getTopActivity(), eventModel.type).show();
                }
                break;
            case 33:
                CommonUtils.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WithdrawATM.getInstance().showSuperLuckyCompleteDialog(BaseCommonUtil.getTopActivity(), eventModel.type);
                    }
                }, 300);
                break;
        }
    }

    public void init(Application app, boolean isDebugModel) {
        // The context and debug flag are stored before any registration, so adErrorListener and
        // openLauncherToApp see them. Every listener field is built with the instance, so none is
        // null when registered here, even those declared after this method.
        application = app;
        isDebug = isDebugModel;
        LuBanAdSDK.registerEventObsver(eventChangeListener);
        LuBanAdSDK.registerErrorObsver(adErrorListener);
        LuBanAdSDK.registerEventAdRequestObsver(eventAdRequestListener);
        LuBanAdSDK.registerLuBanDownloadListener(null);
        AvsBaseAdEventHelper.registerOnForceTrackingListener(new CvsaOnForceTrackingListener() {
            @Override
            public void onForceTrackingListener(Parameters parameters, Aggregation aggregation, AdData adData, String tracking) {
                // Builds a ForceTracking event from the ad, position and aggregation fields plus
                // the tracking way. Any failure, such as a missing aggregation, is printed and the
                // event is skipped.
                try {
                    Map props = new HashMap();
                    props.put("ad_type", adData.type + "");
                    props.put("ad_position", parameters.position + "");
                    props.put("ad_sid", adData.sid + "");
                    props.put("ad_pid", adData.pid + "");
                    props.put("rid", adData.rid + "");
                    props.put("render_type", adData.render_type + "");
                    props.put("style_type", aggregation.style_type + "");
                    props.put("way", tracking);
                    CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "ForceTracking", props);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Hooks the shared lifecycle callbacks into advShowListener and lifecycleListener.
        BaseCommonUtil.mActivityLifecycleCallbacks.setAdvShowListener(advShowListener);
        BaseCommonUtil.mActivityLifecycleCallbacks.setOnActivityLifecycleListener(lifecycleListener);
        CommonRouter.registerOnEvocative(evocativeListener);
        CommonTracking.registerUmengTracking(umengListener);
        // When remote start info finishes loading, DelayAliveManager.deal() runs.
        StartInfoManager.getInstance().registerRemoteStartInfoLoadListener(new StartInfoManager.OnRemoteStarInfoLoaded() {
            @Override
            public void onRemoteLoaded() {
                DelayAliveManager.INSTANCE.deal();
            }
        });
        LuBanLog3.registerOnLoadActiveEventChangeListener(new OnLoadActiveEventChangeListener() {
            @Override
            public void printLog(String data) {
            }
        });
        DokitLog.init(isDebugModel, "step_app", new DokitLog.OnPintListener() {
            @Override
            public void printSub(int type, String tag, String lbl, String msg) {
                String log = tag + "\n" + msg;
                // Only type 6 messages whose label is not 友盟 go to NetworkPrinterHelper; every
                // other message is ignored.
                if (type == 6) {
                    if (!lbl.equals("友盟")) {
                        NetworkPrinterHelper.updateLog(lbl, msg);
                    }
                }
            }
        });
        // Registered last, so NavEventBinder starts getting bus events only after every other hook
        // is in place.
        EventBinder.getInstance().registerEventBinderListener(eventBinderListener);
    }

    private CommonRouter.OnEvocative evocativeListener = new CommonRouter.OnEvocative() {
        @Override
        public void evocative(Context context, Intent intent, boolean usingServer) {
            try {
                // Both evocative variants start the intent from CommonUtils.mHandler. When the app
                // is not in the foreground the start goes through BackEngine, otherwise through
                // the given context. The try catches failures in posting, not in the later start.
                CommonUtils.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isBackground = !SystemHelper.isRunningForeground(BaseCommonUtil.getApp());
                        String log = "isBackground" + isBackground;
                        if (isBackground) {
                            BackEngine.getInstance().startActivity(context, intent);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void evocative(Context context, Intent intent) {
            CommonUtils.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This variant first gives up if the top activity is a BaseVisceraActivity,
                    // the launcher, the splash, DispatchActivity or AppActivity. With no top
                    // activity it goes on to start the intent.
                    Activity topActivity = BaseCommonUtil.getTopActivity();
                    if (topActivity != null) {
                        if (topActivity instanceof BaseVisceraActivity
                                || topActivity instanceof Launcher02Activity
                                || topActivity instanceof AdSplash02Activity
                                || topActivity instanceof DispatchActivity
                                || topActivity instanceof AppActivity
                        ) {
                            return;
                        }
                    }
                    boolean isBackground = !SystemHelper.isRunningForeground(BaseCommonUtil.getApp());
                    if (isBackground) {
                        BackEngine.getInstance().startActivity(context, intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public void openLauncherToApp(String content) {
            CommonUtils.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Builds a LauncherInfo with source 3000 and the content as jumpValue, then
                    // starts the rouse launcher with the stored application, which needs init to
                    // have run.
                    LauncherInfo launcherInfo = new LauncherInfo();
                    launcherInfo.jumpValue = content;
                    launcherInfo.source = 3000;
                    IntentHelper.startRouseLaucher(application, launcherInfo);
                }
            });
        }
    };

    private OnEventAdRequestListener eventAdRequestListener = new OnEventAdRequestListener() {
        // pageShow has no action. The other callbacks read the position on the calling thread and
        // send their record from ThreadManager's executor.
        @Override
        public void pageShow(Parameters parameters) {

        }

        @Override
        public void cleanPollingPond(int pos) {
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    // Pool add and remove are logged through CommonEvent with only the position.
                    Map params = new HashMap();
                    params.put("ad_position", pos);
                    CommonEvent.print(App.getInstance(), "PollingPondRemove", params);
                }
            });
        }

        @Override
        public void addPollingPond(Parameters parameters) {
            int pos = parameters.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    Map params = new HashMap();
                    params.put("ad_position", pos);
                    CommonEvent.print(App.getInstance(), "PollingPondAdd", params);
                }
            });
        }

        @Override
        public void adTimeInterval(Parameters parameters, int code) {
            int pos = parameters.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject ext = new JSONObject();
                        ext.put("ad_position", pos);
                        ext.put("ad_id", code);
                        // LDTracking event id 11 is used for adTimeInterval, 13 for
                        // adNewInstalProtect, 14 for adDefNetTimeOut, 10 for adNoe and 12 for
                        // adCount. ad_id carries the SDK code where one is given.
                        LDTracking.setAdEvent(parameters, null, 11, ext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void adNewInstalProtect(Parameters parameters, int code) {
            int pos = parameters.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject ext = new JSONObject();
                        ext.put("ad_position", pos);
                        ext.put("ad_id", code);
                        LDTracking.setAdEvent(parameters, null, 13, ext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void adDefNetTimeOut(Parameters parameters) {
            int pos = parameters.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject ext = new JSONObject();
                        ext.put("ad_position", pos);
                        LDTracking.setAdEvent(parameters, null, 14, ext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void adNoe(Parameters parameters) {
            int pos = parameters.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject ext = new JSONObject();
                        ext.put("ad_position", pos);
                        LDTracking.setAdEvent(parameters, null, 10, ext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void adCount(Parameters parameters, int code) {
            int pos = parameters.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject ext = new JSONObject();
                        ext.put("ad_position", pos);
                        ext.put("ad_id", code);
                        LDTracking.setAdEvent(parameters, null, 12, ext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * Guard shared by renderEventAd and its onComplete through isLoading and setLoading: false
     * before a render, and true once that render's reward request has started.
     */
    private boolean loading = false;

    private void recordAdFill(int type, Parameters parameters, int ordinaryFill, AdData adData) {
        String log = "-adFill--" + CommonLog.isMainThread();
        int pos = parameters.position;
        // The fill is reported to UnionTracking first. The label conversions after it are in a
        // try, so an exception there is printed and the report already made stands.
        UnionTracking.adFill(type, parameters, ordinaryFill, adData);
        try {
            String typeName = AdConfig.covertAdTyoe(type);
            String platform = AdConfig.covertStr(adData.pid);
            String sid = adData.sid + "</font>";

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    private void recordFillFail(int type, Parameters parameters, AdData adData, int errCode, String errMsg) {
        String log = "-adFillFail--" + CommonLog.isMainThread() + ",sid:" + adData.sid + ",code:" + errCode + ",msg:" + errMsg;
        int pos = parameters.position;
        try {
            String typeName = AdConfig.covertAdTyoe(type);
            String platform = AdConfig.covertStr(adData.pid);
            String sid = adData.sid + "</font>";

        } catch (Exception e){
            e.printStackTrace();
        }
        // Here the tracking call comes after the conversions, whose exceptions are caught, so a
        // conversion failure does not stop it; recordRenderFail follows the same order.
        UnionTracking.adFillFail(type, parameters, adData, errCode, errMsg);
    }

    private void recordRenderFail(int type, Parameters parameters, AdData adData, String errMsg) {
        String log = "-adRenderFail--" + CommonLog.isMainThread();
        int pos = parameters.position;
        try {
            String typeName = AdConfig.covertAdTyoe(type);
            String platform = AdConfig.covertStr(adData.pid);
            String sid = adData.sid + "</font>";

        } catch (Exception e){
            e.printStackTrace();
        }
        UnionTracking.adRenderFail(type, parameters, adData, errMsg);
    }

    private void recordRendering(int type, Parameters parameters, AdData adData) {
        String log = "-adRendering--" + CommonLog.isMainThread();
        String removeKey = parameters.position + adData.sid;
        // A new rendering clears both dedupe keys for this position and sid, which reopens one
        // click and one render success for the ad about to show.
        clickedAds.remove(removeKey);
        renderedAds.remove(removeKey);

        try {
            String typeName = AdConfig.covertAdTyoe(type);
            String platform = AdConfig.covertStr(adData.pid);
            String sid = adData.sid + "</font>";

        } catch (Exception e) {
            e.printStackTrace();
        }

        UnionTracking.adRendering(type, parameters, adData);
    }

    private void recordRequest(int type, Parameters parameters, int ordinaryFill, AdData adData) {
        String log = "-adRequest--" + CommonLog.isMainThread() + "####sid:" + adData.sid + ",pid:" + adData.pid;

        int pos = parameters.position;
        // The request is reported before the label conversions, as in recordAdFill.
        UnionTracking.adRequest(type, parameters, ordinaryFill, adData);
        try {
            String typeName = AdConfig.covertAdTyoe(type);
            String platform = AdConfig.covertStr(adData.pid);
            String sid = adData.sid + "</font>";

         } catch (Exception  e) {
            e.printStackTrace();
        }
    }

    private void reportUiRenderingSuccess(Aggregation aggregation, Parameters parameters, AdData adData, long loadTime) {
        try {
            String log = "-adUIRenderingSuccess--" + CommonLog.isMainThread();
            Map props = new HashMap();
            props.put("ad_type", adData.type + "");
            props.put("ad_position", parameters.position + "");
            props.put("ad_sid", adData.sid + "");
            props.put("ad_pid", adData.pid + "");
            props.put("rid", adData.rid + "");
            props.put("render_type", adData.render_type + "");
            props.put("style_type", aggregation.style_type + "");
            // show_type is ready when loadTime is 0 and more than 2s for any other value, e.g. 0
            // gives ready and 500 gives more than 2s. Any exception, such as a null aggregation,
            // is printed and the event is dropped.
            props.put("show_type", loadTime == 0 ? "ready" : "more than 2s");
            CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "AdvertiseRenderingSuccessUI", props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void recordClick(int type, Parameters parameters, AdData adData) {
        String removeKey = parameters.position + adData.sid;
        // Counts one click per render: the first click for a position and sid adds the key, and
        // later clicks return until recordRendering clears it.
        if (clickedAds.containsKey(removeKey)) {
            return;
        }
        clickedAds.put(removeKey, true);

        // While isVisceraExit stays true, advShowListener skips opening the splash; isFromReceiver
        // is set as well.
        BaseConfig.isVisceraExit = true;
        AppStatusConstant.isFromReceiver = true;
        try {
            String typeName = AdConfig.covertAdTyoe(type);
            String platform = AdConfig.covertStr(adData.pid);

        } catch (Exception e){
            e.printStackTrace();
        }

        // Type 1 ads also report the click to RewardCtrInfoManager with 2, before the click goes
        // to UnionTracking.
        if (null!= adData && 1 == adData.type) {
            RewardCtrInfoManager.getInstance().doRewardClick(2);
        }
        UnionTracking.adClick(type, parameters, adData);

    }

    private boolean isRewardScene(EventModel eventModel) {
        // These three scenes go through an ad render and a reward request, and handleRewardRequest
        // has a case for each.
        return eventModel.scene == 31 || eventModel.scene == 33
                || eventModel.scene == 100;
    }

    /**
     * 处理有关激励广告完成后的奖励请求
     *
     * @param eventModel  触发场景实体类
     * @param cacheAd
     * @param cachedNetAd
     */
    private void handleRewardRequest(EventModel eventModel, CacheAdInfoChild cacheAd, NetAdInfo cachedNetAd) {

        // Read once when the request starts; the delayed and server callbacks below use this
        // captured flag and type.
        final boolean rewarded = BazPreLoadHelper.isReward(7);
        final int type = eventModel.type;

        // Scene 31 posts bus events and shows a dialog, scene 33 claims a rebate from the server,
        // and scene 100 claims a special reward after a delay; any other scene does nothing.
        switch (eventModel.scene) {
            case 31:
                // Type 10013 marks the guess task finished and 10014 posts code 20055. Every
                // scene-31 call then posts 300004 and shows WdRewardSuccessDialog 300 ms later on
                // CommonUtils.mHandler.
                if (type == 10013) {
                    WdPrivilegeGuessManager.getInstance().forceMarkTaskFinish();
                } else if (type == 10014) {
                    EventBusUtils.post(new EventMessage<>(20055));
                }
                EventBusUtils.post(new EventMessage<>(300004));

                CommonUtils.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //红包弹窗
                        if (CommonConfig.wd_response_code == 62014 || CommonConfig.wd_response_code == 62015) {
                            new WdRewardSuccessDialog(BaseCommonUtil.getTopActivity(), eventModel.type).show();
                        } else {
                            new WdRewardSuccessDialog(BaseCommonUtil.getTopActivity(), eventModel.type).show();
                        }
                    }
                }, 300);
                break;
            case 33:
                // Without a reward, or on an unqualified or failed response, the super lucky
                // complete dialog is shown instead.
                if (rewarded) {
                    WdRequest.getInstance().postGoldWdRebateReceive(BaseCommonUtil.getTopActivity(), cacheAd, cachedNetAd, new OnServerResponseListener<ReceiveGold>() {
                        @Override
                        public void success(int what, BaseResponse<ReceiveGold> response) {
                            if (ResponseHelper.isQualifedData(response)) {
                                HomeGuideInfo homeGuideInfo = new HomeGuideInfo();
                                HomeGuideInfo data = homeGuideInfo.getData();
                                // An unfinished new-user guide gets type 6 when
                                // step_guide_is_show_six_seven is 1 and -1 otherwise; the data is
                                // then stored with addData.
                                if (!data.isFinishNewPersonalGuide()) {
                                    if (StartInfoManager.getInstance().getStartInfo().step_guide_is_show_six_seven == 1) {
                                        data.setType(6);
                                    } else {
                                        data.setType(-1);
                                    }
                                    data.addData();
                                }
                                ReceiveGold receiveGold = response.getData();
                                // The server ReceiveGold takes this model's type and is sent as
                                // code 12 through EventBinder. NavEventBinder's case 12 handles
                                // that code, keeping source 10010 for type 10010 and using 10012
                                // for other types.
                                receiveGold.type = eventModel.type;
                                EventMessage<ReceiveGold> event = new EventMessage<>(12);
                                event.setData(receiveGold);
                                EventBinder.getInstance().navEvent(event);
                            } else {
                                WithdrawATM.getInstance().showSuperLuckyCompleteDialog(BaseCommonUtil.getTopActivity(), type);
                            }
                        }

                        @Override
                        public void error(int what, BaseResponse response) {
                            WithdrawATM.getInstance().showSuperLuckyCompleteDialog(BaseCommonUtil.getTopActivity(), type);
                        }
                    });
                } else {
                    WithdrawATM.getInstance().showSuperLuckyCompleteDialog(BaseCommonUtil.getTopActivity(), type);
                }

                break;
            case 100:

                // Runs 300 ms later on CommonUtils.mHandler. An unrewarded play, an unqualified
                // response and an error each lead to showDialog2.
                CommonUtils.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WdRequest wdRequest = WdRequest.getInstance();
                        if (rewarded) {
                            wdRequest.postGoldSpecialReceive(BaseCommonUtil.getTopActivity(), cacheAd, cachedNetAd, new OnServerResponseListener<ReceiveGold>() {
                                @Override
                                public void success(int what, BaseResponse<ReceiveGold> response) {
                                    String log = "--视频看完了--100-1-" + response.getCode();
                                    if (ResponseHelper.isQualifedData(response)) {
                                        ReceiveGold receiveGold = response.getData();
                                        //服务器已经使用的次数
                                        int times = receiveGold.receive_count;
                                        String countLog = "--已使用的次数----" + times;
                                        WdPrivilegeGuessManager mIns = WdPrivilegeGuessManager.getInstance();
                                        mIns.refreshOldProgress();
                                        LoadingUtils.INSTANCE.showViewToast("视频播放成功");
                                        // The task completes only when the server count equals the
                                        // special video count, the local count is 0 and isEnough
                                        // is false; for example, times 3, special count 3 and
                                        // local 0 completes it. Otherwise the local count is
                                        // synced and the reward dialog is shown.
                                        if (times == mIns.getSpecialVideoCount() && mIns.getCurrentVideoCount() == 0
                                                && !mIns.isEnough()) {
                                            CommonToastUtils.showToast("任务已完成哦");
                                            //手动同步最新的任务进度
                                            mIns.refreshCurrentVideoCount(times);
                                            WdPrivilegeGuessManager.getInstance().doComplete();
                                        } else {
                                            mIns.refreshCurrentVideoCount(times);
                                            // reward_num is parsed as a number and divided by
                                            // 10000, e.g. 3000 gives 0.3 and 5000 gives 0.5. A
                                            // result of 0 or less falls back to 0.3.
                                            CommonConfig.money = Double.parseDouble(receiveGold.reward_num) / 10000;
                                            if (CommonConfig.money <= 0) {
                                                CommonConfig.money = 0.3;
                                            }
                                            // The shared CommonConfig fields are set before
                                            // showDialog2 is called: type 1, response code -1, an
                                            // empty message and no gold.
                                            CommonConfig.type = 1;
                                            CommonConfig.wd_response_code = -1;
                                            CommonConfig.wd_response_msg = "";
                                            CommonConfig.wd_give_gold = 0;
                                            mIns.showDialog2();
                                            Map params = new HashMap();
                                            params.put("Type", times + "");
                                            // Tracks GetCashTaskPopupComplate with the server
                                            // count as Type, plus ext event 10014.
                                            CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "GetCashTaskPopupComplate", params);
                                            UnionTracking.extEvent(10014);
                                        }
                                    } else {
                                        // On an unqualified response the server message is toasted
                                        // and showDialog2 is shown without syncing counts.
                                        CommonToastUtils.showToast(response.getMessage());
                                        WdPrivilegeGuessManager mIns = WdPrivilegeGuessManager.getInstance();
                                        mIns.showDialog2();
                                        String failLog = "--视频看完了--100-2-" + response.getCode();
                                    }

                                }

                                @Override
                                public void error(int what, BaseResponse response) {
                                    String log = "--视频看完了--100-3-" + response.getCode();
                                    WdPrivilegeGuessManager mIns = WdPrivilegeGuessManager.getInstance();
                                    mIns.showDialog2();
                                }
                            });
                        } else {
                            WdPrivilegeGuessManager mIns = WdPrivilegeGuessManager.getInstance();
                            mIns.showDialog2();
                        }
                    }
                }, 300);
                break;
        }

    }

    /**
     * Static bridges take the instance as an argument so NavEventBinder and RewardRenderRunnable
     * can reach private state and methods. The dispatch methods call the record methods directly,
     * with no main-thread check.
     */
    public static boolean isDebug(PersonaliseObserver personaliseObserver) {
        return personaliseObserver.isDebug;
    }

    public static Application getApplication(PersonaliseObserver personaliseObserver) {
        return personaliseObserver.application;
    }

    public static void dispatchAdFill(PersonaliseObserver personaliseObserver, int type, Parameters parameters, int ordinaryFill, AdData adData) {
        personaliseObserver.recordAdFill(type, parameters, ordinaryFill, adData);
    }

    public static void dispatchRenderEvent(PersonaliseObserver personaliseObserver, EventModel eventModel) {
        personaliseObserver.renderEventAd(eventModel);
    }

    public static void dispatchRewardDialog(PersonaliseObserver personaliseObserver, EventModel eventModel) {
        personaliseObserver.showRewardDialog(eventModel);
    }

    public static boolean isLoading(PersonaliseObserver personaliseObserver) {
        return personaliseObserver.loading;
    }


    /**
     * Stores the flag and returns the value it stored.
     */
    public static boolean setLoading(PersonaliseObserver personaliseObserver, boolean b) {
        personaliseObserver.loading = b;
        return b;
    }

    public static void dispatchRewardRequest(PersonaliseObserver personaliseObserver, EventModel eventModel, CacheAdInfoChild cacheAd, NetAdInfo cachedNetAd) {
        personaliseObserver.handleRewardRequest(eventModel, cacheAd, cachedNetAd);
    }

    public static ConcurrentHashMap getRenderedAds(PersonaliseObserver personaliseObserver) {
        return personaliseObserver.renderedAds;
    }

    public static boolean isOnMainThread(PersonaliseObserver personaliseObserver) {
        return personaliseObserver.isCurrentThreadMain();
    }

    public static void dispatchUiRenderingSuccess(PersonaliseObserver personaliseObserver, Aggregation aggregation, Parameters parameters, AdData adData, long loadTime) {
        personaliseObserver.reportUiRenderingSuccess(aggregation, parameters, adData, loadTime);
    }

    public static void dispatchRendering(PersonaliseObserver personaliseObserver, int type, Parameters parameters, AdData adData) {
        personaliseObserver.recordRendering(type, parameters, adData);
    }

    public static void dispatchFillFail(PersonaliseObserver personaliseObserver, int type, Parameters parameters, AdData adData, int errCode, String errMsg) {
        personaliseObserver.recordFillFail(type, parameters, adData, errCode, errMsg);
    }

    public static void dispatchRenderFail(PersonaliseObserver personaliseObserver, int type, Parameters parameters, AdData adData, String errMsg) {
        personaliseObserver.recordRenderFail(type, parameters, adData, errMsg);
    }

    public static void dispatchClick(PersonaliseObserver personaliseObserver, int type, Parameters parameters, AdData adData) {
        personaliseObserver.recordClick(type, parameters, adData);
    }

    public static void dispatchRequest(PersonaliseObserver personaliseObserver, int type, Parameters parameters, int ordinaryFill, AdData adData) {
        personaliseObserver.recordRequest(type, parameters, ordinaryFill, adData);
    }


    /**
     * Created with the instance and holding it as observer; init registers it with EventBinder.
     */
    private EventBinder.OnEventBinder eventBinderListener = new NavEventBinder(this);

}
