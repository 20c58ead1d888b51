package com.daldania.fastcleaner.common.constants;

public class AppStatusConstant {
    /** Set when the current launch came from a receiver, a notification or an ad click. */
    public static boolean isFromReceiver;
    public static final String KEY_STAT_BACKGROUND_USE_METHOD = "key_stat_background_use_method";
}
