package com.daldania.basecommon.utils;

/**
 * Debug log sink: in debug builds each printed entry also goes to the registered printer
 * (type 6 is a network log).
 */
public class DokitLog {

    private static boolean debug;
    private static String tag;
    private static OnPintListener listener;

    public static void init(boolean isDebug, String logTag, OnPintListener pintListener) {
        debug = isDebug;
        tag = logTag;
        listener = pintListener;
    }

    public static void print(int type, String lbl, String msg) {
        if (debug && listener != null) {
            listener.printSub(type, tag, lbl, msg);
        }
    }

    public interface OnPintListener {
        void printSub(int type, String tag, String lbl, String msg);
    }
}
