package com.dornemex.best.activity.memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.widget.TextView;

import com.dornemex.best.activity.CleanComplete02Activity;
import com.dornemex.best.helper.MainHelper;
import com.dornemex.best.scanner.DataScanner;

import a.day.isport.R;

/**
 * Memory speed-up page: ends the background processes of the running apps other than this one,
 * keeps their count (MainHelper.ramAppSize) and opens the result page; entrance 4 then counts as
 * used.
 */
public class MemorySpeed02Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("title"));
        setContentView(text);
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        int count = 0;
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.uid != Process.myUid()) {
                for (String pkg : process.pkgList) {
                    manager.killBackgroundProcesses(pkg);
                }
                count++;
            }
        }
        MainHelper.ramAppSize = count;
        DataScanner.getInstance().useEntrance(4);
        Intent intent = new Intent(this, CleanComplete02Activity.class);
        intent.putExtra("title", getIntent().getStringExtra("title"));
        intent.putExtra("dealAmount", (long) count);
        intent.putExtra("dealResult", "内存已优化");
        intent.putExtra("dealTips", getString(R.string.home_phone_memory_speed));
        startActivity(intent);
        finish();
    }
}
