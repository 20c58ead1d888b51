package com.elneren.get.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad networks' app ids and keys and the permission lists, set by the app at pre-init.
 */
public class LubanCommonLbAdConfig {
    public static List<String> allow_permissions = new ArrayList<>();
    public static String[] permissions;
    public static boolean isLrTest;
    public static String k;
    public static String n;
    public static String APP_ID_CSJ;
    public static String APP_ID_GDT;
    public static String APP_ID_KS;
    public static String APP_ID_BD;
    public static String APP_ID_MS;
    public static String APP_KEY_LANREN;
    public static String APP_KEY_SECRET_LANREN;
    public static String APP_ID_TUIA;
    public static String APP_ID_LB;
    public static String APP_ID_MTG;
    public static String APP_KEY_MTG;
    public static String APP_ID_SIGMOB;
    public static String APP_KEY_SIGMOB;
    public static String APP_ID_XLX;
    public static String APP_SECRET_XLX;
    public static String APP_ID_OPPO;
    public static String APP_ID_XIAOMI;
    public static int POSITION_CARD_SHOW;
    public static int SCENES_CARD_SHOW;

    /**
     * A network's eCPM level as the bid recorded on the ad; negative levels count as 0.
     */
    public static float covertBid(float ecpmLevel) {
        return Math.max(ecpmLevel, 0f);
    }
}
