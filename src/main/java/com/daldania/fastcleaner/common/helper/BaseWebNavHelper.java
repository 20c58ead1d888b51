package com.daldania.fastcleaner.common.helper;

import com.daldania.basecommon.utils.MMKVUtil;

/**
 * Base of the web page helpers.
 */
public class BaseWebNavHelper {

    /** Watch-dog (review) mode: set by the server for store reviews; off by default. */
    public static boolean isWatchDog() {
        return MMKVUtil.get("key_is_watch_dog", false);
    }
}
