package com.elneren.get.download.optimize;

import com.daldania.basecommon.utils.MMKVUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The packages installed through fission offers (kept as a comma list in MMKV).
 */
public class WaFissionLeader {

    private static final String KEY = "fission_apk_list";

    private static class Holder {
        private static final WaFissionLeader INSTANCE = new WaFissionLeader();
    }

    public static WaFissionLeader getInstance() {
        return Holder.INSTANCE;
    }

    public List<String> queryFissionApkList() {
        String list = MMKVUtil.get(KEY, "");
        return list.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list.split(",")));
    }
}
