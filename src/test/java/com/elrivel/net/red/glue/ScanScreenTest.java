package com.elrivel.net.red.glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldania.fastcleaner.common.manager.PermissionsManager;
import com.dornemex.best.activity.ScannerDetail02Activity;
import com.dornemex.best.helper.IntentHelper;
import com.dornemex.best.notify.FrontNotifyBroadcastReceiver;
import com.elrivel.net.red.activity.AdSplash02Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import a.day.isport.R;

/**
 * The cleaner page, opened as the app opens it (a tap on source 1011, through the splash page),
 * shows the scan's results.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void write(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    private static List<String> lines(ScannerDetail02Activity page) {
        ScrollView scroll = (ScrollView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup lines = (ViewGroup) scroll.getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            texts.add(((TextView) lines.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theScanPageShowsTheTotalAndALinePerJunkEntry() throws Exception {
        write("Android/data/" + app.getPackageName() + "/cache/a.tmp", 300);
        write("TTCache/b.mp4", 500);
        write("Download/game.apk", 700);
        shadowOf(app).grantPermissions(PermissionsManager.permissions);

        new FrontNotifyBroadcastReceiver().onReceive(app, IntentHelper.getLaucherIntentNotifyInfo(app, 1011));
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(AdSplash02Activity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(AdSplash02Activity.class, splash).setup();
        Intent[] next = new Intent[1];
        assertTrue(GlueRuns.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(ScannerDetail02Activity.class.getName(), next[0].getComponent().getClassName());

        ScannerDetail02Activity page = Robolectric.buildActivity(ScannerDetail02Activity.class, next[0]).setup().get();
        assertTrue(GlueRuns.until(() -> lines(page).size() == 5));
        List<String> lines = lines(page);
        assertEquals(page.getString(R.string.scan_total, Formatter.formatFileSize(page, 1500)), lines.get(1));
        assertTrue(lines.get(2), lines.get(2).startsWith("缓存垃圾 · "));
        assertTrue(lines.get(3), lines.get(3).startsWith("广告垃圾 · "));
        assertEquals("未安装 · game.apk · " + Formatter.formatFileSize(page, 700), lines.get(4));
    }
}
