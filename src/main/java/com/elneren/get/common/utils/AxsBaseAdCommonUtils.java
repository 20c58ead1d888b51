package com.elneren.get.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elneren.get.model.Parameters;

/**
 * Where an ad request shows: its own page, else the top page.
 */
public class AxsBaseAdCommonUtils {

    public static Handler mHandler = new Handler(Looper.getMainLooper());
    /** The ad page on screen, if any. */
    public static Activity adActivity;

    public static Activity getActivity(Parameters parameters) {
        if (parameters != null && parameters.context instanceof Activity) {
            return (Activity) parameters.context;
        }
        return BaseCommonUtil.getTopActivity();
    }

    public static Activity getLoadActivity(Parameters parameters) {
        Activity activity = getActivity(parameters);
        return activity != null ? activity : adActivity;
    }
}
