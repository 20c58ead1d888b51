package com.daldania.basecommon.utils;

/**
 * The user id the server gave this device, per app key; 0 before registration.
 */
public class TokenUtils {

    private static final String KEY_USER_ID = "user_id";

    public static int getUserID() {
        return MMKVUtil.get(KEY_USER_ID, 0);
    }

    public static int getUserID(String appKey) {
        return MMKVUtil.get(KEY_USER_ID + "_" + appKey, 0);
    }

    public static void setUserID(String appKey, int userId) {
        MMKVUtil.set(KEY_USER_ID + "_" + appKey, userId);
        MMKVUtil.set(KEY_USER_ID, userId);
    }
}
