package com.daldania.basecommon.utils;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store of the app over MMKV. The type of the default picks the stored type.
 */
public class MMKVUtil {

    private static MMKV mmkv;

    public static void initMMKV(Application application) {
        MMKV.initialize(application);
        mmkv = MMKV.defaultMMKV();
    }

    private static MMKV kv() {
        if (mmkv == null) {
            initMMKV(BaseCommonUtil.getApp());
        }
        return mmkv;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        MMKV kv = kv();
        Object value;
        if (defaultValue instanceof Integer) {
            value = kv.decodeInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = kv.decodeLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = kv.decodeBool(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = kv.decodeFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Double) {
            value = kv.decodeDouble(key, (Double) defaultValue);
        } else {
            value = kv.decodeString(key, defaultValue == null ? null : defaultValue.toString());
        }
        return (T) value;
    }

    public static void set(String key, Object value) {
        MMKV kv = kv();
        if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        } else if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            kv.encode(key, (Float) value);
        } else if (value instanceof Double) {
            kv.encode(key, (Double) value);
        } else if (value == null) {
            kv.removeValueForKey(key);
        } else {
            kv.encode(key, value.toString());
        }
    }

    /** A value of the named map (kept in the default store under "map#key"). */
    public static <T> T get(String map, String key, T defaultValue) {
        return get(map + "#" + key, defaultValue);
    }

    public static void set(String map, String key, Object value) {
        set(map + "#" + key, value);
    }
}
