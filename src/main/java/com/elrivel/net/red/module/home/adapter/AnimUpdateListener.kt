package com.elrivel.net.red.module.home.adapter

import android.animation.ValueAnimator
import android.widget.TextView
import net.it.work.common.extension.setHtmlText
import net.it.work.common.utils.FormatUtils

/** Shows the money list's running "sent today" amount (in cents) as yuan. */
class AnimUpdateListener(private val tv: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        showSent(tv, animation.animatedValue as Int)
    }

    companion object {
        fun showSent(tv: TextView, cents: Int) {
            tv.setHtmlText("\u4eca\u65e5\u9001\u51fa<font color='#EE4A48'>${FormatUtils.instance.formatDoubleTwo(cents / 100.0)}\u5143</font>")
        }
    }
}
