/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.ArrayList;
import java.util.List;

/** What every GroMore ad object of the stand-in shares: its ad unit, its context and the main-looper answer. */
public class GMBaseAd {
    public static final Handler main = new Handler(Looper.getMainLooper());
    public final Context context;
    public final String adUnitId;
    public boolean destroyed;
    /** The network ads the last load gave: one, at price 0 (nothing handed in names a price). */
    public final List<TTBaseAd> networkAds = new ArrayList<>();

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
                networkAds.clear();
                networkAds.add(new TTBaseAd());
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

    /**
     * The loader behind an ad, where the ad layer reads the network ads by reflection: field b of
     * each ad, whose u() is declared four classes up (five for the video formats; the banner's
     * loader is b.f).
     */
    public class Loader {
        List<TTBaseAd> u() {
            return networkAds;
        }
    }

    public class Loader1 extends Loader {
    }

    public class Loader2 extends Loader1 {
    }

    public class Loader3 extends Loader2 {
    }

    public class AdLoader extends Loader3 {
    }

    public class VideoAdLoader extends AdLoader {
    }

    public class BannerAdLoader {
        final AdLoader f = new AdLoader();
    }
}
