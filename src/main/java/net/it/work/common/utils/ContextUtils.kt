package net.it.work.common.utils

import android.app.Activity
import android.content.Context
import com.daldania.basecommon.utils.BaseCommonUtil
import com.daldania.fastcleaner.common.utils.CommonUtils

/**
 * Runs UI work only on a page that is still alive (the given one, else the top page).
 */
class ContextUtils private constructor() {

    private fun alive(context: Context?): Context? {
        val target = context ?: BaseCommonUtil.getTopActivity()
        if (target is Activity && (target.isFinishing || target.isDestroyed)) return null
        return target
    }

    fun activityIsNotFinish(context: Context?, block: (Context) -> Unit) {
        alive(context)?.let(block)
    }

    /** Same, posted to the main thread. */
    fun activityIsNotFinishB(context: Context?, block: (Context) -> Unit) {
        CommonUtils.mHandler.post { alive(context)?.let(block) }
    }

    companion object {
        private val holder by lazy { ContextUtils() }

        @JvmStatic
        fun getInstance(): ContextUtils = holder
    }
}
