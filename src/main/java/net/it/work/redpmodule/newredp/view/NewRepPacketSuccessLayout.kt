package net.it.work.redpmodule.newredp.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import net.it.work.redpmodule.R

/** The red packet's amount; when it has shown, the finish block gets the amount. */
class NewRepPacketSuccessLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var mIsFinishAnim: ((Float?) -> Unit)? = null
    private val amount = TextView(context).apply {
        id = R.id.tv_price
        setTextColor(Color.parseColor("#EE4A48"))
        textSize = 28f
        gravity = Gravity.CENTER
    }

    init {
        addView(amount)
    }

    fun setMIsFinishAnim(block: (Float?) -> Unit) {
        mIsFinishAnim = block
    }

    fun startAnim(bonus: Float?) {
        amount.text = String.format("%.2f\u5143", bonus ?: 0f)
        alpha = 0f
        animate().alpha(1f).setDuration(500).withEndAction { mIsFinishAnim?.invoke(bonus) }.start()
    }
}
