package com.elneren.get.analysis;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.daldania.basecommon.utils.MMKVUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The install record sent once per install to market tracking.
 */
public class AdMaterials {

    private static final String KEY_SENT = "ad_materials_install_sent";
    private String installData;

    /** True the first time it is asked after an install; it then holds the install data. */
    public boolean checkInstall(Context context) {
        if (context == null || MMKVUtil.get(KEY_SENT, false)) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            installData = new JSONObject()
                    .put("package", info.packageName)
                    .put("first_install_time", info.firstInstallTime)
                    .toString();
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            return false;
        }
        MMKVUtil.set(KEY_SENT, true);
        return true;
    }

    public String getInstallData() {
        return installData;
    }
}
