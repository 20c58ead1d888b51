package com.daldania.fastcleaner.common;

/**
 * Build settings of the app (what a Gradle build would generate). Not final, so that a run can
 * pick another build flavour.
 */
public class BuildConfig {
    /** Debug build: debug logs, no crash handler of the app's own. */
    public static boolean DEBUG = false;
    /** Standard (store) mode: nothing beyond pre-init runs before the user agrees. */
    public static boolean STANDARD = true;
    /** Distribution channel. */
    public static int CHANNEL = 10001;
    /** Nature (organic install) mode: the essay tabs instead of the reward tabs. */
    public static boolean NATURE = true;
    public static int luban_app_id = 0;
}
