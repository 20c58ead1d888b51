package net.it.work.coursemodule

import android.content.Context
import android.os.Parcelable
import com.daldania.basecommon.utils.MMKVUtil
import net.it.work.common.bean.CourseLocalInfo
import net.it.work.coursemodule.bean.CourseHomeInfoItem

/**
 * The course plans the user follows.
 */
class CourseViewModel private constructor() {

    /**
     * The plan of a course: one entry per day of its cycle, finished up to the days done
     * ("course_<id>");
     * empty for an unknown course.
     */
    fun getCoursePlanInfo(context: Context?, id: String, item: CourseHomeInfoItem?,
                          block: (ArrayList<out Parcelable>) -> Unit) {
        val plan = ArrayList<android.os.Bundle>()
        if (item != null) {
            val done = CourseLocalInfo().getCourseInfo("course_$id", MMKVUtil.get("course_$id", ""), null)
                .playCycleFinishCount
            for (day in 1..item.cycle) {
                val bundle = android.os.Bundle()
                bundle.putInt("day", day)
                bundle.putBoolean("finished", day <= done)
                plan.add(bundle)
            }
        }
        block(plan)
    }

    companion object {
        @JvmField
        val instance = CourseViewModel()
    }
}
