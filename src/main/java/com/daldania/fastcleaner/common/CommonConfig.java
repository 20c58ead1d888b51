package com.daldania.fastcleaner.common;

/**
 * App-wide state shared by the modules.
 */
public class CommonConfig {
    public static int APPID = 1;
    public static int wd_response_code = -1;
    public static String wd_response_msg = "";
    public static int wd_give_gold;
    public static double money;
    public static int type;
    private static boolean coldStart;
    private static boolean oppoRedPacketClose;

    public static void setColdStart(boolean isColdStart) {
        coldStart = isColdStart;
    }

    public static boolean isColdStart() {
        return coldStart;
    }

    public static boolean isNature() {
        return BuildConfig.NATURE;
    }

    public static boolean isOppoRedPacketClose() {
        return oppoRedPacketClose;
    }
}
