package com.elrivel.net.red.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivel.net.red.message.model.NewsItem;
import com.elrivel.net.red.server.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import a.day.isport.R;

/** The message center: rows from the backend with their read state; a tap reads and opens one. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    private static View firstRow(MessageActivity page) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && list.findViewHolderForAdapterPosition(0) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aTapMarksTheMessageReadAndOpensItsDetailRoute() throws Exception {
        LocalBackend backend = new LocalBackend();
        backend.start(18765);
        try {
            MessageActivity page = Robolectric.buildActivity(MessageActivity.class).setup().get();
            View row = firstRow(page);
            assertEquals(View.VISIBLE, row.findViewById(R.id.iv_red_point).getVisibility());
            row.findViewById(R.id.ll_detail).performClick();
            assertEquals(View.GONE, row.findViewById(R.id.iv_red_point).getVisibility());
            Intent detail = shadowOf(page).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(1, ((NewsItem) detail.getSerializableExtra("newsInfo")).getStatus());

            Robolectric.buildActivity(NewsDetailActivity.class, detail).setup();
            Thread.sleep(500);
            MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
            assertEquals(View.GONE, firstRow(again).findViewById(R.id.iv_red_point).getVisibility());
        } finally {
            backend.stop();
        }
    }
}
