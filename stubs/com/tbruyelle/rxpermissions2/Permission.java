package com.tbruyelle.rxpermissions2;

/**
 * Stand-in for RxPermissions' Permission (served by JitPack only): the answer for one runtime
 * permission.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** Denied, and the system will still ask again (false when the user chose not to be asked). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
