package com.elrivel.net.red.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.fastcleaner.common.BuildConfig;
import com.elrivel.net.red.app.Waits;
import com.elrivel.net.red.module.home.adapter.HomeStepTodayRankAdapter;

import net.it.work.coursemodule.StepCourseStateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a.day.isport.R;

/** The first tab's lists: rows from the data, and what a tap on a row opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeStepListsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        HomeStepStart.BACKEND.start(18765);
        BuildConfig.NATURE = false;
    }

    @After
    public void tearDown() {
        BuildConfig.NATURE = true;
        HomeStepStart.finish();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private String tapAndGetTab(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra(HomeActivity.KEY_TAB);
    }

    @Test
    public void listsShowTheirRowsAndOpenWhatEachRowNames() {
        TokenUtils.setUserID("step_app_ad", 4321);
        HomeStepStart.BACKEND.setSteps("2001", 9000);
        HomeStepStart.BACKEND.setSteps("2002", 5000);
        HomeStepStart.BACKEND.setSteps("4321", 3000);
        HomeStepStart.setTodaySteps(3000);
        MMKVUtil.set("course_2", "{\"addPlayState\":true,\"playCycleFinishCount\":3,\"count\":2,\"playDayFinishCount\":1}");
        HomeActivity home = HomeStepStart.startHome().get();
        View tab = HomeStepStart.stepTab(home).getView();

        RecyclerView hotFun = tab.findViewById(R.id.rv_home_hot_fun);
        assertEquals("每日签到", text(hotFun, 0, R.id.tv_name));
        assertEquals("fg_sign", tapAndGetTab(hotFun, 0));

        RecyclerView moneyTop = tab.findViewById(R.id.rv_home_money_top);
        HomeStepStart.idle(800);
        assertTrue(text(moneyTop, 0, R.id.tv_desc).matches("今日送出\\d+\\.\\d\\d元"));
        assertEquals("fg_idiom", tapAndGetTab(moneyTop, 1));

        RecyclerView recommend = tab.findViewById(R.id.rv_home_recommend);
        assertEquals("燃脂慢跑", text(recommend, 1, R.id.tv_name));
        assertEquals(View.GONE, recommend.getChildAt(0).findViewById(R.id.rl_bottom_layout).getVisibility());
        assertEquals("计划第4/14天 今日完成0%", text(recommend, 1, R.id.tv_bottom_title));
        recommend.getChildAt(1).performClick();
        assertEquals(StepCourseStateActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        RecyclerView rank = tab.findViewById(R.id.rv_home_today_rank);
        assertTrue(Waits.until(() -> rank.getChildCount() == 3));
        assertEquals("9000步", text(rank, 0, R.id.tv_action));
        assertEquals("", text(rank, 0, R.id.tv_num));
        assertEquals("我", text(rank, 2, R.id.tv_num));
        assertSame(rank.getChildAt(2).findViewById(R.id.tv_action),
                ((HomeStepTodayRankAdapter) rank.getAdapter()).getTvStep());
    }
}
