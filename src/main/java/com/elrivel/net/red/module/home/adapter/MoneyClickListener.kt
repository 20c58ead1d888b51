package com.elrivel.net.red.module.home.adapter

import android.view.View
import com.daldania.basecommon.model.EventMessage
import com.daldania.fastcleaner.common.helper.EventBinder
import com.daldania.fastcleaner.common.tracking.TrackingCategory
import com.elrivel.net.red.module.home.bean.HomeHotFunBean

/** Opens a money maker through its navigation event. */
class MoneyClickListener(private val item: HomeHotFunBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        TrackingCategory.onHomeEventType("MoneyTopClick", item.type)
        EventBinder.getInstance().navEvent(EventMessage<Any>(item.navCode))
    }
}
