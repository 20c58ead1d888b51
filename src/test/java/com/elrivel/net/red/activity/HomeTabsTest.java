package com.elrivel.net.red.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daldania.fastcleaner.common.BuildConfig;
import com.elrivel.net.red.module.home.HomeActivity;
import com.elrivel.net.red.module.home.HomeStepFragment;
import com.elrivel.net.red.module.home.essay.SignFragment;

import net.it.work.redpmodule.redgroup.RedPacketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a.day.isport.R;

/** HomeActivity shows MainHelper's tabs and opens the tab a start names. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private HomeActivity start(String tab) {
        return Robolectric.buildActivity(HomeActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                        .putExtra(HomeActivity.KEY_TAB, tab)).setup().get();
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void natureModeShowsTheEssayTabsAndOpensTheSignTab() {
        HomeActivity home = start("fg_sign");
        assertEquals("步数", text(home, R.id.tv_tab_1));
        assertEquals("喝水", text(home, R.id.tv_tab_4));
        assertEquals(2, home.getCurrentTab());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof SignFragment);
        TextView run = home.findViewById(R.id.tv_run);
        run.performClick();
        assertEquals("已打卡", run.getText().toString());

        home.findViewById(R.id.tv_tab_1).performClick();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof HomeStepFragment);
        assertEquals("今日步数", text(home, R.id.tv_head));
    }

    @Test
    public void otherModeShowsTheRewardTabs() {
        BuildConfig.NATURE = false;
        try {
            HomeActivity home = start("fg_red_group");
            assertEquals("答题", text(home, R.id.tv_tab_2));
            assertEquals(View.GONE, home.findViewById(R.id.tv_tab_4).getVisibility());
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_home_container) instanceof RedPacketFragment);
        } finally {
            BuildConfig.NATURE = true;
        }
    }
}
