package com.elneren.get.common.knife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daldania.basecommon.utils.BaseCommonUtil;

/**
 * An empty page that brings the app to the front; the listener hears once it is up.
 */
public class ActivityStarter extends Activity {

    private static OnStartActivityListener pending;

    public static void start(OnStartActivityListener listener) {
        pending = listener;
        Intent intent = new Intent(BaseCommonUtil.getApp(), ActivityStarter.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseCommonUtil.getApp().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnStartActivityListener listener = pending;
        pending = null;
        if (listener != null) {
            listener.startSuccess();
        }
        finish();
    }

    public interface OnStartActivityListener {
        void startSuccess();
    }
}
