package com.daldania.lock.manager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a page while the app is in the background, through a PendingIntent.
 */
public class BackEngine {

    private static class Holder {
        private static final BackEngine INSTANCE = new BackEngine();
    }

    public static BackEngine getInstance() {
        return Holder.INSTANCE;
    }

    public void startActivity(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
        } catch (PendingIntent.CanceledException e) {
            context.startActivity(intent);
        }
    }
}
