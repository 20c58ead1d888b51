package com.elrivel.net.red.module.home.adapter

import net.it.work.common.bean.CourseLocalInfo

/** The course list's loaded-callback: the rows read the record at once and wait for nothing. */
class CourseInfoFunction private constructor() : CourseLocalInfo.OnCourseInfoLoaded {
    override fun onLoaded() {
    }

    companion object {
        val instance = CourseInfoFunction()
    }
}
