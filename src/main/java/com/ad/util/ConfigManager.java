package com.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad layer's store: token, platform ids, position configs and the request id, in one
 * SharedPreferences file named by AdConfig's httpCacheName.
 */
public class ConfigManager {

    public static final String DEFAULT_NAME = "phone_ad_config";
    public static final String KEY = "strategy";
    public static final String KEY_REQUEST_ID = "request_id";
    public static final String KEY_PREFIX = "ecpm_";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_TOKEN_EXPIRE = "token_expire";
    public static final String KEY_POSITION_PREFIX = "position_";
    public static final String KEY_POSITION_EXPIRE_PREFIX = "position_expire_";
    public static final String KEY_LEGACY_CONFIG = "config";
    public static final String KEY_LEGACY_CONFIG_EXPIRE = "config_expire";
    public static final String KEY_DEFAULT_AD = "default_ad";
    public static final String KEY_DEFAULT_AD_EXPIRE = "default_ad_expire";

    public static ConfigManager instance;

    public final SharedPreferences preferences;

    public ConfigManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void init(Context context, String cacheName) {
        instance = new ConfigManager(context.getApplicationContext().getSharedPreferences(
                StringUtils.isEmpty(cacheName) ? DEFAULT_NAME : cacheName, Context.MODE_PRIVATE));
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }
}
