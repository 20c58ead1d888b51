package com.elrivel.net.red.module.home.essay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldania.basecommon.utils.MMKVUtil;
import com.elrivel.net.red.module.home.HomeActivity;
import com.elrivel.net.red.module.home.essay.cache.EssayCache;

import net.it.work.coursemodule.StepCourseActivity;
import net.it.work.coursemodule.StepCourseStateActivity;
import net.it.work.coursemodule.bean.CourseHomeInfoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import a.day.isport.R;

/** The nature-mode tabs of HomeActivity: course list, check-ins, water marks. */
@RunWith(RobolectricTestRunner.class)
public class EssayTabsTest {

    private HomeActivity home;

    private void openTab(int tabId) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private View row(int position) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void courseTabOpensTheCoursePageOrOnceAddedItsStatePage() {
        openTab(R.id.tv_tab_2);
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        row(0).performClick();
        Intent course = shadowOf(home).getNextStartedActivity();
        assertEquals(StepCourseActivity.class.getName(), course.getComponent().getClassName());
        CourseHomeInfoItem item = course.getParcelableExtra(StepCourseActivity.COURSE_HOME_INFO);
        assertEquals("晨间快走", item.title);

        MMKVUtil.set("course_1", "{\"addPlayState\":true}");
        row(0).performClick();
        Intent state = shadowOf(home).getNextStartedActivity();
        assertEquals(StepCourseStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals(7, state.getParcelableArrayListExtra(StepCourseStateActivity.COURSE_STATE_PLAN_INFO).size());
    }

    @Test
    public void signTabStoresTheCheckInAndShowsItWhenTheTabIsMadeAgain() {
        openTab(R.id.tv_tab_3);
        home.findViewById(R.id.tv_badminton).performClick();
        assertTrue(EssayCache.get("badminton", false));
        home.findViewById(R.id.tv_tab_1).performClick();
        home.findViewById(R.id.tv_tab_3).performClick();
        assertEquals("已打卡", text(R.id.tv_badminton));
        assertEquals("打卡", text(R.id.tv_run));
    }

    @Test
    public void waterTabAddsTwoHundredMillilitresPerTap() {
        openTab(R.id.tv_tab_4);
        home.findViewById(R.id.fra_water_submit).performClick();
        home.findViewById(R.id.fra_water_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("400ml", text(R.id.tv_capacity));
        assertEquals("1600ml", text(R.id.tv_total_capacity));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.iv_num).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.iv_water_center).getVisibility());
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.tv_num).getVisibility());
    }

    @Test
    public void aNewDayStartsTheWaterMarksEmpty() {
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        MMKVUtil.set("water_progress_status" + yesterday, 8);
        openTab(R.id.tv_tab_4);
        assertEquals("0ml", text(R.id.tv_capacity));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.tv_num).getVisibility());
    }
}
