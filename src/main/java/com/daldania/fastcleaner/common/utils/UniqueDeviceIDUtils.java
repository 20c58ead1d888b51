package com.daldania.fastcleaner.common.utils;

import android.app.Application;
import android.text.TextUtils;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.listener.OnActionSuccessListener;

import java.util.UUID;

/**
 * The device's unique id: made once and kept, then reported ready on the main thread. The
 * anti-fraud service's keys are taken as given; no anti-fraud SDK runs here.
 */
public class UniqueDeviceIDUtils {

    public static final String KEY_DEVICE_ID = "unique_device_id";

    public static void init(Application app, String smId, String organization, String pbKey, String infoKey,
                            OnActionSuccessListener listener) {
        String id = MMKVUtil.get(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            MMKVUtil.set(KEY_DEVICE_ID, UUID.randomUUID().toString());
        }
        if (listener != null) {
            CommonUtils.mHandler.post(listener::success);
        }
    }
}
