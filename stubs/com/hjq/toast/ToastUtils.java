package com.hjq.toast;

import android.widget.Toast;

import com.daldania.basecommon.utils.BaseCommonUtil;

/**
 * Stand-in for ToastUtils (com.hjq.toast, JitPack only): shows the text as a short system toast.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        Toast.makeText(BaseCommonUtil.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
