package com.dornemex.best.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldania.basecommon.model.EventMessage;
import com.dornemex.best.entity.OnelevelGarbageInfo;
import com.dornemex.best.manager.GarbageScanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import a.day.isport.R;

/**
 * Cleaner page: shows the title it is given, starts the junk scan, shows the running total from
 * the scan's events (10100, 10102) and, once the scan has ended, the total and a line per junk
 * entry (app caches and ad junk, then APKs).
 */
public class ScannerDetail02Activity extends Activity {

    private static final long END_CHECK_MS = 300L;

    private final GarbageScanner scanner = GarbageScanner.getInstance();
    private LinearLayout lines;
    private TextView total;
    private final Runnable checkEnd = this::checkEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        lines = new LinearLayout(this);
        lines.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(lines);
        TextView text = new TextView(this);
        String title = getIntent().getStringExtra("title");
        String result = getIntent().getStringExtra("dealResult");
        text.setText((title == null ? "" : title) + (result == null ? "" : "\n" + result));
        lines.addView(text);
        total = new TextView(this);
        lines.addView(total);
        setContentView(scroll);
        EventBus.getDefault().register(this);
        scanner.startScan();
        lines.postDelayed(checkEnd, END_CHECK_MS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanEvent(EventMessage<?> event) {
        if (event.getCode() == 10100 || event.getCode() == 10102) {
            total.setText(getString(R.string.scan_running, Formatter.formatFileSize(this, scanner.getTotalSize())));
        }
    }

    /** The scan posts no event when it ends: its state is checked until it has. */
    private void checkEnd() {
        if (!scanner.isScanEnd()) {
            lines.postDelayed(checkEnd, END_CHECK_MS);
            return;
        }
        total.setText(getString(R.string.scan_total, Formatter.formatFileSize(this, scanner.getTotalSize())));
        List<OnelevelGarbageInfo> junk = new ArrayList<>(scanner.getAppCacheAndAdGarbageList());
        junk.addAll(scanner.getApkFileList());
        for (OnelevelGarbageInfo info : junk) {
            TextView line = new TextView(this);
            line.setText(info.getGarbageType() + " · " + info.getAppGarbageName() + " · "
                    + Formatter.formatFileSize(this, info.getTotalSize()));
            lines.addView(line);
        }
    }

    @Override
    protected void onDestroy() {
        lines.removeCallbacks(checkEnd);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
