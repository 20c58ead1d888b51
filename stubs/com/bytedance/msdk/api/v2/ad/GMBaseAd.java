/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

/** What every GroMore ad object of the stand-in shares: its ad unit, its context and the main-looper answer. */
public class GMBaseAd {
    public static final Handler main = new Handler(Looper.getMainLooper());
    public final Context context;
    public final String adUnitId;
    public boolean destroyed;

    public GMBaseAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** An empty ad unit gets AdError(40008, "no ad"). */
    public void answer(Runnable loaded, final ErrorSink failed) {
        main.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.fail(new AdError(40008, "no ad"));
            } else {
                loaded.run();
            }
        });
    }

    public interface ErrorSink {
        void fail(AdError error);
    }

    /** The stand-in bids nothing itself: no price info. */
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
