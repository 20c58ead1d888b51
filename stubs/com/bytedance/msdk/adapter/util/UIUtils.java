/* Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not rebuilt here: only the members the ad layer calls. */
package com.bytedance.msdk.adapter.util;

import android.content.Context;

/** Screen size in pixels. */
public class UIUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
