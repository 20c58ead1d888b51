/*
 * Lists the kinds of cleanable items the cleaner works with, and gives each kind three forms.
 * These are a fixed numeric id, a localized label taken from the application's resources, and a
 * fixed string key.
 */
package com.dornemex.best.entity;

import a.day.isport.R;

import com.elrivel.net.red.app.App;

import java.io.Serializable;

public enum GarbageType implements Serializable {
    TYPE_CACHE,
    TYPE_AD,
    TYPE_OTHER,
    TYPE_MEMORY,
    TYPE_APK,
    TYPE_APK_INSTALLED,
    TYPE_APK_UNINSTALLED,
    TYPE_REMAIN_DATA,//无用数据
    TYPE_APP_CACHE_IN_SYSTEM;//应用缓存

    /**
     * Ids do not follow declaration order. TYPE_MEMORY is declared fourth but returns 5, while
     * TYPE_APK is declared fifth and returns 4. So ordinal() + 1 cannot stand in for this value,
     * and a constant must not be reordered on the belief that its id moves with it.
     */
    public long getClassId() {
        long id = 1;
        switch (this) {
            case TYPE_CACHE:
                return 1;
            case TYPE_AD:
                return 2;
            case TYPE_OTHER:
                return 3;
            case TYPE_APK:
                return 4;
            case TYPE_MEMORY:
                return 5;
            case TYPE_APK_INSTALLED:
                return 6;
            case TYPE_APK_UNINSTALLED:
                return 7;
            case TYPE_REMAIN_DATA:
                return 8;
            case TYPE_APP_CACHE_IN_SYSTEM:
                return 9;
        }
        // Reached only for a constant with no case above. Such a constant would get 1 and clash
        // with TYPE_CACHE.
        return id;
    }


    @Override
    public String toString() {
        switch (this) {
            case TYPE_CACHE:
                return App.getInstance().getString(R.string.clean_garbage_cache);
            case TYPE_AD:
                return App.getInstance().getString(R.string.clean_garbage_ad);
            case TYPE_OTHER:
                return App.getInstance().getString(R.string.clean_garbage_other);
            case TYPE_APK:
                return App.getInstance().getString(R.string.clean_garbage_apk);
            case TYPE_MEMORY:
                return App.getInstance().getString(R.string.clean_garbage_memory);
            case TYPE_APK_INSTALLED:
                return App.getInstance().getResources().getString(R.string.clean_big_pkg_pkg_installed);
            case TYPE_APK_UNINSTALLED:
                return App.getInstance().getResources().getString(R.string.clean_big_pkg_pkg_uninstalled);
            case TYPE_REMAIN_DATA:
                return App.getInstance().getString(R.string.clean_remain_data);
            case TYPE_APP_CACHE_IN_SYSTEM:
                return App.getInstance().getResources().getString(R.string.clean_app_cache_in_system);
            default:
                return null;
        }
    }


    /**
     * Each case returns the constant's own name, the same text as name(). A constant with no case
     * gets an empty string.
     */
    public String getStringValue() {
        switch (this) {
            case TYPE_CACHE:
                return "TYPE_CACHE";
            case TYPE_AD:
                return "TYPE_AD";
            case TYPE_OTHER:
                return "TYPE_OTHER";
            case TYPE_APK:
                return "TYPE_APK";
            case TYPE_MEMORY:
                return "TYPE_MEMORY";
            case TYPE_APK_INSTALLED:
                return "TYPE_APK_INSTALLED";
            case TYPE_APK_UNINSTALLED:
                return "TYPE_APK_UNINSTALLED";
            case TYPE_REMAIN_DATA:
                return "TYPE_REMAIN_DATA";
            case TYPE_APP_CACHE_IN_SYSTEM:
                return "TYPE_APP_CACHE_IN_SYSTEM";
            default:
                return "";
        }
    }
}
