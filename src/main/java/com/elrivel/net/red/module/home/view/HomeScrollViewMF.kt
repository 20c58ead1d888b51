package com.elrivel.net.red.module.home.view

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import a.day.isport.R
import com.gongwen.marqueen.MarqueeFactory
import net.it.work.common.bean.HomeInfoNoticeBean
import net.it.work.common.utils.GlideManageUtils

/** The notice marquee's lines: the avatar and the text. */
class HomeScrollViewMF(context: Context) : MarqueeFactory<RelativeLayout, HomeInfoNoticeBean>(context) {

    override fun generateMarqueeItemView(data: HomeInfoNoticeBean): RelativeLayout {
        val item = RelativeLayout(mContext)
        val size = (24 * mContext.resources.displayMetrics.density).toInt()
        val avatar = ImageView(mContext)
        avatar.id = R.id.iv_notice_avatar
        GlideManageUtils.instance.loadImage(mContext, avatar, data.avatar, R.drawable.icon_home_mine_user_img_normal)
        item.addView(avatar, RelativeLayout.LayoutParams(size, size))
        val text = TextView(mContext)
        text.text = data.content
        text.setTextColor(Color.WHITE)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.END_OF, R.id.iv_notice_avatar)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        item.addView(text, params)
        return item
    }
}
