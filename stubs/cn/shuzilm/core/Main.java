package cn.shuzilm.core;

import android.content.Context;

/** Stand-in for the Shuzilm device-id SDK (not available here): init only keeps the key. */
public class Main {
    private static String key;

    public static void init(Context context, String publicKey) {
        key = publicKey;
    }
}
