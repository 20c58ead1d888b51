package net.it.work.redpmodule.newredp.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** The red packet opening: the packet grows in, then end runs. */
class NewRepPacketSuccessEnterLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        addView(TextView(context).apply {
            text = "\u7ea2\u5305\u6253\u5f00\u4e2d"
            setTextColor(Color.parseColor("#EE4A48"))
            gravity = Gravity.CENTER
        })
    }

    fun startAnim(end: Runnable) {
        scaleX = 0.2f
        scaleY = 0.2f
        animate().scaleX(1f).scaleY(1f).setDuration(500).withEndAction(end).start()
    }
}
