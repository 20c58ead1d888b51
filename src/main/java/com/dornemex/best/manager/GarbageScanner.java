/*
 * Runs a junk-file scan in the background and keeps its results in this singleton for the UI.
 * startScan clears all state, then on a ThreadManager thread copies a database. If the copy
 * succeeds, it creates a QueryFileUtil and launches two parallel tasks, one for app cache and ad
 * junk and one for APK files. The shared listener keeps totalSize current, mirrors it into
 * MainHelper and posts it as event 10100; each scanned path is posted as event 10102. isApkScanEnd
 * and isScanEnd read the helper's status values, so both stay false until the helper exists.
 */
package com.dornemex.best.manager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.elrivel.net.red.app.App;
import com.dornemex.best.entity.OnelevelGarbageInfo;
import com.dornemex.best.helper.MainHelper;
import com.dornemex.best.utils.FileUtils;
import com.dornemex.best.utils.QueryFileUtil;
import com.dornemex.best.utils.ThreadTaskUtil;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.basecommon.utils.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾扫描器 ====================================================
 */
public class GarbageScanner {

    /**
     * Changed only by the listener, from scan threads, and reset to 0 by startScan.
     */
    private long totalSize = 0;  //扫描到的垃圾总大小


    /**
     * Null from startScan until the background database copy succeeds, and stays null if the copy
     * fails.
     */
    private QueryFileUtil queryFileUtil; //扫描垃圾工具类

    private List<OnelevelGarbageInfo> appCacheAndAdGarbageList = new ArrayList<>();  //App缓存+广告限制 一级类型 垃圾文件整合数据

    private List<OnelevelGarbageInfo> apkFileList = new ArrayList<>(); //APK文件 一级类型 垃圾文件整合数据

    /**
     * The getter returns this list itself, and the setter replaces it outright.
     */
    private ArrayList<MultiItemEntity> allGarbageNewInfoList = new ArrayList<>();  //最后展示扫描结果数据

    private long apkTotalSize;//apk文件大小

    public ArrayList<MultiItemEntity> getAllGarbageNewInfoList() {
        return allGarbageNewInfoList;
    }

    public void setAllGarbageNewInfoList(ArrayList<MultiItemEntity> allGarbageNewInfoList) {
        this.allGarbageNewInfoList = allGarbageNewInfoList;
    }

    public List<OnelevelGarbageInfo> getApkFileList() {
        return apkFileList;
    }

    public long getApkTotalSize() {
        return apkTotalSize;
    }

    public List<OnelevelGarbageInfo> getAppCacheAndAdGarbageList() {
        return appCacheAndAdGarbageList;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * * 监听文件扫描
     */
    private QueryFileUtil.ScanFileListener scanFileListener = new QueryFileUtil.ScanFileListener() {
        @Override
        public void scanFile(String filePath) {
            EventMessage<String> eventBusTag = new EventMessage<>(10102);
            eventBusTag.setData(filePath);
            EventBusUtils.post(eventBusTag);
        }

        @Override
        public void totalSize(int sum) {
            //暂时没有更多的需要

        }

        @Override
        public void increaseSize(long toTalSize) {
            // Each step posts the new total, not the delta: reporting 300 and then reducing 100
            // posts 300 and then 200.
            totalSize += toTalSize;
            MainHelper.setGarbageSize(totalSize);
            EventMessage<Long> eventBusTag = new EventMessage<>(10100);
            eventBusTag.setData(totalSize);
            EventBusUtils.post(eventBusTag);
        }

        @Override
        public void reduceSize(long toTalSize) {
            totalSize -= toTalSize;
            MainHelper.setGarbageSize(totalSize);
            EventMessage<Long> eventBusTag = new EventMessage<>(10100);
            eventBusTag.setData(totalSize);
            EventBusUtils.post(eventBusTag);
        }

        @Override
        public void currentNumber() {

        }
    };

    public static GarbageScanner getInstance() {
        return GarbageScannerHolder.instance;
    }

    public boolean isApkScanEnd(){
        // A status above zero counts as finished; a null helper, before the copy or after a failed
        // one, counts as not finished.
        if(queryFileUtil!=null && queryFileUtil.getScanAPkFileStatus()>0){
            return true;
        }
        return false;
    }

    public boolean isScanEnd(){
        // Both scan types must report a status above zero before the whole scan counts as ended.
        if(queryFileUtil!=null && queryFileUtil.getScanAPkFileStatus()>0
                && queryFileUtil.getScanAppCacheAndAdGarbageTypeStatus() > 0 ){
            return true;
        }
        return false;
    }


    /**
     * 开始扫描
     */
    public void startScan(){
        totalSize = 0;
        // Clearing the helper first keeps isScanEnd false until the new helper exists, and lets
        // the identity checks below drop results from an older scan.
        queryFileUtil = null;
        appCacheAndAdGarbageList = new ArrayList<>();
        apkFileList = new ArrayList<>();
        allGarbageNewInfoList = new ArrayList<>();
        apkTotalSize = 0;

        ThreadManager.getInstance().setExecutors(new Runnable() {
            @Override
            public void run() {
                // If the database copy fails, the scan stops here with the helper null and all
                // lists empty.
                boolean isCopy = FileUtils.copyDatabase(System.currentTimeMillis());
                if(!isCopy){
                    return;
                }
                final QueryFileUtil util = new QueryFileUtil(App.getInstance());
                queryFileUtil = util;

                ThreadTaskUtil.executeNormalTask("--AppCacheAndAdGarbage--", new Runnable() {
                    @Override
                    public void run() {
                        // Uses this scan's own helper, even if a later startScan replaced the field.
                        // The listener is attached only in this task.
                        util.setScanFileListener(scanFileListener);
                        List<OnelevelGarbageInfo> result = util.getAppCacheAndAdGarbage(0);  //App缓存 广告限制 扫描
                        // The result is stored only if no later startScan has replaced the helper
                        // in the meantime.
                        if (queryFileUtil == util) {
                            appCacheAndAdGarbageList = result;
                        }
                    }
                });

                ThreadTaskUtil.executeNormalTask("--QueryAPkFile--", new Runnable() {
                    @Override
                    public void run() {
                        List<OnelevelGarbageInfo> result = util.QueryAPkFile(5);  //APK文件 扫描
                        if (queryFileUtil == util) {
                            apkFileList = result;
                        }
                    }
                });

            }
        });



    }

    /**
     * 静态内部类实现单例
     */
    private static class GarbageScannerHolder {
        public static GarbageScanner instance = new GarbageScanner();

    }

    /**
     * Adds rather than assigns: calls with 100 and then 50 leave 150, and only startScan resets it
     * to 0.
     */
    public void setApkTotalSize(long apkTotalSize) {
        this.apkTotalSize += apkTotalSize;
    }
}
