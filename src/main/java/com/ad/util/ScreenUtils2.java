package com.ad.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.ad.adManager.MobileInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen sizes, device info for the server, the request signature and SDK presence checks.
 */
public class ScreenUtils2 {

    public static MobileInfo mobileInfo;

    public static void setMobileInfo(MobileInfo info) {
        mobileInfo = info;
    }

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * The screen as "widthxheight@dpi", sent with each config request.
     */
    public static String getScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
    }

    public static void addExtraInfo(JSONObject data) throws JSONException {
        if (mobileInfo != null) {
            data.put("brand", mobileInfo.getBrand());
            data.put("model", mobileInfo.getModel());
            data.put("os_version", mobileInfo.getOsVersion());
            data.put("device_id", mobileInfo.getDeviceId());
        }
    }

    public static boolean hasClass(String name) {
        try {
            Class.forName(name, false, ScreenUtils2.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * MD5 of the text, as 32 lower-case hex digits.
     */
    public static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
