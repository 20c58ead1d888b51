package com.dornemex.best.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dornemex.best.manager.GarbageScanner;

/**
 * Cleaner page (its content comes with the cleaner module); shows the title it is given and starts the junk scan.
 */
public class ScannerDetail02Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String title = getIntent().getStringExtra("title");
        String result = getIntent().getStringExtra("dealResult");
        text.setText((title == null ? "" : title) + (result == null ? "" : "\n" + result));
        setContentView(text);
        GarbageScanner.getInstance().startScan();
    }
}
