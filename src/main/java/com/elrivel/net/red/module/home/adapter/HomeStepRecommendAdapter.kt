/*
 * Binds recommended walking-plan cards. Each card shows the image, the type label, the title, the
 * description and the length in days. Progress comes from the same MMKV key course_<id> that
 * CourseClick reads. A course with saved text shows a progress row with today's day number,
 * today's percentage and a progress bar. A course without it hides the row and its tag. A tap
 * records a tracking event and then calls CourseClick.toCourse.
 */
package com.elrivel.net.red.module.home.adapter

import a.day.isport.R

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.tracking.TrackingCategory

import net.it.work.common.bean.CourseLocalInfo
import net.it.work.common.extension.setHtmlText
import net.it.work.common.utils.GlideManageUtils
import net.it.work.coursemodule.bean.CourseHomeInfoItem

class HomeStepRecommendAdapter : BaseQuickAdapter<CourseHomeInfoItem, BaseViewHolder>(
    R.layout.item_home_step_recommand_layout
) {
    /**
     * A null item leaves the holder as it was, with no texts set and no new listener.
     */
    override fun convert(holder: BaseViewHolder, courseItem: CourseHomeInfoItem?) {
        courseItem?.apply {
            GlideManageUtils.instance.loadImage(
                this@HomeStepRecommendAdapter.mContext,
                holder.getView(com.elneren.get.R.id.iv_icon),
                this.home_img ?: ""
            )
            // The label is "健走" followed by the type, so type 3 shows "健走3".
            holder.setText(
                R.id.tv_course_title,
                "健走${this.type}"
            )
            holder.setText(
                R.id.tv_name,
                this.title
            )
            holder.setText(
                com.elneren.get.R.id.tv_desc,
                this.desc
            )
            holder.setText(
                R.id.tv_time,
                "时长：${this.cycle}天"
            )
            val keys = "course_${this.id}"
            try {
                val courseText = MMKVUtil.get(keys, "")
                val tvBottomTitle = holder.getView<RelativeLayout>(R.id.rl_bottom_layout)
                val tvCourseTag = holder.getView<TextView>(R.id.tv_course_tag)
                // No saved text means the plan has not started, so both the progress row and the
                // tag are hidden. Because holders are reused, both views need to be set either
                // way.
                if (courseText.isNullOrEmpty()) {
                    tvBottomTitle.visibility = View.GONE
                    tvCourseTag.visibility = View.GONE
                } else {
                    val localInfo = CourseLocalInfo().getCourseInfo(
                        keys,
                        courseText,
                        CourseInfoFunction.instance
                    )
                    // Today counts as a new day until the cycle is recorded as finished. With 2
                    // finished days and today not done, on a 21-day plan, the text reads
                    // "计划第3/21天". Once today is finished it reads 2/21.
                    holder.getView<TextView>(R.id.tv_bottom_title).setHtmlText(
                        "计划第${
                            if (localInfo.isTodayIsRecordFinishCycle) localInfo.playCycleFinishCount else localInfo.playCycleFinishCount + 1
                        }/${this.cycle}天  今日完成", "<font color='#32A5FD'>${
                            localInfo.precentageMsg()
                        }<font>"
                    )
                    // precentageInt feeds the bar, and precentageMsg supplies the blue percentage
                    // text.
                    holder.getView<ProgressBar>(com.ad.R.id.progress_bar)
                        .setProgress(localInfo.precentageInt())
                    tvCourseTag.visibility = View.VISIBLE
                    tvBottomTitle.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // Failures hide the progress row and the tag. The click listener below is still attached.
                e.printStackTrace()
                holder.getView<View>(R.id.rl_bottom_layout).visibility = View.GONE
                holder.getView<View>(R.id.tv_course_tag).visibility = View.GONE
            }
            holder.itemView.setOnClickListener(RecommendClickListener(this, this@HomeStepRecommendAdapter, holder, courseItem))
        }
    }

    /**
     * convert passes the same course as item and as one. one supplies the type for tracking, and
     * item is routed.
     */
    class RecommendClickListener(
        private val item: CourseHomeInfoItem, private val adapter: HomeStepRecommendAdapter,
        private val holder: BaseViewHolder, private val one: CourseHomeInfoItem
    ) :
        View.OnClickListener {
        override fun onClick(view: View) {
            // The tracking event is sent before navigation, so every tap is counted even when
            // CourseClick opens nothing.
            TrackingCategory.onHomeEventType(
                "WalkingPlanClick", one.type
            )
            CourseClick.toCourse(adapter.mContext, item)
        }
    }
}
