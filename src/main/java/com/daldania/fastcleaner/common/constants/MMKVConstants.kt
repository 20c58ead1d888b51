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
    /** Whether the home page's new-user guide was tapped. */
    val MMKV_STEP_NEW_USER_GUIDE = "mmkv_step_new_user_guide"
    /** The day (TimeUtils.courseDate) today's step reward was claimed on. */
    val MMKV_TODAY_IS_REWAED = "mmkv_today_is_rewaed"
    /** Seconds of exercise today. */
    val MMKV_HOME_STEP_TIME = "mmkv_home_step_time"
    /** The day the home coins were last counted for. */
    val MMKV_STEP_IS_CURRENT_COIN_DATE = "mmkv_step_is_current_coin_date"
    /** When (seconds) a home coin was last collected. */
    val MMKV_HOME_COIN_HIDE_TIME = "mmkv_home_coin_hide_time"
    /** The numbers (1-4) of the collected home coins, comma-separated. */
    val MMKV_HOME_COIN_HIDE_POSITION = "mmkv_home_coin_hide_position"
    /** How often the home coins were put out today. */
    val MMKV_HOME_CREATE_MAX_NUM = "mmkv_home_create_max_num"
    /** Withdrawn amounts shown in the home marquee, comma-separated. */
    val MMKV_HOME_STEP_WITH_DRAW_SUCCESS = "mmkv_home_step_with_draw_success"
    /** Whether the home page's recommendation banner may show. */
    val MMKV_HOME_STEP_SETTING_AD_SWITCH = "mmkv_home_step_setting_ad_switch"
    /** The "sent today" counter of the money list, in cents. */
    val MMKV_TODAY_ADD_COIN_DATA = "mmkv_today_add_coin_data"
    /** The day of that counter. */
    val MMKV_TODAY_ADD_COIN = "mmkv_today_add_coin"
}
