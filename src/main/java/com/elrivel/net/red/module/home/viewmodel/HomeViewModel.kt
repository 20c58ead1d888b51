package com.elrivel.net.red.module.home.viewmodel

import android.content.Context
import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.constants.MMKVConstants
import com.daldania.fastcleaner.common.helper.EventBinder
import com.daldania.fastcleaner.common.model.ReceiveGold
import com.daldania.fastcleaner.common.utils.TimeUtils
import com.daldania.network.listener.OnServerResponseListener
import com.daldania.network.model.BaseResponse
import com.daldania.network.request.RequestHelper
import com.elrivel.net.red.module.home.bean.HomeHotFunBean
import com.google.gson.reflect.TypeToken
import net.it.work.common.bean.HomeRankInfo
import net.it.work.common.bean.HomeStepInfo
import net.it.work.common.bean.SysInfo
import net.it.work.common.utils.CommonStepUtils
import net.it.work.common.viewmodel.BaseViewModel
import java.lang.reflect.Type

/**
 * Data of the home screen.
 */
class HomeViewModel private constructor() : BaseViewModel() {

    /** Told the step count the card shows. */
    var mBlockStep: ((Int) -> Unit)? = null

    /** Told today's exercise time (seconds). */
    var mBlockStepTime: ((Long) -> Unit)? = null

    private fun <T> post(path: String, params: HashMap<String, Any>, type: Type, block: ((T?) -> Unit)?) {
        RequestHelper.getInstance().post(path, params, type, 0, object : OnServerResponseListener<T> {
            override fun success(what: Int, response: BaseResponse<T>) {
                block?.invoke(response.data)
            }

            override fun error(what: Int, response: BaseResponse<*>) {
                block?.invoke(null)
            }
        })
    }

    /**
     * Loads the server's app settings; the coin settings are kept in MMKV and handed to block.
     */
    fun getSysAppConfig(context: Context, showLoading: Boolean, block: ((SysInfo?) -> Unit)?) {
        post<SysInfo>("sys/config", HashMap(), SysInfo::class.java) { info ->
            if (info != null) {
                MMKVUtil.set("sys_coin_interval_time", info.coinIntervalTime)
                MMKVUtil.set("sys_coin_max_num", info.coinMaxNum)
            }
            block?.invoke(info)
        }
    }

    /** The home step data (user, coins, notices); the answer is kept for the next start. */
    fun getHomeInfo(context: Context?, block: (HomeStepInfo?) -> Unit) {
        post<HomeStepInfo>("home/info", HashMap(), HomeStepInfo::class.java) { info ->
            info?.addData()
            block(info)
        }
    }

    /** Uploads today's steps (not while the card animates) and hands on the server's count. */
    fun updateStep(context: Context?, block: (HomeStepInfo?) -> Unit, step: Int) {
        if (!CommonStepUtils.getInstance().isRequestUploadStep) return
        val params = HashMap<String, Any>()
        params["steps"] = step
        post("step/update", params, HomeStepInfo::class.java, block)
    }

    /** Asks the server for its count of today's steps. */
    fun stepSync(context: Context?, block: (HomeStepInfo?) -> Unit) {
        updateStep(context, block, CommonStepUtils.getInstance().todayStepNum)
    }

    /** Today's step ranking. */
    fun getTodayRank(context: Context?, block: (List<HomeRankInfo>?) -> Unit) {
        post("home/rank", HashMap(), object : TypeToken<List<HomeRankInfo>>() {}.type, block)
    }

    /**
     * Claims today's step reward: once granted, today is marked as claimed and the reward dialog
     * shows (navigation event 12).
     */
    fun getStepReward(context: Context?, block: () -> Unit) {
        post<ReceiveGold>("gold/stepReceive", HashMap(), ReceiveGold::class.java) { gold ->
            if (gold != null) {
                MMKVUtil.set(MMKVConstants.MMKV_TODAY_IS_REWAED, TimeUtils.courseDate(System.currentTimeMillis()))
                EventBinder.getInstance().navEvent(EventMessage(12, gold))
            }
            block()
        }
    }

    /** The hot features: sign-in, lucky wheel and the newcomer tasks. */
    fun getHotFunList(): List<HomeHotFunBean> = listOf(
        HomeHotFunBean(1, a.day.isport.R.drawable.shape_home_sport_start, "\u6bcf\u65e5\u7b7e\u5230",
            "\u8fde\u7eed\u7b7e\u5230<font color='#EE4A48'>\u9886\u91d1\u5e01</font>", "\u53bb\u7b7e\u5230", 310100),
        HomeHotFunBean(2, a.day.isport.R.drawable.shape_home_sport_done, "\u5e78\u8fd0\u8f6c\u76d8",
            "\u6bcf\u5929<font color='#EE4A48'>\u514d\u8d39\u62bd\u5956</font>", "\u53bb\u62bd\u5956", 310103),
        HomeHotFunBean(3, a.day.isport.R.drawable.icon_home_step_reward_claimed, "\u65b0\u4eba\u4efb\u52a1",
            "\u5b8c\u6210\u4efb\u52a1<font color='#EE4A48'>\u5fae\u4fe1\u63d0\u73b0</font>", "\u53bb\u5b8c\u6210", 310104)
    )

    /** The money makers: answers (1), idioms (2) and the red packet group. */
    fun getMoneyTopList(): List<HomeHotFunBean> = listOf(
        HomeHotFunBean(1, a.day.isport.R.drawable.icon_home_step_reward_claimed, "\u7b54\u9898\u8d5a\u94b1", "", "\u53bb\u7b54\u9898", 310106),
        HomeHotFunBean(2, a.day.isport.R.drawable.icon_home_step_reward_claimed, "\u6210\u8bed\u95ef\u5173", "\u7b54\u5bf9<font color='#EE4A48'>\u6709\u7ea2\u5305</font>", "\u53bb\u95ef\u5173", 310110),
        HomeHotFunBean(3, a.day.isport.R.drawable.icon_home_step_reward_claimed, "\u62a2\u7ea2\u5305\u7fa4", "\u7fa4\u91cc<font color='#EE4A48'>\u5929\u5929\u53d1\u7ea2\u5305</font>", "\u53bb\u62a2", 310101)
    )

    companion object {
        private val holder by lazy { HomeViewModel() }

        fun getInstance(): HomeViewModel = holder
    }
}
