package com.elrivel.net.red.module.home.essay;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The health essays page: hosts HeathFragment, whose close button finishes it.
 */
public class HeathActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new HeathFragment())
                    .commitNow();
        }
    }
}
