package com.dornemex.best.utils

import android.app.Activity
import android.app.AlertDialog

/**
 * The new-user guide: asks the user to confirm the profile info.
 */
class GuideNewPersonalUtils private constructor() {

    fun showConfirmInfoDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle("确认信息")
            .setMessage("请确认您的信息，以便领取新人奖励")
            .setPositiveButton("确认", null)
            .show()
    }

    companion object {
        private val holder by lazy { GuideNewPersonalUtils() }

        fun getInstance(): GuideNewPersonalUtils = holder
    }
}
