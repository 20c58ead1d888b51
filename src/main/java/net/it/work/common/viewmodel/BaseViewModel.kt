package net.it.work.common.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import a.day.isport.R
import com.google.gson.Gson
import net.it.work.common.bean.AnswerPersonalInfo

/** Shared helpers of the view models: delayed work and the answer game's player records. */
open class BaseViewModel {

    private val handler = Handler(Looper.getMainLooper())

    fun delayTime(millis: Long, block: () -> Unit) {
        handler.postDelayed({ block() }, millis)
    }

    fun delayTime(millis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, millis)
    }

    /** The players' records (res/raw/answer_personal_info.json), handed over on the main thread. */
    fun readAnswerGameInfo(context: Context, block: (AnswerPersonalInfo) -> Unit) {
        val json = context.resources.openRawResource(R.raw.answer_personal_info).bufferedReader().use { it.readText() }
        val info = Gson().fromJson(json, AnswerPersonalInfo::class.java)
        handler.post { block(info) }
    }

    companion object {
        private val holder by lazy { BaseViewModel() }

        fun getInstance(): BaseViewModel = holder
    }
}
