/*
 * Wraps a single FrontNotify, built from the application context, and forwards show, hide, coin,
 * course and progress updates to it. Every forwarder except getNotification returns quietly when
 * notify is null. Progress updates are throttled and posted through CommonUtils.mHandler.
 */
package com.dornemex.best.manager;

import android.app.Notification;

import com.dornemex.best.notify.FrontNotify;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.fastcleaner.common.utils.CommonUtils;

import net.it.work.coursemodule.bean.NotifyCourseInfo;

/**
 * 前台通知管理
 */
public class FrontNotifyManager {
    private FrontNotify notify;
    /**
     * Time of the last posted progress update; it starts at construction, so updates in the first
     * 30 seconds after creation are dropped.
     */
    public long time = System.currentTimeMillis();

    private void postProgress(final int progress) {
        if (notify == null) {
            return;
        }
        notify.updateProgress(progress);
    }

    private void showNotify(int index){
        if (notify == null) {
            return;
        }
        notify.showNotification(index,true);
    }

    public static FrontNotifyManager getInstance() {
        return FrontNotifyManagerHolder.instance;
    }

    public Notification getNotification(){
        return notify.getNotification(false);
    }
    public void hideNotify() {
        if (notify != null) {
            notify.hideNotify();
        }
    }

    public void init() {
        showInit();
    }
    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        if (notify == null) {
            return false;
        }
        return notify.isShowing();
    }


    public void showInit(){
        showNotify(5);
    }
    public void showMain(){
        if (notify != null) {
            showNotify(4);
        }
    }

    public void updateCoinNum(int coinNum){
        if (notify == null) return;
        notify.updateCoinNum(coinNum);
    }

    public void updateCourseData(NotifyCourseInfo info){
        if (notify == null) return;
        notify.updateCourseData(info);
    }

    public void updateProgress(int progress) {
        long time = System.currentTimeMillis();
        // Only one update per 30-second window gets through: with the mark at 0 s, a call at 10 s
        // is dropped, and a call at 31 s posts and moves the mark to 31 s. Dropped values are
        // lost, not queued.
        if (time - this.time > 30 * 1000) {
            CommonUtils.mHandler.post(() -> postProgress(progress));
            this.time = time;
        }
    }

    /**
     * 静态内部类实现单例
     */
    private static class FrontNotifyManagerHolder {
        public static FrontNotifyManager instance = new FrontNotifyManager();
    }

    /**
     * Runs once, while FrontNotifyManagerHolder initializes on the first getInstance call.
     */
    private FrontNotifyManager() {
        notify = new FrontNotify(BaseCommonUtil.getApp());
    }
}
