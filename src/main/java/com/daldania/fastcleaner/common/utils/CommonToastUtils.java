package com.daldania.fastcleaner.common.utils;

import android.widget.Toast;

import com.daldania.basecommon.utils.BaseCommonUtil;

public class CommonToastUtils {

    public static void showToast(String msg) {
        CommonUtils.mHandler.post(() -> Toast.makeText(BaseCommonUtil.getApp(), msg, Toast.LENGTH_SHORT).show());
    }
}
