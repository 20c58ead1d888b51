package net.it.work.common.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * The user's progress in a course, kept as JSON under "course_<id>".
 */
public class CourseLocalInfo {

    /** Whether the course was added to the user's plans. */
    public boolean addPlayState;
    public int playCycleFinishCount;
    /** Sessions a day of the course asks for, and those done today. */
    public int count;
    public int playDayFinishCount;
    /** Whether today's finished day was already counted in playCycleFinishCount. */
    public boolean todayIsRecordFinishCycle;

    public boolean isAddPlayState() {
        return addPlayState;
    }

    /**
     * Reads the stored progress (an empty one when json is blank or unreadable); onLoaded runs once
     * it is read.
     */
    public CourseLocalInfo getCourseInfo(String key, String json, OnCourseInfoLoaded onLoaded) {
        CourseLocalInfo info = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                info = new Gson().fromJson(json, CourseLocalInfo.class);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (onLoaded != null) {
            onLoaded.onLoaded();
        }
        return info == null ? new CourseLocalInfo() : info;
    }

    public boolean isTodayIsRecordFinishCycle() {
        return todayIsRecordFinishCycle;
    }

    /** How much of today's sessions is done, 0-100. */
    public int precentageInt() {
        return count <= 0 ? 0 : Math.min(100, playDayFinishCount * 100 / count);
    }

    public String precentageMsg() {
        return precentageInt() + "%";
    }

    public interface OnCourseInfoLoaded {
        void onLoaded();
    }
}
