package com.elrivel.net.red.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: goes on to the splash page.
 */
public class Launcher02Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AdSplash02Activity.class));
        finish();
    }
}
