package net.it.work.redpmodule.newredp.viewmodel

import android.content.Context
import com.daldania.network.listener.OnServerResponseListener
import com.daldania.network.model.BaseResponse
import com.daldania.network.request.RequestHelper
import net.it.work.common.bean.SignSuccessInfo
import net.it.work.common.viewmodel.BaseViewModel

/**
 * The new-user red packet's reward request.
 */
class NewUserRedPacketViewModel : BaseViewModel() {

    /** Asks for the guide's reward (with the ad info and the sign key); null when it failed. */
    fun getGoldGuideReceive(context: Context?, adInfo: Map<String, Any>, signKey: String, block: (SignSuccessInfo?) -> Unit) {
        val params = HashMap<String, Any>(adInfo)
        params["sign_key"] = signKey
        RequestHelper.getInstance().post("gold/guideReceive", params, SignSuccessInfo::class.java, 0,
            object : OnServerResponseListener<SignSuccessInfo> {
                override fun success(what: Int, response: BaseResponse<SignSuccessInfo>) {
                    block(response.data)
                }

                override fun error(what: Int, response: BaseResponse<*>) {
                    block(null)
                }
            })
    }
}
