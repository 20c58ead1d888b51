package com.daldania.turntable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The lucky turntable page (its wheel comes with the turntable module).
 */
public class LuckTurntable extends Activity {

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, LuckTurntable.class);
        intent.putExtra("from", from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("幸运大转盘");
        setContentView(title);
    }
}
