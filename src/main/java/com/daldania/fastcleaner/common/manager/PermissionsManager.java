package com.daldania.fastcleaner.common.manager;

import android.Manifest;

public class PermissionsManager {
    /** Phone state, then the two storage permissions. */
    public static String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
