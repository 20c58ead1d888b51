package com.elrivel.net.red.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * The home page; start(..., tab) opens it on a tab ("fg_sign", "fg_lucky", ...).
 */
public class HomeActivity extends FragmentActivity {

    public static final String KEY_TAB = "key_tab";
    public static final String KEY_TAB_EXTRA = "key_tab_extra";

    public static void start(Context context, String tab) {
        context.startActivity(intent(context, tab));
    }

    public static void start(Context context, String tab, boolean extra) {
        context.startActivity(intent(context, tab).putExtra(KEY_TAB_EXTRA, extra));
    }

    private static Intent intent(Context context, String tab) {
        Intent intent = new Intent(context, HomeActivity.class).putExtra(KEY_TAB, tab);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(KEY_TAB));
        setContentView(text);
    }
}
