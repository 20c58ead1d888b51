package com.elrivel.net.red.kit;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.IKit;

/**
 * Debug-panel tool that opens the ad preload test page.
 */
public class AdDevKit implements IKit {
    @Override
    public String getName() {
        return "广告测试";
    }

    @Override
    public void onClick(Context context) {
        Intent intent = new Intent().setClassName(context,
                "com.elrivel.net.red.module.home.essay.AdPreloadTestActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
