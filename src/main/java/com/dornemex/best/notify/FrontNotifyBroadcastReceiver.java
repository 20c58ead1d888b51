package com.dornemex.best.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornemex.best.helper.IntentHelper;

/**
 * Taps on the ongoing notification ("CLICKNOTIFICATION_<index>") open the splash page with the
 * index as its source.
 */
public class FrontNotifyBroadcastReceiver extends BroadcastReceiver {

    private static final String PREFIX = "CLICKNOTIFICATION_";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !action.startsWith(PREFIX)) {
            return;
        }
        try {
            IntentHelper.startLauncher(context, Integer.parseInt(action.substring(PREFIX.length())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
