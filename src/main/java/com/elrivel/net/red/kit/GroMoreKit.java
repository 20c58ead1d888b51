package com.elrivel.net.red.kit;

import android.content.Context;
import android.widget.Toast;

import com.didichuxing.doraemonkit.kit.IKit;
import com.elneren.get.LuBanAdSDK;

/**
 * Debug-panel tool that tells whether the ad SDK is initialised.
 */
public class GroMoreKit implements IKit {
    @Override
    public String getName() {
        return "GroMore";
    }

    @Override
    public void onClick(Context context) {
        Toast.makeText(context, LuBanAdSDK.isInit() ? "广告SDK已初始化" : "广告SDK未初始化", Toast.LENGTH_SHORT).show();
    }
}
