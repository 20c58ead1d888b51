package com.dornemex.best.model;

/**
 * A module's config sent by the server: charging (9) and notification bar (10) settings.
 */
public class ModuleConfig {
    public int charge_switch;
    public int charge_keep_time;
    public int key_noti_activity_show_interval;
    public int key_noti_guide_show_interval;
    public int key_noti_show_open_ad;
}
