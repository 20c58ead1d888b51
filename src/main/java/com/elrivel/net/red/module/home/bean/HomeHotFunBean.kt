package com.elrivel.net.red.module.home.bean

/**
 * A row of the home page's feature lists: its kind, art (img; its small icon smallImg), title,
 * HTML description, action text, and the navigation event (NavEventBinder) that opens it.
 */
class HomeHotFunBean(
    val type: Int,
    val img: Int,
    val title: String,
    val desc: String,
    val stateDesc: String,
    val navCode: Int,
    val smallImg: Int = img
)
