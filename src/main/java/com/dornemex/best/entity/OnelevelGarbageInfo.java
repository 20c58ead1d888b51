package com.dornemex.best.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-level entry of the junk scan's result: one app's cache, one ad SDK's folder or one APK
 * file, with the files found and their total size.
 */
public class OnelevelGarbageInfo implements MultiItemEntity {

    /** Row kind of a first-level entry in the result list. */
    public static final int ITEM_TYPE = 1;

    private final GarbageType garbageType;
    private final String appPackageName;
    private final String appGarbageName;
    private final List<String> garbageCatalog = new ArrayList<>();
    private long totalSize;

    public OnelevelGarbageInfo(GarbageType garbageType, String appPackageName, String appGarbageName) {
        this.garbageType = garbageType;
        this.appPackageName = appPackageName;
        this.appGarbageName = appGarbageName;
    }

    public void addGarbageFile(String path, long size) {
        garbageCatalog.add(path);
        totalSize += size;
    }

    public GarbageType getGarbageType() {
        return garbageType;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppGarbageName() {
        return appGarbageName;
    }

    public List<String> getGarbageCatalog() {
        return garbageCatalog;
    }

    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
