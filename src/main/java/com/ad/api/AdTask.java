/*
 * Abstract base for one load attempt on a single configured ad slot. It holds the slot config, the
 * platform provider, a listener holder, the reporter's request id and load timing. Subclasses
 * supply the provider and override the platform and ecpm hooks. A load error marks the task failed
 * and goes to the attached listener; with no listener the task destroys itself, which releases the
 * provider.
 */
package com.ad.api;

import android.content.Context;

import com.ad.adManager.LoadAdError;
import com.ad.adSource.IAdProvider;
import com.ad.adlistener.IAdListener;
import com.ad.config.EventReporter;
import com.ad.listener.LoadCallback;
import com.ad.provider.AdListenerHolder;
import com.ad.util.AdLog;

import java.util.List;

public abstract class AdTask<B extends IAdListener, P extends IAdProvider> {

    public Context context;
    public LoadCallback callback;
    public P provider;
    public List<P> providers;

    public EventReporter reporter;

    public AdConfig2.AdConfigItem slot;
    public AdListenerHolder<B> listenerHolder;

    public int weight = 1;
    public int state = 1;
    public boolean enabled = true;

    /**
     * Set by onLoadError and read through isFailed; nothing in this class clears it.
     */
    public boolean failed;

    //extra data

    public List<TaskExtra> subTasks;

    public int fallbackIndex;
    public int level;
    /**
     * BiddingTask reports endTime minus startTime as a failed bid's duration, so setEndTime must
     * be called before the failure is passed on.
     */
    public long endTime;
    public float ecpm = 0;
    public long startTime;
    public String requestId;

    public AdTask(AdConfig2.AdConfigItem slot, EventReporter reporter) {
        this.listenerHolder = new AdListenerHolder<>();
        this.slot = slot;
        this.reporter = reporter;
        if (reporter != null) {
            this.requestId = reporter.getRequestId();
        }
        this.startTime = System.currentTimeMillis();
    }

    public void onLoadError(int code, String message) {
        failed = true;
        if (listenerHolder.getListener() != null) {
            listenerHolder.getListener().onAdError(new LoadAdError(code, message));
        } else {
            destroy();
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void attach(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setListener(B listener) {
        this.listenerHolder.setListener(listener);
    }

    public int getPlatform() {
        return 0;
    }

    public int getAdType() {
        return slot.adType;
    }

    public String getCodeId() {
        return slot.codeId;
    }

    public int getTimeout() {
        return slot.timeout;
    }

    public float getEcpm() {
        // Uses the last entry of slot.levels: for levels {5, 10, 20} this gives 20, and a null or
        // empty array gives 1. GromoreAdLoader ranks its candidates by this value.
        return slot.levels == null || slot.levels.length <= 0 ? 1 : slot.levels[slot.levels.length - 1];
    }

    public double getRatio(){
        return slot.ratio;
    }

    public void onLevelChanged(int ecmp) {

    }

    /**
     * GromoreAdLoader calls this with the winning bid price once the bidding winner is delivered;
     * the base does nothing.
     */
    public void onEcpmChanged(float ecmp) {

    }

    public List<TaskExtra> getSubTasks() {
        return subTasks;
    }

    public int getLevel() {
        return level;
    }

    public long getStartTime() {
        return startTime;
    }

    //广告是否有效 默认1min
    public boolean isNotExpired() {
        AdLog.info(String.format("task 请求时间 = %s  当前时间 = %s  是否超时 = %s", startTime, System.currentTimeMillis(), (System.currentTimeMillis() - startTime)));
        // The window counts from construction, so 59,999 ms elapsed is still valid and 60,000 ms
        // is expired.
        return System.currentTimeMillis() - startTime < 60 * 1000;
    }

    public boolean isFailed() {
        return failed;
    }

    public void destroy() {
        AdLog.debug("destroy ad" + getCodeId());
        //有对象使用中
        if (listenerHolder.getListener() != null) {
            return;
        }
        // Reached only when no listener is set; the callback is dropped and the provider is
        // released.
        listenerHolder.setListener(null);
        callback = null;
        if (provider != null) {
            provider.destroy();
        }
    }
}
