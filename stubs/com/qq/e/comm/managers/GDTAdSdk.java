/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not rebuilt here: only the members the ad layer calls. */
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** SDK entry; loads answer on the main looper. */
public class GDTAdSdk {
    public static final Handler main = new Handler(Looper.getMainLooper());
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    /** True for a usable position id; an empty one gets onNoAD(5004). */
    public static boolean hasAd(String posId) {
        return posId != null && !posId.isEmpty();
    }
}
