package com.elrivel.net.red.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daldania.basecommon.CommonConstants;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.dornemex.best.manager.FrontNotifyManager;

/**
 * Screen and Wi-Fi changes refresh the ongoing notification's step count; "cancel_notify"
 * removes the notification.
 */
public class WiFiBroadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("cancel_notify".equals(action)) {
            FrontNotifyManager.getInstance().hideNotify();
        } else if (CommonConstants.ACTION_SCREEN_ON.equals(action) || CommonConstants.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            EventBinder.getInstance().navEvent(new EventMessage<>(11));
        }
    }
}
