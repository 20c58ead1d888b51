package com.umeng.umcrash;

/** Stand-in for Umeng's crash SDK: custom logs are printed. */
public class UMCrash {
    public static void generateCustomLog(Throwable e, String type) {
        System.err.println("UMCrash " + type + ": " + e);
    }

    public static void generateCustomLog(String e, String type) {
        System.err.println("UMCrash " + type + ": " + e);
    }
}
