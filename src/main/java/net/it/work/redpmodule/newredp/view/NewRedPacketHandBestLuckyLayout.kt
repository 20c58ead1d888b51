package net.it.work.redpmodule.newredp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import net.it.work.redpmodule.databinding.NewRedPacketHandBestLuckyBinding

/** The "best luck" page: the amount drawn; its button goes on to the step payout. */
class NewRedPacketHandBestLuckyLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val binding = NewRedPacketHandBestLuckyBinding.inflate(LayoutInflater.from(context), this, true)
    private var mBlockClickStepChange: (() -> Unit)? = null

    init {
        binding.flStepChange.setOnClickListener { mBlockClickStepChange?.invoke() }
    }

    fun setMBlockClickStepChange(block: () -> Unit) {
        mBlockClickStepChange = block
    }

    fun startAnim(bonus: Float?) {
        binding.tvPrice.text = String.format("%.2f\u5143", bonus ?: 0f)
        binding.includeHead.tvName.text = "\u624b\u6c14\u6700\u4f73"
        binding.includeHead.progressBar.progress = 75
        binding.includeHead.tvProgress.text = "75%"
    }
}
