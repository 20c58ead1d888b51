/*
 * Decides which course screen to open when a course item is tapped, using the progress saved
 * locally for that course. It reads the text stored in MMKV under the key course_<id> and turns it
 * into a CourseLocalInfo. If isAddPlayState is set, it asks CourseViewModel for the plan list and
 * opens the state route with both the item and that list. Otherwise it opens the course home route
 * with only the item. Exceptions thrown along this path are printed and swallowed.
 */
package com.elrivel.net.red.module.home.adapter

import android.content.Context
import android.os.Bundle

import com.daldania.basecommon.utils.MMKVUtil

import net.it.work.common.bean.CourseLocalInfo
import net.it.work.common.router.ARouterUtils
import net.it.work.coursemodule.CourseViewModel
import net.it.work.coursemodule.StepCourseActivity
import net.it.work.coursemodule.StepCourseStateActivity
import net.it.work.coursemodule.bean.CourseHomeInfoItem

object CourseClick {
    @JvmStatic
    fun toCourse(context: Context?, item: CourseHomeInfoItem?) {
        try {
            // Uses the same key format as HomeStepRecommendAdapter, so id 7 reads "course_7". A
            // null item reads "course_null".
            val keys = "course_${item?.id}"
            val courseText = MMKVUtil.get(keys, "")
            val courseLocalInfo = CourseLocalInfo().getCourseInfo(keys, courseText) {
            }
            if (courseLocalInfo.isAddPlayState) {
                // A null id is sent as "0". For id 7 the request uses "7".
                CourseViewModel.instance.getCoursePlanInfo(context, "${item?.id ?: 0}", item) {
                    // An empty plan list opens no screen, so the tap does nothing.
                    if (it.isNotEmpty()) {
                        val bundleTemp = Bundle()
                        bundleTemp.putParcelable(
                            StepCourseStateActivity.COURSE_STATE_HOME_INFO,
                            item
                        )
                        bundleTemp.putParcelableArrayList(
                            StepCourseStateActivity.COURSE_STATE_PLAN_INFO,
                            it
                        )
                        ARouterUtils.toActivity(
                            context,
                            "/cousestate/state", bundleTemp
                        )
                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putParcelable(StepCourseActivity.COURSE_HOME_INFO, item)
                //首页
                ARouterUtils.toActivity(context, "/course/home", bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
