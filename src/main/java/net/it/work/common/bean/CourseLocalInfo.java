package net.it.work.common.bean;

import android.text.TextUtils;

import com.daldania.basecommon.utils.TimeUtils;
import com.google.gson.Gson;

/**
 * The user's progress in a course, kept as JSON under "course_<id>".
 */
public class CourseLocalInfo {

    /** Whether the course was added to the user's plans. */
    public boolean addPlayState;
    /** Days of the plan, and the days of it finished (one a day at most). */
    public int cycle;
    public int playCycleFinishCount;
    /** Sessions finished on dayDate; the day that recorded its plan day on recordDate. */
    public int playDayFinishCount;
    public String dayDate;
    public String recordDate;
    public boolean giveUpAward;
    /** Sessions a day of the course asks for, and those done today. */
    public int count;

    public boolean isAddPlayState() {
        return addPlayState;
    }

    /** Sessions finished today. */
    public int getCount() {
        return TimeUtils.currentSysTime().equals(dayDate) ? playDayFinishCount : 0;
    }

    public void addPlayDayFinishCount() {
        playDayFinishCount = getCount() + 1;
        dayDate = TimeUtils.currentSysTime();
    }

    /** Today's session is done. */
    public boolean isDayFinish() {
        return getCount() > 0;
    }

    public boolean isTodayIsRecordFinishCycle() {
        return TimeUtils.currentSysTime().equals(recordDate);
    }

    public void setTodayIsRecordFinishCycle(boolean recorded) {
        recordDate = recorded ? TimeUtils.currentSysTime() : null;
    }

    public void addPlayCycleFinishCount() {
        playCycleFinishCount++;
    }

    /** Every day of the plan is done. */
    public boolean isCycleFinish() {
        return cycle > 0 && playCycleFinishCount >= cycle;
    }

    public void setGiveUpAward(boolean giveUpAward) {
        this.giveUpAward = giveUpAward;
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

    /** How much of today's sessions is done, 0-100. */
    public int precentageInt() {
        return count <= 0 ? 0 : Math.min(100, getCount() * 100 / count);
    }

    public String precentageMsg() {
        return precentageInt() + "%";
    }

    public interface OnCourseInfoLoaded {
        void onLoaded();
    }
}
