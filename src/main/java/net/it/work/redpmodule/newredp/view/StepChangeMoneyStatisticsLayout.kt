package net.it.work.redpmodule.newredp.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import net.it.work.redpmodule.R
import net.it.work.stepmodule.StepManageUtils

/** The step statistics before the payout: today's steps, shown for a moment, then end runs. */
class StepChangeMoneyStatisticsLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val steps = TextView(context).apply {
        id = R.id.tv_step
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        addView(steps)
    }

    fun startAnim(end: Runnable) {
        steps.text = "\u4eca\u65e5\u5df2\u8d70${StepManageUtils.getInstance().todayStepNum}\u6b65"
        postDelayed(end, 1500)
    }
}
