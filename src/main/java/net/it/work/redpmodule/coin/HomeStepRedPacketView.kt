package net.it.work.redpmodule.coin

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.constants.MMKVConstants
import com.daldania.fastcleaner.common.utils.TimeUtils
import net.it.work.redpmodule.coin.viewmodel.CoinRedPacketViewModel

/**
 * One of the home card's four coin bubbles. A tap collects it: the server grants its gold, the
 * bubble hides, and its number (1-4) and the time are kept so that the card puts it out again
 * after the coin interval.
 */
class HomeStepRedPacketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var coins: List<HomeStepRedPacketView> = emptyList()
    private val viewModel by lazy { CoinRedPacketViewModel() }
    private var collecting = false

    init {
        text = "\u91d1\u5e01"
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#FFB000"))
        setOnClickListener { collect() }
    }

    /** The card's four coins, in their order 1-4. */
    fun setView(vararg views: HomeStepRedPacketView) {
        coins = views.toList()
    }

    /** The coins take no event of the card. */
    fun onReceiveEvent(event: EventMessage<*>?) {
    }

    private fun collect() {
        if (collecting) return
        collecting = true
        val position = coins.indexOf(this) + 1
        viewModel.receiveCoin(context, position) { gold ->
            collecting = false
            if (gold != null) {
                visibility = GONE
                val hidden = MMKVUtil.get(MMKVConstants.MMKV_HOME_COIN_HIDE_POSITION, "")
                MMKVUtil.set(MMKVConstants.MMKV_HOME_COIN_HIDE_POSITION, if (hidden.isEmpty()) "$position" else "$hidden,$position")
                MMKVUtil.set(MMKVConstants.MMKV_HOME_COIN_HIDE_TIME, TimeUtils.getLongSecondCurrentTime())
            }
        }
    }
}
