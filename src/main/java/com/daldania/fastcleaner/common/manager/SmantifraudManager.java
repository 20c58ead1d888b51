package com.daldania.fastcleaner.common.manager;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.utils.UniqueDeviceIDUtils;

/**
 * The anti-fraud device id (set by UniqueDeviceIDUtils).
 */
public class SmantifraudManager {

    public static String getDeviceId() {
        return MMKVUtil.get(UniqueDeviceIDUtils.KEY_DEVICE_ID, "");
    }
}
