package net.it.work.common.utils

/**
 * Step-module state shared across pages.
 */
class CommonStepUtils private constructor() {

    /** Set while a reward video opened from the background is showing. */
    var mIsBackGroundEnter: Boolean = false

    /** The idiom red packet's starting price, in cents. */
    var idiomPrice: Int = 50000

    /** Set while the home step tab is on screen: only then may the home page's dialogs show. */
    var mIsShowHomeDialog: Boolean = false

    /** Whether step counts may be uploaded (not while the home card animates them). */
    var isRequestUploadStep: Boolean = true
        private set

    fun setIsRequestUploadStep(upload: Boolean) {
        isRequestUploadStep = upload
    }

    val todayStepNum: Int
        get() = net.it.work.stepmodule.StepManageUtils.getInstance().todayStepNum

    companion object {
        private val holder by lazy { CommonStepUtils() }

        fun getInstance(): CommonStepUtils = holder
    }
}
