/* Stand-in for Huawei Ads Kit (com.huawei.hms.ads), not rebuilt here: only the members the ad layer calls. */
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** SDK entry; loads answer on the main looper. */
public class HwAds {

    public static final Handler main = new Handler(Looper.getMainLooper());
    public static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    /** An empty ad id gets no ad (error 3). */
    public static void answer(String adId, Runnable loaded, final AdListener listener) {
        main.post(() -> {
            if (adId == null || adId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailed(3);
                }
            } else {
                loaded.run();
            }
        });
    }
}
