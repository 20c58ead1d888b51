/*
 * Binds rows of today's step ranking. Each row shows the avatar, nickname, region and step count.
 * Rank number text appears outside the top three and a medal background inside it. The current
 * user's row shows "我" and stores its step TextView in tvStep. Text colours depend on rank and on
 * CommonConfig.isNature().
 */
package com.elrivel.net.red.module.home.adapter

import a.day.isport.R

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daldania.basecommon.utils.TokenUtils
import com.daldania.fastcleaner.common.CommonConfig

import net.it.work.common.bean.HomeRankInfo
import net.it.work.common.utils.GlideManageUtils

class HomeStepTodayRankAdapter : BaseQuickAdapter<HomeRankInfo, BaseViewHolder>(
    R.layout.item_home_today_rank_layout
) {
    /**
     * Holds the step TextView of the row whose user_id matches the logged-in user. It stays null
     * until that row is bound, and it is replaced whenever such a row binds again.
     */
    var tvStep: TextView? = null
        private set

    override fun convert(holder: BaseViewHolder, one: HomeRankInfo?) {
        GlideManageUtils.instance.loadImage(
            this.mContext,
            holder.getView(com.elneren.get.R.id.iv_icon),
            one?.avatar ?: "",
            R.drawable.icon_home_mine_user_img_normal
        )
        holder.setText(
            R.id.tv_name,
            one?.nick_name
        )
        val resource = this.mContext.resources
        // A null row item throws here, after the avatar and name have already been set.
        val rank = one!!.rank_num
        // Grey outside ranks 1 to 3, blue inside. Green replaces both when isNature() is true.
        var textColor = if (1 > rank || 3 < rank) resource.getColor(com.elneren.get.R.color.color_333333) else resource.getColor(
            R.color.COLOR_32A5FD
        )
        if (CommonConfig.isNature()) {
            textColor = Color.parseColor("#38C675")
        }
        val position = holder.adapterPosition
        // Clears the medal background first, because a recycled holder may still have the one from
        // an earlier top-three row.
        holder.setBackgroundRes(R.id.tv_num, 0)

        // 判断是否是自己
        if (one.user_id == TokenUtils.getUserID()) {
            this.tvStep = holder.getView(com.elneren.get.R.id.tv_action)
            holder.setText(
                R.id.tv_num,
                "我"
            )
            holder.setTextColor(
                com.elneren.get.R.id.tv_action,
                textColor
            )
        } else if (1 > one.rank_num || 3 < one.rank_num) {
            holder.setTextColor(
                com.elneren.get.R.id.tv_action,
                resource.getColor(com.elneren.get.R.color.color_333333)
            )
            holder.setText(
                R.id.tv_num,
                one.rank_num.toString()
            )
        } else {
            // Ranks 1 and 2 get their own medals. Rank 3 uses the default medal, and the number
            // text is emptied so only the medal shows.
            val ranKNum = one.rank_num
            val resId = when (ranKNum) {
                1 -> R.drawable.icon_home_step_rank_one
                2 -> R.drawable.icon_home_step_rank_two
                else -> R.drawable.icon_home_step_rank_three
            }
            holder.setBackgroundRes(
                R.id.tv_num,
                resId
            )
            val topRankColor = resource.getColor(
                R.color.COLOR_32A5FD
            )
            holder.setTextColor(
                com.elneren.get.R.id.tv_action,
                if (CommonConfig.isNature()) Color.parseColor("#38C675") else topRankColor
            )
            holder.setText(R.id.tv_num, "")
        }
        // The region line shows only when region has text. An empty or null region removes the
        // line.
        holder.setGone(
            com.elneren.get.R.id.tv_desc,
            !one.region.isNullOrEmpty()
        )
        holder.setText(com.elneren.get.R.id.tv_desc, one.region)
        holder.setText(
            com.elneren.get.R.id.tv_action,
            "${one.walk_count}步"
        )
        holder.getView<View>(R.id.view_line)
            .setVisibility(if (holder.adapterPosition == mData.size - 1) View.INVISIBLE else View.VISIBLE)
    }
}
