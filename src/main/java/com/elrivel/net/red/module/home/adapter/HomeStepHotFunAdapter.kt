/*
 * Binds each HomeHotFunBean row. It shows the icon resource, the title, the description parsed as
 * HTML and the action text, then hands clicks to HotFunClickListener built from that row's bean.
 */
package com.elrivel.net.red.module.home.adapter

import a.day.isport.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrivel.net.red.module.home.bean.HomeHotFunBean

import net.it.work.common.extension.setHtmlText

class HomeStepHotFunAdapter :
    BaseQuickAdapter<HomeHotFunBean, BaseViewHolder>(R.layout.item_home_hot_fun_layout) {
    override fun convert(holder: BaseViewHolder, item: HomeHotFunBean) {
        holder.getView<ImageView>(com.elneren.get.R.id.iv_icon).setImageResource(item.img)
        holder.setText(
            R.id.tv_name,
            item.title
        )
        holder.getView<TextView>(com.elneren.get.R.id.tv_desc).setHtmlText(
            item.desc
        )
        holder.setText(
            com.elneren.get.R.id.tv_action,
            item.stateDesc
        )
        // Only the last row hides its divider. With 3 items, the row at position 2 gets INVISIBLE,
        // which keeps its space in the layout.
        holder.getView<View>(R.id.view_line)
            .setVisibility(if (holder.adapterPosition == mData.size - 1) View.INVISIBLE else View.VISIBLE)
        holder.itemView.setOnClickListener(HotFunClickListener(item))
    }
}
