package net.it.work.redpmodule.coin.viewmodel

import android.content.Context
import com.daldania.basecommon.model.EventMessage
import com.daldania.fastcleaner.common.helper.EventBinder
import com.daldania.fastcleaner.common.model.ReceiveGold
import com.daldania.network.listener.OnServerResponseListener
import com.daldania.network.model.BaseResponse
import com.daldania.network.request.RequestHelper
import net.it.work.common.viewmodel.BaseViewModel

/**
 * The home coins' rewards: a collected coin asks the server for its gold, which shows in the
 * reward dialog (navigation event 12).
 */
class CoinRedPacketViewModel : BaseViewModel() {

    fun receiveCoin(context: Context?, position: Int, block: (ReceiveGold?) -> Unit) {
        val params = HashMap<String, Any>()
        params["position"] = position
        RequestHelper.getInstance().post("gold/coinReceive", params, ReceiveGold::class.java, 0,
            object : OnServerResponseListener<ReceiveGold> {
                override fun success(what: Int, response: BaseResponse<ReceiveGold>) {
                    val gold = response.data
                    if (gold != null) {
                        EventBinder.getInstance().navEvent(EventMessage(12, gold))
                    }
                    block(gold)
                }

                override fun error(what: Int, response: BaseResponse<*>) {
                    block(null)
                }
            })
    }
}
