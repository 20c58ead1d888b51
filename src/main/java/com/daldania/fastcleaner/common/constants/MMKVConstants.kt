package com.daldania.fastcleaner.common.constants

/**
 * Keys of values the app keeps in MMKV.
 */
object MMKVConstants {
    /** Whether requests go through the debug proxy server. */
    val MMKV_STEP_IS_PROXY = "mmkv_step_is_proxy"

    /** Course days with stored step counts (comma list), and the prefix of each day's count. */
    val MMKV_COURSE_DAY_STEP_DATE = "mmkv_course_day_step_date"
    val MMKV_COURSE_DAY_STEP = "mmkv_course_day_step"
    /** Part of the key of a course's finish times. */
    val MMKV_STEP_COURSE_FINISH_TIME = "mmkv_step_course_finish_time"
}
