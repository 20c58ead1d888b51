package com.daldania.basecommon.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    /** Height of the status bar in px. */
    public static int getStatusHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
