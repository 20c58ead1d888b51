package com.dornemex.best.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.daldania.basecommon.model.EventMessage;
import com.dornemex.best.activity.ScannerDetail02Activity;
import com.dornemex.best.entity.GarbageType;
import com.dornemex.best.entity.OnelevelGarbageInfo;
import com.dornemex.best.helper.MainHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GarbageScannerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = Environment.getExternalStorageDirectory();
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    private final List<Long> totals = Collections.synchronizedList(new ArrayList<>());
    private final GarbageScanner scanner = GarbageScanner.getInstance();

    public class Collector {
        @Subscribe
        public void on(EventMessage<?> message) {
            if (message.getCode() == 10102) {
                paths.add((String) message.getData());
            } else if (message.getCode() == 10100) {
                totals.add((Long) message.getData());
            }
        }
    }

    private final Collector collector = new Collector();

    @Before
    public void register() {
        EventBus.getDefault().register(collector);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(collector);
    }

    private String write(String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file.getPath();
    }

    private void scanUntil(boolean listsFilled) throws InterruptedException {
        Robolectric.buildActivity(ScannerDetail02Activity.class).setup();
        long deadline = System.currentTimeMillis() + 20_000;
        while (!(scanner.isScanEnd() && scanner.isApkScanEnd() && (!listsFilled
                || (!scanner.getApkFileList().isEmpty() && !scanner.getAppCacheAndAdGarbageList().isEmpty())))) {
            assertTrue("scan did not end", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    @Test
    public void scanFindsAppCacheAdJunkAndApks() throws Exception {
        String cache = write("Android/data/" + app.getPackageName() + "/cache/img/a.tmp", 300);
        String ad = write("TTCache/video/b.mp4", 500);
        String game = write("Download/game.apk", 700);

        scanUntil(true);

        // the APK scan runs beside the other one: its file comes in at any point, in the total too
        assertEquals(new HashSet<>(Arrays.asList(cache, ad, game)), new HashSet<>(paths));
        assertEquals(3, totals.size());
        assertEquals(1500L, (long) totals.get(2));
        assertEquals(1500L, scanner.getTotalSize());
        assertEquals(1500L, MainHelper.getGarbageSize());
        assertEquals(700L, scanner.getApkTotalSize());
        List<OnelevelGarbageInfo> junk = scanner.getAppCacheAndAdGarbageList();
        assertEquals(2, junk.size());
        assertEquals(GarbageType.TYPE_CACHE, junk.get(0).getGarbageType());
        assertEquals(app.getPackageName(), junk.get(0).getAppPackageName());
        assertEquals(300L, junk.get(0).getTotalSize());
        assertEquals(GarbageType.TYPE_AD, junk.get(1).getGarbageType());
        assertEquals(Arrays.asList(ad), junk.get(1).getGarbageCatalog());
        OnelevelGarbageInfo apk = scanner.getApkFileList().get(0);
        assertEquals("game.apk", apk.getAppGarbageName());
        assertEquals(700L, apk.getTotalSize());
        assertEquals(GarbageType.TYPE_APK_UNINSTALLED, apk.getGarbageType());

        assertEquals("缓存垃圾", GarbageType.TYPE_CACHE.toString());
        assertEquals("广告垃圾", GarbageType.TYPE_AD.toString());
        assertEquals("未安装", GarbageType.TYPE_APK_UNINSTALLED.toString());
        assertEquals(5, GarbageType.TYPE_MEMORY.getClassId());
        assertEquals("TYPE_APK", GarbageType.TYPE_APK.getStringValue());
    }

    @Test
    public void scanOfAnEmptyStorageEndsWithNothing() throws Exception {
        new File(root, "Android/data/" + app.getPackageName() + "/cache").mkdirs();
        new File(root, "TTCache").mkdirs();

        scanUntil(false);

        assertTrue(paths.isEmpty());
        assertTrue(totals.isEmpty());
        assertEquals(0L, scanner.getTotalSize());
        assertTrue(scanner.getAppCacheAndAdGarbageList().isEmpty());
        assertTrue(scanner.getApkFileList().isEmpty());
    }
}
