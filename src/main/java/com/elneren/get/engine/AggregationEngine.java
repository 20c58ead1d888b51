package com.elneren.get.engine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.AvsBaseAdEventHelper;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.common.LbCommonAdIsvr;
import com.elneren.get.common.LubanCommonLbSdk;
import com.elneren.get.common.listener.CvsaOnAdResponseListener;
import com.elneren.get.common.manager.AdValidity;
import com.elneren.get.common.utils.AxsBaseAdCommonUtils;
import com.elneren.get.listener.OnAggregationListener;
import com.elneren.get.listener.OnEventAdRequestListener;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.model.CacheAdInfoChild;
import com.elneren.get.model.NetAdInfo;
import com.elneren.get.model.Parameters;
import com.elneren.get.utils.LuBanLog3;

import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Plays the ad of a position: walks the sources of the position's aggregation in order, each
 * through the adapter of its platform id (SDK set-up, then the format's load hook), and shows the
 * first ad filled through the format's render hook; a source that fails hands on to the next. A
 * preload (loadWay 100) keeps the filled ad for the position instead, and the next play shows it
 * while its adapter still finds it valid. A request no source has filled within the default timeout
 * ends without an ad; one the position's config holds back (install protection, interval, daily
 * count) ends at once.
 */
public class AggregationEngine {

    public static final int LOAD_WAY_PRELOAD = 100;
    public static final int LOAD_WAY_RENDER = 101;
    /** How long a request waits for a source to fill. */
    public static final long DEF_NET_TIME_OUT = 5000L;

    /** Requests whose listener has heard its end: true after their ad, false without one. */
    private final Map<Parameters, Boolean> ended = Collections.synchronizedMap(new WeakHashMap<>());
    /** The default timeout of each request still waiting for an ad. */
    private final Map<Parameters, Runnable> timeouts = new ConcurrentHashMap<>();
    /** Per position: the time of its last show (elapsed), the day of that show and that day's count of shows. */
    private final Map<Integer, long[]> shows = new ConcurrentHashMap<>();

    private static class Holder {
        private static final AggregationEngine INSTANCE = new AggregationEngine();
    }

    public static AggregationEngine getInstance() {
        return Holder.INSTANCE;
    }

    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            AxsBaseAdCommonUtils.mHandler.post(runnable);
        }
    }

    public void play(final Parameters parameters) {
        runOnMain(() -> start(parameters));
    }

    private void start(Parameters parameters) {
        ended.remove(parameters);
        Aggregation aggregation = LuBanAdSDK.getSid(parameters.position);
        if (aggregation == null || aggregation.data == null || aggregation.data.isEmpty()) {
            for (OnEventAdRequestListener listener : LuBanAdSDK.getEventAdRequestObservers()) {
                listener.adNoe(parameters);
            }
            AvsBaseAdEventHelper.posFillFail(aggregation == null ? null : aggregation.type, parameters, null, -1,
                    "no ad source for position " + parameters.position);
            end(parameters, aggregation == null ? null : aggregation.type, 0);
            return;
        }
        if (parameters.loadWay != LOAD_WAY_PRELOAD) {
            if (held(parameters, aggregation)) {
                return;
            }
            BazPreLoadHelper.setReward(parameters.position, false);
            if (showPreload(parameters)) {
                return;
            }
        }
        AvsBaseAdEventHelper.posAdRequest(aggregation, parameters, aggregation.data.get(0));
        new Request(parameters, aggregation).next();
    }

    /**
     * Shows the ad preloaded for the position, if one is kept and still valid; an invalid one is
     * dropped.
     */
    private boolean showPreload(Parameters parameters) {
        CacheAdInfoChild cached = BazPreLoadHelper.removePreload(parameters.position);
        if (cached == null) {
            return false;
        }
        for (OnEventAdRequestListener listener : LuBanAdSDK.getEventAdRequestObservers()) {
            listener.cleanPollingPond(parameters.position);
        }
        LbCommonAdIsvr adapter = LubanCommonLbSdk.getAdapter(cached.adData.pid);
        if (adapter == null || AdValidity.getInstance().checkValidity(cached.adData.pid, cached.ad) == AdValidity.INVALID) {
            LuBanLog3.e("preloaded ad no longer valid: " + cached.adData);
            return false;
        }
        // The kept ad reports to the request it was loaded with: that request now stands for this one.
        Parameters loaded = cached.parameters;
        loaded.context = parameters.context;
        loaded.parentView = parameters.parentView;
        loaded.scenes = parameters.scenes;
        loaded.btn_text = parameters.btn_text;
        loaded.loadWay = parameters.loadWay;
        loaded.onAggregationListener = parameters.onAggregationListener;
        loaded.onClickListener = parameters.onClickListener;
        ended.remove(loaded);
        if (AvsBaseAdEventHelper.renderForceIntercept(cached.aggregation, loaded, cached.adData)) {
            return false;
        }
        AvsBaseAdEventHelper.forcePosFill(cached.aggregation, loaded, cached.adData);
        return show(adapter, loaded, cached.aggregation, cached.adData, cached.ad, 0L);
    }

    private boolean show(LbCommonAdIsvr adapter, Parameters parameters, Aggregation aggregation, AdData adData, Object ad, long loadTime) {
        AvsBaseAdEventHelper.adRendering(parameters, aggregation, adData);
        if (!adapter.render(parameters, aggregation, adData, ad)) {
            AvsBaseAdEventHelper.adFillFail(aggregation, parameters, adData, -2, "render refused the ad");
            return false;
        }
        // A render that failed while the adapter showed the ad has ended the request already.
        if (!Boolean.FALSE.equals(ended.get(parameters))) {
            AvsBaseAdEventHelper.adUIRenderingSuccess(parameters, aggregation, adData, loadTime);
        }
        return true;
    }

    /**
     * The request's ad is done: onComplete, then onEnd, once.
     */
    public void complete(final Parameters parameters, final AdData adData) {
        cancelTimeout(parameters);
        if (ended.putIfAbsent(parameters, Boolean.TRUE) != null) {
            return;
        }
        final OnAggregationListener listener = parameters.onAggregationListener;
        if (listener != null) {
            runOnMain(() -> {
                listener.onComplete(parameters, adData);
                listener.onEnd(adData == null ? null : adData.type, adData == null ? 0 : adData.render_type);
            });
        }
    }

    /**
     * The request is over without an ad to wait for (or a preload is done): onEnd, once.
     */
    public void end(Parameters parameters, final Integer type, final int renderingStyle) {
        cancelTimeout(parameters);
        if (ended.putIfAbsent(parameters, Boolean.FALSE) != null) {
            return;
        }
        final OnAggregationListener listener = parameters.onAggregationListener;
        if (listener != null) {
            runOnMain(() -> listener.onEnd(type, renderingStyle));
        }
    }

    private void cancelTimeout(Parameters parameters) {
        Runnable timeout = timeouts.remove(parameters);
        if (timeout != null) {
            AxsBaseAdCommonUtils.mHandler.removeCallbacks(timeout);
        }
    }

    /**
     * An ad of the request was shown on its page: counted for the position's interval and daily
     * count.
     */
    public void pageShow(Parameters parameters) {
        cancelTimeout(parameters);
        long today = day(System.currentTimeMillis());
        long[] shown = shows.computeIfAbsent(parameters.position, position -> new long[3]);
        shown[2] = shown[1] == today ? shown[2] + 1 : 1;
        shown[1] = today;
        shown[0] = SystemClock.elapsedRealtime();
        for (OnEventAdRequestListener listener : LuBanAdSDK.getEventAdRequestObservers()) {
            listener.pageShow(parameters);
        }
    }

    private static long day(long time) {
        return (time + TimeZone.getDefault().getOffset(time)) / DateUtils.DAY_IN_MILLIS;
    }

    /**
     * Holds the request back (it ends at once) where the position's config says: within its
     * protection time after install, within its interval since the last show, or once today's
     * shows reach its daily count. The hook hears the value that held it.
     */
    private boolean held(Parameters parameters, Aggregation aggregation) {
        long now = System.currentTimeMillis();
        long[] shown = shows.getOrDefault(parameters.position, new long[3]);
        if (aggregation.new_install_protect > 0 && now - installTime() < aggregation.new_install_protect * 1000L) {
            for (OnEventAdRequestListener listener : LuBanAdSDK.getEventAdRequestObservers()) {
                listener.adNewInstalProtect(parameters, aggregation.new_install_protect);
            }
        } else if (aggregation.time_interval > 0 && shown[1] > 0
                && SystemClock.elapsedRealtime() - shown[0] < aggregation.time_interval * 1000L) {
            for (OnEventAdRequestListener listener : LuBanAdSDK.getEventAdRequestObservers()) {
                listener.adTimeInterval(parameters, aggregation.time_interval);
            }
        } else if (aggregation.day_count > 0 && shown[1] == day(now) && shown[2] >= aggregation.day_count) {
            for (OnEventAdRequestListener listener : LuBanAdSDK.getEventAdRequestObservers()) {
                listener.adCount(parameters, aggregation.day_count);
            }
        } else {
            return false;
        }
        end(parameters, aggregation.type, 0);
        return true;
    }

    private static long installTime() {
        Context app = LuBanAdSDK.getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** One walk through the sources of an aggregation. */
    private class Request implements Runnable {
        final Parameters parameters;
        final Aggregation aggregation;
        final long startTime = SystemClock.elapsedRealtime();
        int index = -1;
        int lastCode;
        String lastMsg;
        /** The default timeout ended the request: later answers are dropped. */
        boolean timedOut;

        Request(Parameters parameters, Aggregation aggregation) {
            this.parameters = parameters;
            this.aggregation = aggregation;
            timeouts.put(parameters, this);
            AxsBaseAdCommonUtils.mHandler.postDelayed(this, DEF_NET_TIME_OUT);
        }

        /** No source filled within the default timeout: the position ends without an ad. */
        @Override
        public void run() {
            if (!timeouts.remove(parameters, this)) {
                return;
            }
            timedOut = true;
            AvsBaseAdEventHelper.posFillFail(aggregation.type, parameters, null, -3, "网络连接超时");
            for (OnEventAdRequestListener listener : LuBanAdSDK.getEventAdRequestObservers()) {
                listener.adDefNetTimeOut(parameters);
            }
            end(parameters, aggregation.type, 0);
        }

        void next() {
            if (timedOut) {
                return;
            }
            index++;
            if (index >= aggregation.data.size()) {
                AdData last = aggregation.data.get(aggregation.data.size() - 1);
                AvsBaseAdEventHelper.posFillFail(aggregation.type, parameters, last, lastCode, lastMsg);
                end(parameters, aggregation.type, 0);
                return;
            }
            final AdData adData = aggregation.data.get(index);
            final LbCommonAdIsvr adapter = LubanCommonLbSdk.getAdapter(adData.pid);
            if (adapter == null) {
                fail(adData, -1, "no adapter for platform " + adData.pid);
                return;
            }
            adapter.checkAdnInitStatus(parameters, adData, new LubanCommonLbSdk.OnInitListener() {
                @Override
                public void success() {
                    runOnMain(() -> load(adapter, adData));
                }

                @Override
                public void error(int code, String msg) {
                    runOnMain(() -> fail(adData, code, msg));
                }
            });
        }

        void load(LbCommonAdIsvr adapter, AdData adData) {
            AvsBaseAdEventHelper.adRequest(aggregation, parameters, adData);
            Attempt attempt = new Attempt(adapter, adData);
            boolean issued;
            try {
                issued = adapter.load(parameters, aggregation, adData, attempt);
            } catch (RuntimeException e) {
                LuBanLog3.e("load failed: " + e);
                issued = false;
            }
            if (!issued) {
                attempt.onAdFillFail(-2, "the source does not offer format " + aggregation.type);
            }
        }

        void fail(AdData adData, int code, String msg) {
            lastCode = code;
            lastMsg = msg;
            AvsBaseAdEventHelper.adFillFail(aggregation, parameters, adData, code, msg);
            next();
        }

        void filled(LbCommonAdIsvr adapter, AdData adData, Object ad) {
            if (timedOut) {
                return;
            }
            AvsBaseAdEventHelper.adFill(aggregation, parameters, adData);
            if (parameters.loadWay == LOAD_WAY_PRELOAD) {
                CacheAdInfoChild cached = new CacheAdInfoChild();
                cached.position = parameters.position;
                cached.parameters = parameters;
                cached.aggregation = aggregation;
                cached.adData = adData;
                cached.ad = ad;
                NetAdInfo netAdInfo = new NetAdInfo();
                netAdInfo.position = parameters.position;
                netAdInfo.sid = adData.sid;
                BazPreLoadHelper.putPreload(parameters.position, cached, netAdInfo);
                for (OnEventAdRequestListener listener : LuBanAdSDK.getEventAdRequestObservers()) {
                    listener.addPollingPond(parameters);
                }
                end(parameters, aggregation.type, adData.render_type);
                return;
            }
            if (!show(adapter, parameters, aggregation, adData, ad, SystemClock.elapsedRealtime() - startTime)) {
                lastCode = -2;
                lastMsg = "render refused the ad";
                next();
                return;
            }
            cancelTimeout(parameters);
        }

        /** The answer of one source; only its first answer counts. */
        class Attempt implements CvsaOnAdResponseListener {
            final LbCommonAdIsvr adapter;
            final AdData adData;
            boolean answered;

            Attempt(LbCommonAdIsvr adapter, AdData adData) {
                this.adapter = adapter;
                this.adData = adData;
            }

            synchronized boolean first() {
                boolean was = answered;
                answered = true;
                return !was;
            }

            @Override
            public void onAdFill(Object ad) {
                if (first()) {
                    runOnMain(() -> filled(adapter, adData, ad));
                }
            }

            @Override
            public void onAdFillFail(int code, String msg) {
                if (first()) {
                    runOnMain(() -> fail(adData, code, msg));
                }
            }
        }
    }
}
