package com.dornemex.best.activity.memory;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Memory speed-up page (its content comes with the cleaner module); shows the title it is given.
 */
public class MemorySpeed02Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("title"));
        setContentView(text);
    }
}
