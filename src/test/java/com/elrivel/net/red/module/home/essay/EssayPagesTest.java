package com.elrivel.net.red.module.home.essay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ad.adManager.AdManager;
import com.ad.api.AdConfig2;
import com.ad.cache.CacheManager;
import com.ad.server.LocalAdServer;
import com.ad.util.ApiClient;
import com.elneren.get.LuBanAdSDK;
import com.elneren.get.common.BazPreLoadHelper;
import com.elneren.get.common.LubanCommonLbAdConfig;
import com.elneren.get.model.AdData;
import com.elneren.get.model.Aggregation;
import com.elneren.get.utils.AdGet;
import com.elrivel.net.red.kit.AdDevKit;
import com.elrivel.net.red.module.home.dialog.WidgetSelectDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import a.day.isport.R;

/** The essay pages that open on their own: health essays, the widget dialog, the ad preload screen. */
@RunWith(RobolectricTestRunner.class)
public class EssayPagesTest {

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void healthEssaysShowOnePerPageAndCloseFinishesTheHost() {
        HeathActivity page = Robolectric.buildActivity(HeathActivity.class).setup().get();
        assertEquals("饭后走一走", text(page, R.id.tv_essay_title));
        assertEquals("第1篇", text(page, R.id.tv_page_num));
        assertEquals(View.GONE, page.findViewById(R.id.tv_essay_previous).getVisibility());
        page.findViewById(R.id.tv_essay_next).performClick();
        page.findViewById(R.id.tv_essay_next).performClick();
        assertEquals("睡前少看手机", text(page, R.id.tv_essay_title));
        assertEquals(View.GONE, page.findViewById(R.id.tv_essay_next).getVisibility());
        page.findViewById(R.id.tv_essay_previous).performClick();
        assertEquals("第2篇", text(page, R.id.tv_page_num));
        assertTrue(text(page, R.id.tv_essay_content).contains("1600毫升"));
        page.findViewById(R.id.fra_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void widgetDialogShowsAndHandsEachClickToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WidgetSelectDialog dialog = new WidgetSelectDialog(activity);
        List<Integer> clicks = new ArrayList<>();
        dialog.setOnClickListener(v -> clicks.add(v.getId()));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertFalse(shadowOf(shown).isCancelableOnTouchOutside());
        for (int id : new int[]{R.id.tv_widget_step, R.id.tv_widget_water, R.id.tv_widget_cancel}) {
            shown.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList(R.id.tv_widget_step, R.id.tv_widget_water, R.id.tv_widget_cancel), clicks);
    }

    /** Lets the ad layer's server requests and the main looper run. */
    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ApiClient.getExecutor().submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Thread.sleep(20);
        }
    }

    /** Opened from the debug panel's ad tool. */
    @Test
    public void adPreloadScreenRunsEachButtonThroughTheAdLayerAndLogsIt() throws Exception {
        LocalAdServer server = new LocalAdServer();
        server.addApp("lr-test-key", "lr-test-secret");
        server.putPlatform(2, "5001");
        server.putPosition(new JSONObject().put("position_id", "lr_feed").put("timeout", 2000)
                .put("slots", new JSONArray().put(new JSONObject().put("code_id", "c_lr_feed")
                        .put("platform", 2).put("price_type", 1).put("prices", new JSONArray().put(10)))));
        ApiClient.setAdUrl(server.adUrl());
        ApiClient.setLogUrl(server.logUrl());
        AdManager.instance = null;
        AdConfig2.instance = null;
        CacheManager.instance = null;
        LubanCommonLbAdConfig.APP_KEY_LANREN = "lr-test-key";
        LubanCommonLbAdConfig.APP_KEY_SECRET_LANREN = "lr-test-secret";
        AdGet.init(7, true);
        for (int position : new int[]{4, 8}) {
            Aggregation feed = new Aggregation();
            feed.type = 2;
            feed.data = new ArrayList<>(Arrays.asList(new AdData(9, "lr_feed", 2)));
            feed.data.get(0).type = 2;
            LuBanAdSDK.putSid(position, feed);
        }
        try {
            Application app = RuntimeEnvironment.getApplication();
            new AdDevKit().onClick(app);
            AdPreloadTestActivity page = Robolectric.buildActivity(AdPreloadTestActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            EditText input = page.findViewById(R.id.et_input);
            FrameLayout feed = page.findViewById(R.id.frame_feed);
            page.findViewById(R.id.tv_play).performClick();
            assertEquals("请输入广告位 !", ShadowToast.getTextOfLatestToast());
            input.setText("45");
            assertEquals("", input.getText().toString());
            input.setText("4");
            assertEquals("广告位置：4", text(page, R.id.tv_wall).trim());

            page.findViewById(R.id.tv_preload).performClick();
            settle();
            assertTrue(text(page, R.id.tv_wall).contains("提前加载，成功！"));
            page.findViewById(R.id.tv_play).performClick();
            settle();
            assertTrue(text(page, R.id.tv_wall).contains("读取已加载好的，渲染.."));
            assertTrue(text(page, R.id.tv_wall).contains("end"));
            assertEquals(1, feed.getChildCount());

            page.findViewById(R.id.tv_eraser).performClick();
            assertEquals(0, feed.getChildCount());
            assertEquals("", text(page, R.id.tv_wall));
            input.setText("4");
            page.findViewById(R.id.tv_time_load).performClick();
            settle();
            assertEquals(1, feed.getChildCount());

            page.findViewById(R.id.tv_preload_more).performClick();
            settle();
            assertTrue(BazPreLoadHelper.isCachePosition(8));
        } finally {
            server.stop();
        }
    }
}
