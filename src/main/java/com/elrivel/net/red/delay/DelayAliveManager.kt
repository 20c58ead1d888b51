package com.elrivel.net.red.delay

import android.app.Application
import android.content.Context

/**
 * Holds back the keep-alive work (the permanent notification service) while the user reads a
 * policy page opened from the agreement dialog; it is released once the start info has loaded.
 */
object DelayAliveManager {

    var processName: String? = null
        private set
    private var delay = false

    fun checkProcess(app: Application, name: String?) {
        processName = name
    }

    fun shouldDelay(context: Context): Boolean = delay

    fun setClickUrl() {
        delay = true
    }

    fun deal() {
        delay = false
    }
}
