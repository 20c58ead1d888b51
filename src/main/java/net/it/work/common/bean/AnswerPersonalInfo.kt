package net.it.work.common.bean

/** The answer game's players, as shown to others (senders of the red packets). */
data class AnswerPersonalInfo(val list: List<Data> = emptyList())

data class Data(val nick_name: String = "", val avatar: String = "")
