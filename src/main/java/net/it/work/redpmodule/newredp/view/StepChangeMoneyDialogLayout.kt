package net.it.work.redpmodule.newredp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import net.it.work.redpmodule.databinding.StepChangeMoneyDialogBinding
import net.it.work.stepmodule.StepManageUtils

/** The WeChat payout of the steps: today's steps and the payout button, whose tap runs end. */
class StepChangeMoneyDialogLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val binding = StepChangeMoneyDialogBinding.inflate(LayoutInflater.from(context), this, true)

    fun startAnim(end: Runnable) {
        val steps = StepManageUtils.getInstance().todayStepNum
        binding.tvStep.text = "${steps}\u6b65"
        binding.tvRandomDesc.text = "\u53ef\u5151\u6362\u5fae\u4fe1\u96f6\u94b1"
        binding.includeHead.tvName.text = "\u6700\u540e1\u6b65\uff0c\u5fae\u4fe1\u6253\u6b3e\u5230\u8d26"
        binding.includeHead.progressBar.progress = 100
        binding.includeHead.tvProgress.text = "100%"
        binding.flStepChange.setOnClickListener { end.run() }
    }
}
