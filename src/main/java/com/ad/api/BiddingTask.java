/*
 * Sends every configured slot to the first registered platform loader whose platform matches, with
 * the loader call chosen by adType, and counts outstanding replies in pending. Each reply
 * decrements pending, is reported, and is forwarded to both the AdRequest callback and the
 * GromoreAdLoader parent, with a flag that is true once pending reaches zero. Slots that start
 * nothing are counted off at once. When the count runs out this way, both receivers get a null
 * result marked done.
 */
package com.ad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.adlistener.IAdListener;
import com.ad.config.EventReporter;
import com.ad.listener.AdLoader;
import com.ad.listener.LoadCallback;
import com.ad.provider.AdManager2;
import com.ad.util.AdLog;

import java.util.List;

public class BiddingTask<T extends IAdListener> implements LoadCallback {

    public String slotId;

    public final EventReporter reporter;

    /**
     * Set to the slot count in startBidding, then decremented once per reply and once per slot
     * that could not be started.
     */
    public int pending;

    /**
     * Both receivers are optional, and each one gets every reply: the AdRequest through
     * onBidResult and the parent through onWaterfallDone.
     */
    public AdRequest callback;

    public GromoreAdLoader parent;

    public final AdManager2 adapterProvider;

    public Context context;
    public int adType;

    public ViewGroup container;
    public AdParams params;

    public BiddingTask(Context context, String slotId, AdParams params, ViewGroup container, int adType, AdManager2 adapterProvider, T listener, EventReporter reporter) {
        this.reporter = reporter;
        this.adapterProvider = adapterProvider;
        new Handler(Looper.getMainLooper());
        this.context = context;
        this.adType = adType;
        this.slotId = slotId;
        this.container = container;
        this.params = params;
    }

    @Override
    public void onAdLoaded(AdTask task) {
        // The decrement happens before forwarding, so the last reply carries allDone true. With
        // three slots, the third reply arrives with pending at 0.
        pending--;
        AdLog.debug("bidding 返回成功 ", 8, task);
        if (reporter != null) {
            // Successful bids are reported with code 0, an empty message and zero duration.
            reporter.reportShowError(0, task.slot, task.getEcpm(), "", 0L);
        }
        if (callback != null) {
            callback.onBidResult(task, pending == 0);
        }
        if (parent != null) {
            parent.onWaterfallDone(task, pending == 0);
        }
    }

    @Override
    public void onAdFailed(AdTask task, int errorCode, String errorMsg, int rit) {
        pending--;
        AdLog.warn("bidding 返回失败 " + task.getCodeId() + " error " + errorCode + errorMsg, rit);
        reporter.reportShowError(errorCode, task.slot, task.getEcpm(), errorMsg, task.endTime - task.startTime);
        if (callback != null) {
            // A failure forwards null, so the receivers only count the reply.
            callback.onBidResult(null, pending == 0);
        }
        if (parent != null) {
            parent.onWaterfallDone(null, pending == 0);
        }
    }

    public void setParent(GromoreAdLoader parent) {
        this.parent = parent;
    }

    public void setCallback(AdRequest callback) {
        this.callback = callback;
    }


    public final void startBidding(List<AdConfig2.AdConfigItem> slots) {
        AdLog.info("startBiddingTask");
        List<AdLoader> ptAdManagers = adapterProvider.getPlatforms();
        // With no platform loaders registered, nothing is started. The callback gets null with the
        // current pending count, and the parent is told it is done.
        if (ptAdManagers.isEmpty()) {
            if (callback != null) {
                callback.onBidResult(null, pending == 0);
            }
            if (parent != null) {
                parent.onWaterfallDone(null, true);
            }
            return;
        }
        int ptAdManagerSize = ptAdManagers.size();
        // Set before any load starts, so replies that arrive synchronously inside the loop
        // decrement the full count.
        pending = slots.size();
        if (reporter != null) {
            reporter.reportRequestStart(-1, slots, AdConfig2.getInstance().getTimeout(slotId));
        }
        for (int i = 0; i < slots.size(); i++) {
            AdConfig2.AdConfigItem slot = slots.get(i);
            AdLog.info("startBiddingTask " + slot.codeId + "  " + (slot.levels != null && slot.levels.length > 0 ? slot.levels[0] : ""));
            boolean started = false;
            for (int j = 0; j < ptAdManagerSize; j++) {
                AdLoader manager = ptAdManagers.get(j);
                // Only the first loader matching the slot's platform is used. A slot with no match
                // starts nothing and is counted off at once.
                if (manager.getPlatform() == slot.platform) {
                    started = true;
                    switch (adType) {
                        case 1:
                            manager.loadAdInView(context, slot, params, container, BiddingTask.this, reporter);
                            break;
                        case 2:
                            manager.prefetch(context, slot, params, BiddingTask.this, reporter);
                            break;
                        case 3:
                            manager.resume(context, slot, params, BiddingTask.this, reporter);
                            break;
                        case 4:
                            manager.reload(context, slot, params, BiddingTask.this, reporter);
                            break;
                        case 5:
                            manager.loadAd(context, slot, params, BiddingTask.this, reporter);
                            break;
                        case 7:
                            manager.release(context, slot, params, BiddingTask.this, reporter);
                            break;
                        case 8:
                            manager.preload(context, slot, BiddingTask.this);
                            break;
                        case 9:
                            manager.pause(context, slot, params, BiddingTask.this, reporter);
                            break;
                        case 10:
                            manager.show(context, slot, params, BiddingTask.this, reporter);
                            break;
                        default:
                            // An adType with no case leaves started false, so the slot is counted
                            // off like an unmatched one.
                            started = false;
                            break;
                    }
                    break;
                }
            }
            if (!started) {
                pending--;
                // Once the last outstanding slot is counted off here, both receivers get a null
                // result marked done.
                deliverIfDone();
            }
        }
        if (slots.isEmpty()) {
            // An empty slot list leaves pending at 0 and never enters the loop, so the done signal
            // is sent here.
            deliverIfDone();
        }
    }

    private void deliverIfDone() {
        if (pending == 0) {
            if (callback != null) {
                callback.onBidResult(null, true);
            }
            if (parent != null) {
                parent.onWaterfallDone(null, true);
            }
        }
    }

    public void start(List<AdConfig2.AdConfigItem> slots) {
        startBidding(slots);
    }
}
