/*
 * Static helpers around the ad SDK. They set shared config before one-time initialization, and
 * that initialization is gated on a positive user id and accepted agreement. They also start and
 * refresh download polling and check which activity is on screen. Several checks classify an
 * activity by type or class name against third-party ad SDK screens. clearAd uses one of those
 * checks to finish each matching activity tracked by the shared lifecycle callbacks. Two static
 * flags keep init and startFission from repeating their work after their first successful pass.
 */
package com.elneren.get.utils;

import android.app.Activity;
import android.app.Application;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.MobRewardVideoActivity;
import com.bytedance.msdk.api.activity.TTDelegateActivity;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.kwad.sdk.api.proxy.BaseProxyActivity;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.ProxyActivity;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.knife.ActivityStarter;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.download.notify.kmgGuider;
import com.elneren.get.download.optimize.WaAdDownloadPolling;
import com.elneren.get.engine.CaEngineKmg;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.meishu.sdk.activity.GdtPrivacyActivity;
import com.meishu.sdk.activity.MeishuAlertDialogActivity;
import com.meishu.sdk.activity.MeishuDetailActivity;
import com.meishu.sdk.activity.MeishuDownloadDetailActivity;
import com.meishu.sdk.activity.MeishuRewardVideoPlayerActivity;
import com.meishu.sdk.activity.MeishuWebviewActivity;
import com.meishu.sdk.meishu_ad.view.DownLoadDialogActivity;
import com.meishu.sdk.platform.gdt.util.DownloadApkConfirmActivity;
import com.qq.e.ads.ADActivity;
import com.qq.e.ads.PortraitADActivity;
import com.sigmob.sdk.base.common.AdActivity;
import com.daldania.basecommon.utils.ActivityLifecycleImpl;
import com.daldania.basecommon.utils.BaseCommonUtil;

import java.util.Iterator;

public class AdGet {
    /**
     * Set only after init passes both the user-id and agreement checks, so a rejected call does
     * not block a later one.
     */
    private static boolean initialized = false;
    /**
     * Set when polling starts. refreshFission never reads it and can run regardless.
     */
    private static boolean fissionStarted = false;

    /**
     * True for the app's own guide, engine and proxy screens and for ActivityStarter. A null
     * activity returns false because instanceof is false for null.
     */
    public static boolean isAdVitro (Activity activity) {
        if (activity instanceof kmgGuider ||
                activity instanceof CaEngineKmg ||
                activity instanceof ProxyActivity) {
            return true;
        }

        if (activity instanceof ActivityStarter) {
            return true;
        }

        return false;
    }

    public static boolean isRoGuide (Activity activity) {
        if (activity instanceof kmgGuider) {
            return true;
        }

        return false;
    }

    /**
     * True only when the lifecycle tracker has no top activity and AxsBaseAdCommonUtils has no ad
     * activity recorded.
     */
    public static boolean isEmptyActive () {
        if (BaseCommonUtil.getTopActivity() == null && AxsBaseAdCommonUtils.adActivity == null) {
            return true;
        }

        return false;
    }

    // 广点通视频广告
    public static boolean isGdtFsVideo (Activity activity) {
        if (activity instanceof PortraitADActivity) {
            return true;
        }

        return false;
    }

    /**
     * Matches SDK screens by listed types and, for some SDKs, by substrings of the class name. A
     * null activity returns false. For example, a class named "com.qq.e.ads.Foo" matches through
     * the "com.qq.e.ads." substring even though it is not one of the listed types.
     */
    public static boolean isTopAdActive (Activity v) {
        if (v == null) {
            return false;
        }

        if (v instanceof TTDelegateActivity ||
                v instanceof TTDelegateActivity ||
                v instanceof GenerateProxyActivity ||
                v instanceof MobRewardVideoActivity ||
                v instanceof AppActivity ||
                v instanceof MeishuDownloadDetailActivity ||
                v instanceof MeishuWebviewActivity ||
                v instanceof GdtPrivacyActivity ||
                v instanceof MeishuRewardVideoPlayerActivity ||
                v instanceof DownloadApkConfirmActivity ||
                v instanceof DownLoadDialogActivity ||
                v instanceof MeishuAlertDialogActivity ||
                v instanceof MeishuDetailActivity ||
                v instanceof ADActivity ||
                v instanceof FeedDownloadActivity ||
                v instanceof MBRewardVideoActivity ||
                v instanceof AdActivity ||
                v.getClass().getName().contains(".sigmob.sdk") ||
                v.getClass().getName().contains(".meishu.sdk") ||
                v.getClass().getName().contains("com.qq.e.ads.") ||
                v.getClass().getName().contains("com.bytedance.sdk") ||
                v.getClass().getName().contains("com.bytedance.msdk") ||
                v.getClass().getName().contains(".xlx.speech.") ||
                v.getClass().getName().contains(".opos.mobad.") ||
                v.getClass().getName().contains(".zeus.mimo.sdk.ad.") ||
                v instanceof BaseProxyActivity ||
                v instanceof PortraitADActivity) {
            return true;
        }

        return false;
    }

    /**
     * Uses the same type checks as isTopAdActive but leaves out the class-name substrings and the
     * sigmob AdActivity type, so it matches a narrower set.
     */
    public static boolean isTopAdActiveTest (Activity v) {
        if (v == null) {
            return false;
        }

        if (v instanceof TTDelegateActivity ||
                v instanceof TTDelegateActivity ||
                v instanceof GenerateProxyActivity ||
                v instanceof MobRewardVideoActivity ||
                v instanceof AppActivity ||
                v instanceof MeishuDownloadDetailActivity ||
                v instanceof MeishuWebviewActivity ||
                v instanceof GdtPrivacyActivity ||
                v instanceof MeishuRewardVideoPlayerActivity ||
                v instanceof DownloadApkConfirmActivity ||
                v instanceof DownLoadDialogActivity ||
                v instanceof MeishuAlertDialogActivity ||
                v instanceof MeishuDetailActivity ||
                v instanceof ADActivity ||
                v instanceof FeedDownloadActivity ||
                v instanceof MBRewardVideoActivity ||
                v instanceof BaseProxyActivity ||
                v instanceof PortraitADActivity) {
            return true;
        }

        return false;
    }

    public static void clearAd () {
        try {
            // Walks the tracker's own list and removes matched entries through the iterator. This
            // is required to avoid a ConcurrentModificationException during the loop.
            ActivityLifecycleImpl activityLifecycle = BaseCommonUtil.mActivityLifecycleCallbacks;
            Iterator<Activity> iterator = activityLifecycle.mActivityList.iterator();

            while (iterator.hasNext()) {
                // Each activity gets its own try, so one failing finish does not stop the loop.
                // The outer try catches failures in reaching the list itself.
                Activity activity = iterator.next();
                // finish目标界面
                try {
                    if (AdGet.isTopAdActive(activity)) {
                        activity.finish();
                        // Zero animation ids make the screen close without a visible transition.
                        activity.overridePendingTransition(0, 0);
                        iterator.remove();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void doActive (final OnActiveListener listener) {
        // toNext runs only when ActivityStarter calls startSuccess. A null listener would throw at
        // that point, not here.
        ActivityStarter.start(new ActivityStarter.OnStartActivityListener() {
            @Override
            public void startSuccess() {
                listener.toNext();
            }
        });
    }

    public static void init (int userID, boolean isAgreeAgreement) {
        if (AdGet.initialized) {
            return;
        }

        // A user id of zero or below returns without setting the flag. A positive id without
        // agreement also returns early. For example, init(5, false) leaves initialized false, and
        // a later init(5, true) then calls LuBanAdSDK.init.
        if (userID > 0) {
            if (!isAgreeAgreement) {
                String yy = "User" + userID + ",init is not agree agreement";
                return;
            }

            AdGet.initialized = true;
            LuBanAdSDK.init();
        }
    }

    public static void preInit (Application application,
                                String[] permissions,
                                boolean isOpenDebug,
                                String appid,
                                String channel) {
        // The shared config fields are assigned before preInit is called, and isLrTest is reset to
        // false on every call. Concatenating "" turns a null channel into the string "null".
        LubanCommonLbAdConfig.permissions = permissions;
        LubanCommonLbSdk.isDebug = isOpenDebug;
        LubanCommonLbAdConfig.isLrTest = false;
        LuBanAdSDK.preInit(application, appid, channel + "", isOpenDebug);
    }

    public static void refreshFission (int outside_open, int user_id) {
        // Both values must be positive, so refreshFission(1, 0) does nothing. Unlike startFission,
        // this can run any number of times.
        if (outside_open > 0 && user_id> 0) {
            WaAdDownloadPolling.getInstance().updateConfig(BaseCommonUtil.getApp());
        }
    }

    public static void startFission (int outside_open, int user_id) {
        // The flag is set before start(), so later calls skip it. If either value is not positive,
        // the flag stays false and a later call may still start polling.
        if (!AdGet.fissionStarted) {
            if (outside_open > 0 && user_id > 0) {
                AdGet.fissionStarted = true;
                WaAdDownloadPolling.getInstance().start();
            }
        }
    }

    public interface OnActiveListener {

        void toNext();
    }
}
