package com.daldania.vit.fg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.vit.fg.R;
import com.daldania.vit.fg.databinding.FgContentBinding;
import com.daldania.vit.fg.view.FgView;

/**
 * Hosts the function guide card (FgView) of a guide type.
 */
public class FunctionGuiderActivity extends Activity {

    private FgView fgView;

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
        FgContentBinding binding = DataBindingUtil.setContentView(this, R.layout.fg_content);
        fgView = new FgView(this);
        binding.fraContent.addView(fgView);
        fgView.init(this, getIntent().getIntExtra("guide_type", 0), getIntent().getStringExtra("from_source"));
    }

    @Override
    protected void onDestroy() {
        fgView.release();
        super.onDestroy();
    }
}
