package net.it.work.common.extension

import com.daldania.fastcleaner.common.utils.CommonToastUtils

/** Shows the text as a toast. */
fun String.showToast() {
    CommonToastUtils.showToast(this)
}
