package com.daldania.basecommon;

import android.content.Intent;

/**
 * Broadcast actions the app's Wi-Fi/screen receiver listens to.
 */
public class CommonConstants {
    public static final String ACTION_SCREEN_ON = Intent.ACTION_SCREEN_ON;
    public static final String ACTION_SCREEN_OFF = Intent.ACTION_SCREEN_OFF;
    public static final String NETWORK_STATE_CHANGED_ACTION = android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION;
}
