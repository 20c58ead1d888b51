package com.daldania.network;

public class NetConfig {
    /** Requests go to the debug proxy and are logged in full. */
    public static boolean isDev;
}
