package com.daldania.fastcleaner.common.ad;

/**
 * Names of ad platforms and formats for logs and tracking, and the "ad clicked from home" flag.
 */
public class AdConfig {

    private static boolean clickHome;

    public static String covertStr(int pid) {
        switch (pid) {
            case 1:
                return "穿山甲";
            case 2:
                return "广点通";
            case 3:
                return "快手";
            case 4:
                return "百度";
            default:
                return "平台" + pid;
        }
    }

    public static String covertAdTyoe(int type) {
        switch (type) {
            case 1:
                return "激励视频";
            case 2:
                return "信息流";
            case 3:
                return "开屏";
            case 4:
                return "插屏";
            case 7:
                return "全屏视频";
            default:
                return "类型" + type;
        }
    }

    public static void setClickHome(boolean isClickHome) {
        clickHome = isClickHome;
    }

    public static boolean isClickHome() {
        return clickHome;
    }
}
