package com.daldania.vit.fg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daldania.basecommon.utils.BaseCommonUtil;

/**
 * Hosts the function guide card of a guide type (the card comes with the guide module).
 */
public class FunctionGuiderActivity extends Activity {

    public static void show(int guideType, String fromSource) {
        Intent intent = new Intent(BaseCommonUtil.getApp(), FunctionGuiderActivity.class);
        intent.putExtra("guide_type", guideType);
        intent.putExtra("from_source", fromSource);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseCommonUtil.getApp().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("功能引导 " + getIntent().getIntExtra("guide_type", 0));
        setContentView(text);
    }
}
