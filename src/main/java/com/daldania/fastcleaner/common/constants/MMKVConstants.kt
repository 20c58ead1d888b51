package com.daldania.fastcleaner.common.constants

/**
 * Keys of values the app keeps in MMKV.
 */
object MMKVConstants {
    /** Whether requests go through the debug proxy server. */
    val MMKV_STEP_IS_PROXY = "mmkv_step_is_proxy"
}
