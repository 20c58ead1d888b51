package com.daldania.fastcleaner.common.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.fastcleaner.common.BuildConfig;

import a.day.isport.R;

/**
 * Build mode, channel, server URLs and the agreement state of the app.
 */
public class CommonUtils {

    public static Handler mHandler = new Handler(Looper.getMainLooper());
    private static Application app;

    public static void init(Application application, boolean isDebug) {
        app = application;
    }

    public static boolean isStandard(Context context) {
        return BuildConfig.STANDARD;
    }

    public static boolean isStandard() {
        return BuildConfig.STANDARD;
    }

    public static boolean isDev(Context context) {
        return BuildConfig.DEBUG;
    }

    public static int getChannel(Context context) {
        return BuildConfig.CHANNEL;
    }

    public static int getChannel() {
        return BuildConfig.CHANNEL;
    }

    /** Downloads from ads ask for confirmation in standard mode. */
    public static boolean isNeedDoubleConfirm() {
        return isStandard();
    }

    /**
     * Whether tracking and other user-facing extras may run: always outside standard mode, else
     * only once the user has agreed.
     */
    public static boolean canDoSomething() {
        Context context = app != null ? app : BaseCommonUtil.getApp();
        return !isStandard() || (context != null
                && SharedPrefsUtil.getBoolean(context, "key_is_agree_agreement", false));
    }

    private static Context context() {
        return app != null ? app : BaseCommonUtil.getApp();
    }

    /** Base URL of the app's API server (a setting: res/values/strings_start.xml). */
    public static String getUrl() {
        return context().getString(R.string.api_base_url);
    }

    /** Base URL of the ad-config server. */
    public static String getUrl2() {
        return context().getString(R.string.api_base_url2);
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether a scene's config may be fetched again: intervalSeconds after its last fetch. */
    public static boolean canRefreshScenesConfig(int scene, long intervalSeconds) {
        return System.currentTimeMillis() - MMKVUtil.get("scenes_config_refresh_" + scene, 0L) >= intervalSeconds * 1000;
    }

    public static void setRefreshScenesConfigInternal(int scene) {
        MMKVUtil.set("scenes_config_refresh_" + scene, System.currentTimeMillis());
    }
}
