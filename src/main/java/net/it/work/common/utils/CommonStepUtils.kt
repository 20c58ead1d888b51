package net.it.work.common.utils

/**
 * Step-module state shared across pages.
 */
class CommonStepUtils private constructor() {

    /** Set while a reward video opened from the background is showing. */
    var mIsBackGroundEnter: Boolean = false

    /** The idiom red packet's starting price, in cents. */
    var idiomPrice: Int = 50000

    companion object {
        private val holder by lazy { CommonStepUtils() }

        fun getInstance(): CommonStepUtils = holder
    }
}
