package net.it.work.coursemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.fastcleaner.common.BuildConfig;

import net.it.work.common.bean.CourseLocalInfo;
import net.it.work.common.utils.CommonStepUtils;
import net.it.work.coursemodule.bean.CourseHomeInfoItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The course page's session and the completion page it leads to. */
@RunWith(RobolectricTestRunner.class)
public class StepCourseCompleteTest {

    public static class Events {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void on(EventMessage<?> event) {
            posted.add(event.getCode() + ":" + event.getData());
        }
    }

    private final Events events = new Events();
    private final CommonStepUtils steps = CommonStepUtils.Companion.getInstance();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(events);
        BuildConfig.NATURE = true;
    }

    private static CourseHomeInfoItem course(int id, int cycle) {
        CourseHomeInfoItem item = new CourseHomeInfoItem();
        item.id = id;
        item.title = "燃脂慢跑";
        item.cycle = cycle;
        return item;
    }

    /** Today's steps as the step counter stores them. */
    private static void todaySteps(int count) {
        MMKVUtil.set("todayStepNumber", count);
        MMKVUtil.set("todayStepDate", net.it.work.stepmodule.StepDateUtils.dateFormat.format(new java.util.Date()));
    }

    /** Runs a session on the course page; back ends it early. Returns the completion page's start. */
    private Intent session(CourseHomeInfoItem item, int stepsWalked, boolean early) {
        StepCourseActivity page = Robolectric.buildActivity(StepCourseActivity.class,
                new Intent().putExtra(StepCourseActivity.COURSE_HOME_INFO, item)).setup().get();
        todaySteps(5000);
        page.findViewById(R.id.tv_button).performClick();
        todaySteps(5000 + stepsWalked);
        if (early) {
            page.onBackPressed();
        } else {
            page.findViewById(R.id.tv_button).performClick();
        }
        assertTrue(page.isFinishing());
        return shadowOf(page).getNextStartedActivity();
    }

    private static String text(StepCourseCompleteActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aSessionShowsItsResultAndTheButtonsPostTheirEvents() {
        BuildConfig.NATURE = false;
        Intent next = session(course(2, 14), 2000, false);
        assertEquals(StepCourseCompleteActivity.class.getName(), next.getComponent().getClassName());
        StepCourseCompleteActivity page = Robolectric.buildActivity(StepCourseCompleteActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.complete_this_layout).getVisibility());
        assertEquals("2000步", text(page, R.id.tv_step_count));
        assertEquals("25分钟", text(page, R.id.tv_step_time));
        assertEquals("1.2公里", text(page, R.id.tv_step_distance));
        assertEquals("68卡路里", text(page, R.id.tv_step_consume));
        assertEquals(1, new CourseLocalInfo().getCourseInfo("course_2", MMKVUtil.get("course_2", ""), null).getCount());

        page.findViewById(R.id.tv_btn_receive_award).performClick();
        page.findViewById(R.id.tv_btn_complete).performClick();
        assertTrue(page.isFinishing());
        assertEquals(List.of("20032:2", "310107:null"), events.posted);
    }

    @Test
    public void theLastPlanDayShowsTheCycleAndAnEarlyFinishStoresNothing() {
        StepCourseCompleteActivity page = Robolectric.buildActivity(StepCourseCompleteActivity.class,
                session(course(3, 1), 1000, false)).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.complete_cycle_layout).getVisibility());
        assertEquals("共1天 已全部完成", text(page, R.id.tv_time_total));
        assertEquals("锻炼完成", text(page, R.id.tv_btn_receive_award));
        page.findViewById(R.id.tv_btn_receive_award).performClick();
        assertTrue(page.isFinishing());
        CourseLocalInfo info = new CourseLocalInfo().getCourseInfo("course_3", MMKVUtil.get("course_3", ""), null);
        assertTrue(info.giveUpAward);
        assertTrue(info.isCycleFinish());

        StepCourseCompleteActivity early = Robolectric.buildActivity(StepCourseCompleteActivity.class,
                session(course(4, 7), 300, true)).setup().get();
        assertEquals("本次锻炼提前结束", text(early, R.id.tv_finish_tag));
        assertEquals("300步", text(early, R.id.tv_step_count));
        assertEquals(0, new CourseLocalInfo().getCourseInfo("course_4", MMKVUtil.get("course_4", ""), null).getCount());
        early.findViewById(R.id.tv_btn_complete).performClick();
        assertFalse(events.posted.contains("310107:null"));
    }
}
