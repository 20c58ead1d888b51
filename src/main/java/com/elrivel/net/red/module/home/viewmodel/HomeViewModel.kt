package com.elrivel.net.red.module.home.viewmodel

import android.content.Context
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.network.listener.OnServerResponseListener
import com.daldania.network.model.BaseResponse
import com.daldania.network.request.RequestHelper
import net.it.work.common.bean.SysInfo

/**
 * Data of the home screen.
 */
class HomeViewModel private constructor() {

    /**
     * Loads the server's app settings; the coin settings are kept in MMKV and handed to block.
     */
    fun getSysAppConfig(context: Context, showLoading: Boolean, block: ((SysInfo?) -> Unit)?) {
        RequestHelper.getInstance().post("sys/config", HashMap<String, Any>(), SysInfo::class.java, 0,
            object : OnServerResponseListener<SysInfo> {
                override fun success(what: Int, response: BaseResponse<SysInfo>) {
                    val info = response.data
                    if (info != null) {
                        MMKVUtil.set("sys_coin_interval_time", info.coinIntervalTime)
                        MMKVUtil.set("sys_coin_max_num", info.coinMaxNum)
                    }
                    block?.invoke(info)
                }

                override fun error(what: Int, response: BaseResponse<*>) {
                    block?.invoke(null)
                }
            })
    }

    companion object {
        private val holder by lazy { HomeViewModel() }

        fun getInstance(): HomeViewModel = holder
    }
}
