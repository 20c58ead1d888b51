package com.elrivel.net.red.module.home.essay;

import com.daldania.basecommon.utils.BaseCommonUtil;
import com.elrivel.net.red.module.home.bean.Essay;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Reads the essays kept in a string resource (a JSON list of {title, content}).
 */
public class EssayHelper {

    public static List<Essay> queryData(int stringResId) {
        String json = BaseCommonUtil.getApp().getString(stringResId);
        return new Gson().fromJson(json, new TypeToken<List<Essay>>() { }.getType());
    }
}
