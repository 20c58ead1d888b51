package net.it.work.common.utils

import com.daldania.basecommon.utils.MMKVUtil

/**
 * Step-module state shared across pages.
 */
class CommonStepUtils private constructor() {

    /** Set while a reward video opened from the background is showing. */
    var mIsBackGroundEnter: Boolean = false

    /** The idiom red packet's starting price, in cents. */
    var idiomPrice: Int = 50000
    /** The step count when the running course session started. */
    var mCurrentStep: Int = 0

    /** Keeps the MMKV key of a course record in the list of course data keys. */
    fun addCourseData(key: String) {
        val keys = MMKVUtil.get(COURSE_DATA_KEYS, "")
        if (!keys.split(",").contains(key)) {
            MMKVUtil.set(COURSE_DATA_KEYS, if (keys.isEmpty()) key else "$keys,$key")
        }
    }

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
        private const val COURSE_DATA_KEYS = "course_data_keys"
        private val holder by lazy { CommonStepUtils() }

        fun getInstance(): CommonStepUtils = holder
    }
}
