package net.it.work.common.utils

import com.daldania.fastcleaner.common.utils.CommonToastUtils

object LoadingUtils {
    /** A short message over the current page. */
    fun showViewToast(msg: String) {
        CommonToastUtils.showToast(msg)
    }
}
