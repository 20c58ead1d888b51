package com.daldania.basecommon.utils;

import com.daldania.basecommon.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
