package com.dornemex.best.model;

/**
 * The lock-screen config sent by the server (durations in hours).
 */
public class LockConfig {
    public long lock_screen;
    public long protect_duration;
    public int lock_more_package_type;
    public int lock_view_type;
    public int charge_lock_go_next;
    public int start_background_use_method;
}
