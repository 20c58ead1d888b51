package com.didichuxing.doraemonkit.kit.network.common;

/** Stand-in for DoraemonKit's network log printer: entries are printed to the log. */
public class NetworkPrinterHelper {
    public static void updateLog(String label, String msg) {
        System.out.println("[dokit " + label + "] " + msg);
    }
}
