package net.it.work.common.extension

import com.daldania.fastcleaner.common.utils.DensityUtils

/** This many dp in pixels. */
fun Float.dp2px(): Int = DensityUtils.dp2px(this)
