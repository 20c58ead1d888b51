package com.daldania.basecommon;

public class BaseConfig {
    /** Set once an ad was clicked: the splash is no longer re-shown over viscera pages. */
    public static boolean isVisceraExit;
    /** True while a viscera page is shown. */
    public static boolean isViscera;
}
