/*
 * Runs one aggregated ad load from three sources: the per-slot bids run by a BiddingTask, a
 * waterfall load on the platform-8 loader, and an optional media-app ad the host supplies through
 * params. Each source sets a readiness flag or adds to candidates, then calls tryFinish. tryFinish
 * waits for all flags unless timedOut is set, and runs only once under the done flag. At finish
 * the candidates are sorted by ecpm, and the best one is delivered, weighed against the media-app
 * ad, or replaced by a cached ad or an error. Results that arrive after done go to
 * AdResultHelper.deliverAd.
 */
package com.ad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ad.adManager.AdParams;
import com.ad.adManager.LoadAdError;
import com.ad.adlistener.IAdListener;
import com.ad.adlistener.IMediaAppNotifyCallback;
import com.ad.adlistener.IRewardAdListener;
import com.ad.cache.AdCache;
import com.ad.cache.CacheManager;
import com.ad.cache.CachedAds;
import com.ad.cache.RewardAdHolder;
import com.ad.config.EventReporter;
import com.ad.listener.AdLoader;
import com.ad.listener.LoadCallback;
import com.ad.provider.AdManager2;
import com.ad.util.AdLog;
import com.ad.util.AdResultHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GromoreAdLoader<T extends IAdListener> implements LoadCallback {

    /**
     * True once the waterfall side has answered or failed, or was skipped by an early exit or an
     * unmatched adType in startWaterfall.
     */
    public boolean loadFinished;
    /**
     * True once the media side has set its ad or reported an error, or when no media-app request
     * was made.
     */
    public boolean mediaReady;
    /**
     * Within this class only onWinnerReady sets this, so without that call only onTimeout can get
     * tryFinish past its bidding check.
     */
    public boolean biddingDone;
    /**
     * Set when bidding was skipped, or when BiddingTask hands in a bid or its all-done signal.
     * tryFinish uses it to stop waiting for a bidding winner.
     */
    public boolean noResult;
    public BiddingTask biddingLoader;

    public final Handler mainHandler;

    public final EventReporter reporter;
    public final AdManager2 adapterProvider;

    public final T listener;

    public Context context;
    public int adType;

    public String slotId;

    public ViewGroup container;
    public AdParams params;
    public IMediaAppNotifyCallback.MediaAppAdProvider appAdProvider;

    /**
     * Created by startLoad, so startLoad must run before any loader reply can add a candidate.
     */
    public List<AdTask> candidates;
    /**
     * Mode 1 delivers only the top candidate and stays silent when there is none. Any other mode
     * also tries the media-app ad, the cache and an error.
     */
    public int mode = 0;

    public int price = -1;

    public boolean done;
    public boolean timedOut;

    public AdConfig2.AdConfigItem slotConfig;

    public AdRequest loaderCallback;

    public AdTask winnerTask;

    public GromoreAdLoader(Context context, String slotId, AdParams params, ViewGroup container, int adType, AdManager2 adapterProvider,
                           T listener, EventReporter reporter, AdRequest callback) {
        this.listener = listener;
        this.reporter = reporter;
        this.adapterProvider = adapterProvider;
        mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.adType = adType;
        this.slotId = slotId;
        this.container = container;
        this.params = params;
        this.loaderCallback = callback;
    }


    /**
     * adx广告加载成功，初始化adx广告
     */
    public final void notifyAppAdLoad() {
        if (params != null && params.getMediaAppAdListener() != null) {
            if (reporter != null) {
                // tryFinish calls this only after checking that appAdProvider is non-null. The
                // final win is reported with no slot, the ad's ecpm level and the current bid
                // price.
                float ecpm = appAdProvider.getEcpmLevel();
                reporter.reportFinalWin(null, ecpm, price, 3);
                reporter.reportTrafficResponse(ecpm, params != null ? params.getCount() : 0);
            }
            // Runs inline on the main thread. Elsewhere it is posted to the front of the main
            // queue, so it runs before work that is already queued.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                params.getMediaAppAdListener().onAppAdLoad(params.getAppNotifyLanRenCallback());
            } else {
                mainHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        params.getMediaAppAdListener().onAppAdLoad(params.getAppNotifyLanRenCallback());
                        AdLog.info("使用adx广告");
                    }
                });
            }
        }
    }

    /**
     * Candidates are created first because a loader may answer synchronously from inside
     * startBidding or startWaterfall; the media-app request starts last.
     */
    public void startLoad(int mode) {
        this.mode = mode;
        candidates = new ArrayList<>();
        startBidding();
        startWaterfall();
        startMediaAppCallback();
    }

    @Override
    public void onAdLoaded(AdTask task) {
        loadFinished = true;
        reporter.reportGromoreResponse(task.slot, task.getEcpm(), -1, "", task.getSubTasks());
        AdLog.info("gromore ", 8, task);
        // After finish, a late waterfall ad goes to AdResultHelper.deliverAd with false. Before
        // finish, it is offered to the AdRequest and kept as a candidate.
        if (done) {
            AdResultHelper.deliverAd(task, slotId, false);
        } else {
            if (loaderCallback != null) {
                loaderCallback.onAdCandidate(task);
            }
            candidates.add(task);
            tryFinish();
        }
    }

    /**
     * A null winner still marks bidding done, which lets tryFinish finish on the candidates
     * already gathered. Price and winnerTask change only for a real winner.
     */
    public synchronized void onWinnerReady(AdTask winner, int price) {
        if (done) {
            if (winner != null) {
                AdResultHelper.deliverAd(winner, slotId, false);
            }
        } else {
            if (winner != null) {
                winnerTask = winner;
                // BiddingTask has usually handed the winner in already through onWaterfallDone.
                if (!candidates.contains(winner)) {
                    candidates.add(winner);
                }
                this.price = price;
            }
            biddingDone = true;
            tryFinish();
        }
    }


    @Override
    public void onAdFailed(AdTask task, int errorCode, String errorMsg, int rit) {
        loadFinished = true;
        AdLog.error("gromore " + task.getCodeId() + " error " + errorCode + errorMsg, rit);
        // slotConfig is set in startWaterfall before the loader is called, so the failure is
        // reported against that config's first level.
        reporter.reportGromoreResponse(slotConfig, slotConfig.levels[0], errorCode, errorMsg, null);
        tryFinish();
    }

    public synchronized void onWaterfallDone(AdTask task, boolean allDone) {
        if (done) {
            // A bid that onWinnerReady already made a candidate has been handed on.
            if (task != null && !candidates.contains(task)) {
                AdResultHelper.deliverAd(task, slotId, false);
            }
        } else {
            // A failure before the last reply leaves noResult alone. With three slots, a failure
            // (null, false) changes nothing, while a bid (task, false) sets noResult and adds the
            // task.
            if (task != null || allDone) {
                noResult = true;
            }
            if (task != null) {
                candidates.add(task);
            }
            // With an AdRequest attached, this finishes only when bidding ended without a winner;
            // otherwise onWinnerReady drives the finish.
            if (isWaitingForWinner()) {
                tryFinish();
            }
        }
    }

    public boolean isFinished() {
        return done;
    }

    /**
     * tryFinish waits while this is true and noResult is false. With an AdRequest attached, a set
     * winnerTask or bidding that is not yet done makes it false.
     */
    public final boolean isWaitingForWinner() {
        if (loaderCallback == null) {
            return true;
        }
        return biddingDone && winnerTask == null;
    }

    /**
     * Forces a finish, because tryFinish skips all waits. Outside mode 1, an empty finish with no
     * media-app ad or cache then reports -303 instead of -300.
     */
    public void onTimeout() {
        timedOut = true;
        tryFinish();
    }

    /**
     * 接收adx广告回调
     */
    public final void startMediaAppCallback() {
        // Without the slot's media-app switch, params or a host media-app listener, the media side
        // counts as ready at once and no request is made.
        if (!(AdConfig2.getInstance().isMediaAppEnabled(slotId) && params != null && params.getMediaAppAdListener() != null)) {
            mediaReady = true;
            return;
        }
        IMediaAppNotifyCallback appNotifyCallback = new IMediaAppNotifyCallback() {

            public IMediaAppNotifyCallback.MediaAppAdProvider appAd;

            public float ecpmLevel;

            @Override
            public void setAppAd(IMediaAppNotifyCallback.MediaAppAdProvider ad) {
                // Only the first non-null ad is kept; after a null ad, a later call is still
                // accepted.
                if (this.appAd != null) {
                    return;
                }
                // Set even for a null ad, which ends the wait with no media-app ad and reports an
                // ecpm level of 0.
                mediaReady = true;
                appAdProvider = ad;
                this.appAd = ad;
                if (ad != null) {
                    this.ecpmLevel = ad.getEcpmLevel();
                }
                reporter.reportAdxResponse(ecpmLevel);
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    tryFinish();
                } else {
                    mainHandler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            tryFinish();
                        }
                    });
                }
            }

            @Override
            public void notifyAppAdExpose() {
                reporter.reportAdxImpression(ecpmLevel);
            }

            @Override
            public void notifyAppAdShow() {
                reporter.reportAdxShow(ecpmLevel);
            }

            @Override
            public void notifyAppAdError() {
                // An error that comes after the media side is ready, including after setAppAd, is
                // ignored.
                if (mediaReady) {
                    return;
                }
                mediaReady = true;
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    tryFinish();
                } else {
                    mainHandler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            tryFinish();
                        }
                    });
                }
            }

            @Override
            public void notifyAppAdClick() {
                reporter.reportAdxClick(ecpmLevel);
            }

            @Override
            public IMediaAppNotifyCallback.MediaAppAdProvider getAppAd() {
                return appAd;
            }
        };
        // The callback is stored in params before the host is told, so notifyAppAdLoad later hands
        // the host this same callback.
        params.setAppNotifyLanRenCallback((appNotifyCallback));
        reporter.reportAdxRequest();
        if (Looper.getMainLooper() == Looper.myLooper()) {
            params.getMediaAppAdListener().onAppAdStart(appNotifyCallback);
        } else {
            mainHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    params.getMediaAppAdListener().onAppAdStart(appNotifyCallback);
                }
            });
        }
    }

    public final void startBidding() {
        AdConfig2 configManager = AdConfig2.getInstance();
        // A disabled slot or missing configs set noResult, so the finish does not wait for bids.
        // biddingDone still needs onWinnerReady or a timeout.
        boolean enabled = configManager.isSlotEnabled(slotId);
        if (!enabled) {
            noResult = true;
            return;
        }
        List<AdConfig2.AdConfigItem> configs = configManager.getSlotConfigs(slotId);
        if (configs == null) {
            noResult = true;
            return;
        }
        biddingLoader = new BiddingTask<>(context, slotId, params, container, adType, adapterProvider, listener, reporter);
        biddingLoader.setCallback(loaderCallback);
        biddingLoader.setParent(this);
        biddingLoader.start(configs);
    }


    /**
     * gromore 广告请求
     */
    public final void startWaterfall() {
        AdConfig2 configManager = AdConfig2.getInstance();
        // Each early exit sets loadFinished, so tryFinish does not wait on a waterfall that never
        // started.
        boolean enabled = configManager.isGromoreEnabled(slotId);
        if (!enabled) {
            AdLog.info("gromore closed");
            loadFinished = true;
            return;
        }
        List<AdLoader> platformLoaders = adapterProvider.getPlatforms();
        if (platformLoaders.isEmpty()) {
            loadFinished = true;
            return;
        }
        if (listener instanceof RewardAdHolder && listener instanceof IRewardAdListener) {
            loadFinished = true;
            return;
        }
        slotConfig = configManager.getSlotConfig(slotId);
        if (slotConfig == null) {
            loadFinished = true;
            return;
        }
        AdLog.info("startGromoreTask");
        // Only the first loader with platform 8 is started. If no loader has it, reaching the last
        // index marks the waterfall finished.
        for (int index = 0; index < platformLoaders.size(); index++) {
            if (platformLoaders.get(index).getPlatform() == 8) {
                AdLoader loader = platformLoaders.get(index);
                if (reporter != null) {
                    reporter.reportGromoreRequest(slotConfig, AdConfig2.getInstance().getTimeout(slotId));
                }
                // An adType outside these cases starts no load and marks the waterfall finished.
                switch (adType) {
                    case 1:
                        loader.loadAdInView(context, slotConfig, params, container, GromoreAdLoader.this, reporter);
                        break;
                    case 2:
                        loader.prefetch(context, slotConfig, params, GromoreAdLoader.this, reporter);
                        break;
                    case 3:
                        loader.resume(context, slotConfig, params, GromoreAdLoader.this, reporter);
                        break;
                    case 4:
                        loader.reload(context, slotConfig, params, GromoreAdLoader.this, reporter);
                        break;
                    case 5:
                        loader.loadAd(context, slotConfig, params, GromoreAdLoader.this, reporter);
                        break;
                    case 7:
                        loader.release(context, slotConfig, params, GromoreAdLoader.this, reporter);
                        break;
                    case 8:
                        loader.preload(context, slotConfig, GromoreAdLoader.this);
                        break;
                    case 9:
                        loader.pause(context, slotConfig, params, GromoreAdLoader.this, reporter);
                        break;
                    case 10:
                        loader.show(context, slotConfig, params, GromoreAdLoader.this, reporter);
                        break;
                    default:
                        loadFinished = true;
                        break;
                }
                break;
            } else if (index == platformLoaders.size() - 1) {
                loadFinished = true;
            }
        }
    }


    /**
     * 等待adx回调广告完成和聚合广告加载状态
     */
    public final synchronized void tryFinish() {
        // Without a timeout, three gates must pass: the waterfall and media side are ready,
        // bidding is done, and either no winner is pending or noResult is set. For example, with
        // an AdRequest attached, onWinnerReady(winner) sets winnerTask and biddingDone, so
        // isWaitingForWinner is false and the finish proceeds.
        if (done) {
            return;
        }
        AdLog.debug("done finish" + loadFinished + " : " + mediaReady + " : " + biddingDone + " : " + noResult + " : " + isWaitingForWinner());
        if (!timedOut) {
            if (!(loadFinished && mediaReady)) {
                return;
            }
            if (!biddingDone) {
                return;
            }
            if (isWaitingForWinner() && !noResult) {
                return;
            }
        }
        // done is set before any delivery, so callbacks that arrive during or after delivery take
        // their late path, and later tryFinish calls return at once.
        done = true;
        if (loaderCallback != null) {
            loaderCallback.onFinished();
        }
        if (reporter != null) {
            reporter.reportAggrRequests();
            reporter.reportAdResponseAggr();
        }
        // Highest ecpm comes first. On a tie, two non-platform-8 tasks are ordered by
        // slot.priority ascending, and any other pair by platform number ascending. Ecpm 20
        // precedes 15, and two 15s with priorities 1 and 3 put priority 1 first.
        Collections.sort(candidates, new Comparator<AdTask>() {
            public int compare(AdTask t1, AdTask t2) {
                float e1 = t1.getEcpm(), e2 = t2.getEcpm();
                if (e1 > e2) return -1;
                else if (e1 == e2) return (t1.getPlatform() != 8 && t2.getPlatform() != 8 ? (t1.slot.priority - t2.slot.priority)
                        : (t1.getPlatform() - t2.getPlatform()));
                else return 1;
            }
        });
        // 只返回最高的一个

        if (mode == 1) {
            AdLog.debug("done finish2" + loadFinished + " : " + mediaReady + " : " + biddingDone + " : " + noResult + " : " + isWaitingForWinner());
            // An empty list ends mode 1 silently, with no media-app, cache or error fallback.
            if (candidates.isEmpty()) {
                return;
            }
            AdResultHelper.deliverAd(candidates.get(0), slotId, true);
        } else {
            // 聚合配置， 但是聚合失败情况下
            if (candidates.isEmpty()) {
                // adx不是空则返回
                if (appAdProvider != null) {
                    notifyAppAdLoad();
                    return;
                }
                //如果取不到，查看缓存
                AdCache cache;
                // The cache is used only when caching is enabled for the slot, a cache exists and
                // popAd returns a batch. Otherwise the listener gets an error.
                if (AdConfig2.getInstance().isCacheEnabled(slotId) && (cache = CacheManager.getInstance().getCache(slotId)) != null) {
                    CachedAds<AdTask> cached = cache.popAd(slotId);
                    if (cached != null) {
                        AdResultHelper.deliverResult(listener, cached.getAds(), reporter, slotId, mode);
                        return;
                    }
                }
                final LoadAdError error = timedOut ? new LoadAdError(-303, "广告加载超时")
                        : new LoadAdError(-300, "广告加载失败");
                // The error is always posted to the front of the main queue, even when the code is
                // already on the main thread.
                mainHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        //fail
                        listener.onAdError(error);
                    }
                });
                AdLog.info(error.getMessage() + error.getCode());
                return;
            }//有一个被选中的广告
            // A media-app ecpm level strictly above the top candidate wins. With a top of 10
            // against a level of 12, the media-app ad is used and the candidate goes to deliverAd
            // instead; equal values keep the candidate.
            if (appAdProvider != null && candidates.get(0).getEcpm() < appAdProvider.getEcpmLevel()) {
                notifyAppAdLoad();
                AdResultHelper.deliverAd(candidates.get(0), slotId, true);
            } else {
                AdTask winner = candidates.get(0);
                // A platform-8 winner is reported with price -1 and a last argument of 2. Other
                // winners are reported with the bid price, and a last argument of 4 for priority
                // 3, else 1.
                reporter.reportFinalWin(winner.slot, winner.getEcpm(), winner.getPlatform() == 8 ? -1 : price, winner.getPlatform() == 8 ? 2 : winner.slot.priority == 3 ? 4 : 1);
                AdLog.debug("final done", winner.getPlatform(), winner);
                AdResultHelper.deliverResult(listener, candidates.get(0), reporter, slotId, mode);
                if (winner == winnerTask) {
                    // the bidding winner is told the price it won at once it is delivered
                    winner.onEcpmChanged(price);
                }
                if (candidates.size() > 1) { // 发送第二名数据
                    AdResultHelper.deliverAd(candidates.get(1), slotId, true);
                }
            }
        }
    }
}
