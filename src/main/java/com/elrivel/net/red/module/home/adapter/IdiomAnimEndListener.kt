package com.elrivel.net.red.module.home.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.constants.MMKVConstants
import com.daldania.fastcleaner.common.utils.TimeUtils

/**
 * End of the "sent today" count: the amount rests at endData, and the counter is marked as
 * today's, so that the next bind goes on from it.
 */
class IdiomAnimEndListener(
    private val adapter: HomeStepMoneyTopAdapter,
    private val endData: Int,
    private val tv: TextView,
    private val startData: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        AnimUpdateListener.showSent(tv, endData)
        MMKVUtil.set(MMKVConstants.MMKV_TODAY_ADD_COIN, TimeUtils.courseDate(TimeUtils.getLongCurrentTime()))
    }
}
