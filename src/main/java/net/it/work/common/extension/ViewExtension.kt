package net.it.work.common.extension

import android.view.View
import android.view.animation.OvershootInterpolator

/** A home coin pops in: it grows from nothing to its size. */
fun animHomeCoinScale(view: View) {
    view.scaleX = 0f
    view.scaleY = 0f
    view.animate().scaleX(1f).scaleY(1f).setDuration(400).setInterpolator(OvershootInterpolator()).start()
}
