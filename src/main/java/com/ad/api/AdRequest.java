package com.ad.api;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.adlistener.IAdListener;
import com.ad.cache.CacheManager;
import com.ad.cache.RewardAdHolder;
import com.ad.config.EventReporter;
import com.ad.provider.AdManager2;
import com.ad.util.AdLog;
import com.ad.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * One request for a position: starts the GroMore waterfall, the bidding slots and the media-app
 * ad through GromoreAdLoader, picks the bidding winner, and ends the wait at the position's
 * timeout. A preload listener (RewardAdHolder) only fills the cache (mode 1).
 */
public class AdRequest<T extends IAdListener> {

    public final Context context;
    public final String codeId;
    public final AdParams params;
    public final ViewGroup container;
    public final int adType;
    public final AdManager2 manager;
    public final T listener;
    public EventReporter reporter;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final List<AdTask> bids = new ArrayList<>();
    public final List<AdTask> candidates = new ArrayList<>();
    public GromoreAdLoader<T> loader;
    public boolean finished;

    public final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            AdLog.info("request timeout " + codeId);
            loader.onTimeout();
        }
    };

    public AdRequest(Context context, String codeId, AdParams params, ViewGroup container, int adType, AdManager2 manager,
                     T listener, EventReporter reporter) {
        this.context = context;
        this.codeId = codeId;
        this.params = params;
        this.container = container;
        this.adType = adType;
        this.manager = manager;
        this.listener = listener;
        this.reporter = reporter;
    }

    public void start() {
        if (reporter == null) {
            reporter = manager.createDefaultRequestInfo(codeId);
        }
        reporter.reportTrafficRequest(codeId, ScreenUtils2.getScreenInfo(context), params != null ? params.getCount() : 0);
        int cacheType = adType == 2 ? 3 : adType == 5 ? 5 : adType == 10 ? 9 : 0;
        if (cacheType > 0) {
            CacheManager.getInstance().init((Application) context.getApplicationContext(), codeId, cacheType);
        }
        loader = new GromoreAdLoader<>(context, codeId, params, container, adType, manager, listener, reporter, this);
        mainHandler.postDelayed(timeout, AdConfig2.getInstance().getTimeout(codeId));
        loader.startLoad(listener instanceof RewardAdHolder ? 1 : 0);
        if (loader.biddingLoader == null) {
            // no bidding slots: no winner will come
            loader.onWinnerReady(null, -1);
        } else {
            // a platform that answers at once has answered before the other sources were set
            loader.tryFinish();
        }
    }

    /**
     * A bidding slot answered (task null: it failed). With the last answer the highest eCPM
     * wins at the second price (its own when alone); the others are told they lost.
     */
    public synchronized void onBidResult(AdTask task, boolean last) {
        if (task != null) {
            bids.add(task);
        }
        if (!last || finished) {
            return;
        }
        AdTask winner = null;
        float second = 0;
        for (AdTask bid : bids) {
            if (winner == null || bid.getEcpm() > winner.getEcpm()) {
                if (winner != null) {
                    second = winner.getEcpm();
                }
                winner = bid;
            } else {
                second = Math.max(second, bid.getEcpm());
            }
        }
        for (AdTask bid : bids) {
            if (bid != winner) {
                bid.onLevelChanged(1);
            }
        }
        // the winner is told its price when it is delivered (GromoreAdLoader.tryFinish)
        int price = winner == null ? -1 : (int) (bids.size() > 1 ? second : winner.getEcpm());
        loader.onWinnerReady(winner, price);
    }

    /**
     * A waterfall ad that takes part in the final choice.
     */
    public void onAdCandidate(AdTask task) {
        candidates.add(task);
    }

    public void onFinished() {
        finished = true;
        mainHandler.removeCallbacks(timeout);
    }
}
