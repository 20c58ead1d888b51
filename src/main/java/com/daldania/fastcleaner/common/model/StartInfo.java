package com.daldania.fastcleaner.common.model;

/**
 * Start configuration sent by the server; the field values here are the defaults.
 */
public class StartInfo {
    public int outside_open;
    public int step_guide_is_show_six_seven;
    public String new_ids_config = "";
    public int fg_protect_time;
    public int new_time_interval;
    public String time_moudle_id = "";
    public boolean isShowWithDraw;
    public int firstWithDrawNum;
    public boolean isStartPlayVideoShow;

    public boolean getIsStartPlayVideoShow() {
        return isStartPlayVideoShow;
    }
}
